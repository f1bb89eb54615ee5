package com.app.twoway.views;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * List with sticky section headers. It holds a ListView; when the adapter is a
 * {@link StickyListHeadersAdapter}, a header is shown above the first row of every section (rows
 * whose header id differs from the row before), and the header of the section at the top stays
 * fixed over the list until the next section's row pushes it out. Any other ListAdapter is shown
 * as a plain list.
 */
public class CustomStickyListHeaderView extends FrameLayout {

    /**
     * Adapter that groups its rows into sections. Rows with the same header id belong to one
     * section, and getHeaderView gives that section's header for a row of it.
     */
    public interface StickyListHeadersAdapter extends ListAdapter {
        View getHeaderView(int position, View convertView, ViewGroup parent);

        long getHeaderId(int position);
    }

    private final ListView mListView;
    private StickyListHeadersAdapter mStickyAdapter;
    private AbsListView.OnScrollListener mOnScrollListener;
    private View mStickyHeader;
    private long mStickyHeaderId;

    public CustomStickyListHeaderView(Context context) {
        this(context, null);
    }

    public CustomStickyListHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomStickyListHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mListView = new ListView(context);
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (mOnScrollListener != null) {
                    mOnScrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (mOnScrollListener != null) {
                    mOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
                updateStickyHeader(firstVisibleItem);
            }
        });
        addView(mListView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(ListAdapter adapter) {
        clearStickyHeader();
        if (adapter instanceof StickyListHeadersAdapter) {
            mStickyAdapter = (StickyListHeadersAdapter) adapter;
            mListView.setAdapter(new SectionAdapter(mStickyAdapter));
        } else {
            mStickyAdapter = null;
            mListView.setAdapter(adapter);
        }
    }

    public void setOnScrollListener(AbsListView.OnScrollListener onScrollListener) {
        mOnScrollListener = onScrollListener;
    }

    /**
     * The list's child view at index (a visible row), or null.
     */
    public View getListChildAt(int index) {
        return mListView.getChildAt(index);
    }

    public void setSelection(int position) {
        mListView.setSelection(position);
    }

    /**
     * Answers for the list inside, so a pull-to-refresh parent only refreshes at the list's top.
     */
    @Override
    public boolean canScrollVertically(int direction) {
        return mListView.canScrollVertically(direction);
    }

    private boolean isSectionStart(int position) {
        return position == 0 || mStickyAdapter.getHeaderId(position) != mStickyAdapter.getHeaderId(position - 1);
    }

    private void updateStickyHeader(int firstVisibleItem) {
        if (mStickyAdapter == null || mStickyAdapter.getCount() == 0 || firstVisibleItem >= mStickyAdapter.getCount()) {
            clearStickyHeader();
            return;
        }
        long headerId = mStickyAdapter.getHeaderId(firstVisibleItem);
        if (mStickyHeader == null || mStickyHeaderId != headerId) {
            View header = mStickyAdapter.getHeaderView(firstVisibleItem, mStickyHeader, this);
            if (header != mStickyHeader) {
                if (mStickyHeader != null) {
                    removeView(mStickyHeader);
                }
                addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                mStickyHeader = header;
            }
            mStickyHeaderId = headerId;
        }
        // The first row of the next section pushes the header up as it reaches the header's
        // bottom edge.
        float translationY = 0;
        int next = firstVisibleItem + 1;
        if (next < mStickyAdapter.getCount() && isSectionStart(next)) {
            View nextRow = mListView.getChildAt(1);
            int headerHeight = mStickyHeader.getHeight();
            if (nextRow != null && nextRow.getTop() < headerHeight) {
                translationY = nextRow.getTop() - headerHeight;
            }
        }
        mStickyHeader.setTranslationY(translationY);
    }

    private void clearStickyHeader() {
        if (mStickyHeader != null) {
            removeView(mStickyHeader);
            mStickyHeader = null;
        }
    }

    /**
     * Row holder that puts the section header above the first row of a section.
     */
    private static class SectionRow extends LinearLayout {
        View mItem;
        View mHeader;

        SectionRow(Context context) {
            super(context);
            setOrientation(VERTICAL);
        }
    }

    /**
     * Shows the sticky adapter's rows, each wrapped in a SectionRow. Counts, ids, view types and
     * change notifications all come from the wrapped adapter.
     */
    private class SectionAdapter extends BaseAdapter {
        private final StickyListHeadersAdapter mAdapter;

        SectionAdapter(StickyListHeadersAdapter adapter) {
            mAdapter = adapter;
        }

        @Override
        public int getCount() {
            return mAdapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return mAdapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return mAdapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return mAdapter.hasStableIds();
        }

        @Override
        public int getViewTypeCount() {
            return mAdapter.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            return mAdapter.getItemViewType(position);
        }

        @Override
        public boolean isEnabled(int position) {
            return mAdapter.isEnabled(position);
        }

        @Override
        public boolean areAllItemsEnabled() {
            return mAdapter.areAllItemsEnabled();
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            mAdapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            mAdapter.unregisterDataSetObserver(observer);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SectionRow row = convertView instanceof SectionRow ? (SectionRow) convertView : new SectionRow(parent.getContext());
            View item = mAdapter.getView(position, row.mItem, row);
            View header = null;
            if (isSectionStart(position)) {
                header = mAdapter.getHeaderView(position, row.mHeader, row);
                row.mHeader = header;
            }
            row.mItem = item;
            row.removeAllViews();
            if (header != null) {
                row.addView(header, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            row.addView(item, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            return row;
        }
    }
}

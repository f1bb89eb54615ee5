package com.app.twoway.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView whose section rows stay pinned to the top while the rows under them scroll by. The
 * adapter says which view types are sections; the section above the first visible row is drawn
 * over the top of the list until the next section row pushes it up and takes its place.
 * <p>
 * Touches on the pinned copy go to that copy, so its own touch handlers keep working, and a touch
 * it does not take counts as a click on the section row.
 */
public class PinnedSectionListView extends ListView {

    /**
     * Adapter of a PinnedSectionListView: true from isItemViewTypePinned marks rows of that view
     * type as sections.
     */
    public interface PinnedSectionListAdapter extends ListAdapter {
        boolean isItemViewTypePinned(int viewType);
    }

    private OnScrollListener mDelegateOnScrollListener;
    private View mPinnedView;
    private int mPinnedPosition = -1;
    private int mTranslateY;
    private boolean mIsTouchOnPinnedView;
    private boolean mIsPinnedViewTouchHandled;

    private final OnScrollListener mOnScrollListener = new OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (mDelegateOnScrollListener != null) {
                mDelegateOnScrollListener.onScrollStateChanged(view, scrollState);
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (mDelegateOnScrollListener != null) {
                mDelegateOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
            updatePinnedSection(firstVisibleItem, visibleItemCount);
        }
    };

    public PinnedSectionListView(Context context) {
        super(context);
        super.setOnScrollListener(mOnScrollListener);
    }

    public PinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(mOnScrollListener);
    }

    public PinnedSectionListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setOnScrollListener(mOnScrollListener);
    }

    /**
     * The list keeps its own scroll listener to move the pinned section; the one given here is
     * called from it.
     */
    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        if (listener == mOnScrollListener) {
            super.setOnScrollListener(listener);
        } else {
            mDelegateOnScrollListener = listener;
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        clearPinnedView();
        super.setAdapter(adapter);
    }

    /**
     * The adapter's section test, reached through the wrapper ListView puts around the adapter
     * once header or footer views are added.
     */
    private PinnedSectionListAdapter getPinnedAdapter() {
        ListAdapter adapter = getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        return adapter instanceof PinnedSectionListAdapter ? (PinnedSectionListAdapter) adapter : null;
    }

    private boolean isPinnedPosition(int position) {
        PinnedSectionListAdapter pinnedAdapter = getPinnedAdapter();
        return pinnedAdapter != null && position >= 0 && position < getAdapter().getCount()
                && pinnedAdapter.isItemViewTypePinned(getAdapter().getItemViewType(position));
    }

    private void updatePinnedSection(int firstVisibleItem, int visibleItemCount) {
        if (getPinnedAdapter() == null || visibleItemCount == 0) {
            clearPinnedView();
            return;
        }
        int sectionPosition = -1;
        for (int position = firstVisibleItem; position >= 0; position--) {
            if (isPinnedPosition(position)) {
                sectionPosition = position;
                break;
            }
        }
        // No section above the first row, or the section row itself sits fully in place.
        View firstChild = getChildAt(0);
        if (sectionPosition == -1 || (sectionPosition == firstVisibleItem && firstChild != null
                && firstChild.getTop() >= getListPaddingTop())) {
            clearPinnedView();
            return;
        }
        if (sectionPosition != mPinnedPosition || mPinnedView == null) {
            createPinnedView(sectionPosition);
        }
        // The next visible section row pushes the pinned one up once it reaches its bottom edge.
        mTranslateY = 0;
        int pinnedBottom = getListPaddingTop() + mPinnedView.getHeight();
        for (int i = 1; i < visibleItemCount; i++) {
            if (isPinnedPosition(firstVisibleItem + i)) {
                View nextSection = getChildAt(i);
                if (nextSection != null && nextSection.getTop() < pinnedBottom) {
                    mTranslateY = nextSection.getTop() - pinnedBottom;
                }
                break;
            }
        }
        invalidate();
    }

    private void createPinnedView(int position) {
        View recycled = mPinnedView;
        // A recycled view is only handed back to the adapter for the same view type.
        if (recycled != null && getAdapter().getItemViewType(position) != getAdapter().getItemViewType(mPinnedPosition)) {
            recycled = null;
        }
        View pinnedView = getAdapter().getView(position, recycled, this);
        ViewGroup.LayoutParams params = pinnedView.getLayoutParams();
        int heightSpec;
        if (params != null && params.height > 0) {
            heightSpec = MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY);
        } else {
            heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        int width = getWidth() - getListPaddingLeft() - getListPaddingRight();
        pinnedView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
        pinnedView.layout(0, 0, pinnedView.getMeasuredWidth(), pinnedView.getMeasuredHeight());
        mPinnedView = pinnedView;
        mPinnedPosition = position;
    }

    private void clearPinnedView() {
        if (mPinnedView != null) {
            mPinnedView = null;
            mPinnedPosition = -1;
            mTranslateY = 0;
            invalidate();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // New data or a new width: build the pinned copy again from the current rows.
        if (mPinnedView != null) {
            int position = mPinnedPosition;
            mPinnedView = null;
            mPinnedPosition = -1;
            if (position < getAdapter().getCount()) {
                updatePinnedSection(getFirstVisiblePosition(), getChildCount());
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mPinnedView != null) {
            int saveCount = canvas.save();
            canvas.translate(getListPaddingLeft(), getListPaddingTop() + mTranslateY);
            canvas.clipRect(0, 0, mPinnedView.getWidth(), mPinnedView.getHeight());
            mPinnedView.draw(canvas);
            canvas.restoreToCount(saveCount);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mIsTouchOnPinnedView = mPinnedView != null && isInPinnedView(event.getX(), event.getY());
            mIsPinnedViewTouchHandled = false;
        }
        if (!mIsTouchOnPinnedView || mPinnedView == null) {
            mIsTouchOnPinnedView = false;
            return super.dispatchTouchEvent(event);
        }
        MotionEvent pinnedEvent = MotionEvent.obtain(event);
        pinnedEvent.offsetLocation(-getListPaddingLeft(), -(getListPaddingTop() + mTranslateY));
        boolean handled = mPinnedView.dispatchTouchEvent(pinnedEvent);
        pinnedEvent.recycle();
        if (action == MotionEvent.ACTION_DOWN) {
            mIsPinnedViewTouchHandled = handled;
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (action == MotionEvent.ACTION_UP && !mIsPinnedViewTouchHandled
                    && isInPinnedView(event.getX(), event.getY())) {
                performItemClick(mPinnedView, mPinnedPosition, getAdapter().getItemId(mPinnedPosition));
            }
            mIsTouchOnPinnedView = false;
        }
        return true;
    }

    private boolean isInPinnedView(float x, float y) {
        float left = getListPaddingLeft();
        float top = getListPaddingTop() + mTranslateY;
        return x >= left && x < left + mPinnedView.getWidth() && y >= top && y < top + mPinnedView.getHeight();
    }
}

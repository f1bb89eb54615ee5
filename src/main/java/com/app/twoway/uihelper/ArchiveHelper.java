package com.app.twoway.uihelper;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.app.twoway.R;
import com.app.twoway.activity.NewsletterDetailActivity;
import com.app.twoway.adapter.CommonItemAdapter;
import com.app.twoway.data.AppConstant;
import com.app.twoway.database.ParentObJ;
import com.app.twoway.database.newsletter.Helper;
import com.app.twoway.fragments.NewsLetterFragment;
import com.app.twoway.network.api.AppRequest;
import com.app.twoway.network.api.BaseTask;
import com.app.twoway.network.api.RequestApi;
import com.app.twoway.object.NewsLettersJsonModel;
import com.app.twoway.util.NetworkUtil;
import com.app.twoway.util.SortedListHashMap;
import com.app.twoway.util.UtilityFunctions;

import java.util.ArrayList;

/**
 * Drives the newsletter list of NewsLetterFragment: the list itself, the selection mode with its
 * bottom bar (read, unread, archive), the footer that switches between the newsletters and the
 * archived ones and loads older newsletters, and the read and archive changes made from the list.
 * The list shows, in this order of precedence, the archived items, the label-filtered items or all
 * unarchived items of the helper.
 */
public class ArchiveHelper implements AdapterView.OnItemClickListener, View.OnClickListener,
        CommonItemAdapter.OnNewsletterListener, AppRequest, AppConstant {

    private static final String TAG_MARK_READ = "/rest/user/mark-read";
    private static final String TAG_NEWSLETTER_LIST = "/rest/newsletters/list?timestamp=";

    private final Activity mActivity;
    private final Helper mHelper;
    private final NewsLetterFragment mFragment;
    private final CommonItemAdapter mAdapter;

    private final ListView mListView;
    private final View mBottomLayout;
    private final TextView mRead;
    private final TextView mUnread;
    private final TextView mArchive;
    private final TextView mTextViewSelectionCount;
    private final View mEmptyView;
    private final View mProgressBar;

    private final View mFooterView;
    private final TextView mFooterName;
    private final TextView mFooterCount;
    private final View mLoadMoreView;
    private final TextView mLoadMoreTextView;
    private final ProgressBar mLoadMoreProgressBar;

    /**
     * Selected items that are unread (the read button marks them read) and selected items that are
     * read (the unread button marks them unread), as in the documents list. A mark-all request adds
     * the items it sends to the first map, and its answer applies the new state to that map.
     */
    private final SortedListHashMap<Integer, ParentObJ> mUnreadSelection = new SortedListHashMap<>(null);
    private final SortedListHashMap<Integer, ParentObJ> mReadSelection = new SortedListHashMap<>(null);
    private int mSelectionCount;

    private ArrayList<NewsLettersJsonModel.NewsLetter> mFilteredData = new ArrayList<>();
    private boolean mIsFilterList;
    private boolean mIsArchiveList;
    private boolean mHasMoreToLoad = true;
    private int mCountBeforeLoadMore;

    public ArchiveHelper(Activity activity, Helper helper, View rootView, NewsLetterFragment fragment) {
        mActivity = activity;
        mHelper = helper;
        mFragment = fragment;

        mListView = rootView.findViewById(R.id.list);
        mBottomLayout = rootView.findViewById(R.id.bottom_layout);
        mRead = rootView.findViewById(R.id.read);
        mUnread = rootView.findViewById(R.id.unread);
        mArchive = rootView.findViewById(R.id.archive);
        mTextViewSelectionCount = rootView.findViewById(R.id.textview_selection_count);
        mEmptyView = rootView.findViewById(R.id.empty_view);
        mProgressBar = rootView.findViewById(R.id.progress_bar);

        mRead.setText(activity.getString(R.string.read));
        mUnread.setText(activity.getString(R.string.unread));
        mRead.setOnClickListener(this);
        mUnread.setOnClickListener(this);
        mArchive.setOnClickListener(this);

        // The footer is inflated once and added or removed as the mode changes.
        mFooterView = LayoutInflater.from(activity).inflate(R.layout.footer_archive, null);
        mFooterName = mFooterView.findViewById(R.id.archive_name);
        mFooterCount = mFooterView.findViewById(R.id.archive_count);
        mLoadMoreView = mFooterView.findViewById(R.id.load_more_view);
        mLoadMoreTextView = mFooterView.findViewById(R.id.load_more_text_view);
        mLoadMoreProgressBar = mFooterView.findViewById(R.id.progress_bar_load_more);
        mFooterView.findViewById(R.id.footer_archive).setOnClickListener(this);
        mLoadMoreView.setOnClickListener(this);
        mListView.addFooterView(mFooterView);

        mAdapter = new CommonItemAdapter(activity);
        mAdapter.setListener(this);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
    }

    /**
     * Reloads the list from the helper and refreshes the footer, the empty view and the menu.
     */
    public void onDataChanged() {
        if (mIsArchiveList) {
            mAdapter.onDataChanged(mHelper.getmArchiveItems());
        } else if (mIsFilterList) {
            mAdapter.onDataChanged(mFilteredData);
        } else {
            mAdapter.onDataChanged(mHelper.getmUnArchiveItems());
        }
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }
        updateFooter();

        // The empty text shows only when there are neither unarchived nor archived items, so the
        // footer stays reachable while only archived items exist.
        if (mHelper.getmUnArchiveItems().size() == 0 && mHelper.getmArchiveItems().size() == 0) {
            mListView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mEmptyView.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
        }
        updateToolbarItems();
    }

    /**
     * Shows the label-filtered list (true) or the whole list (false) and passes the state on to the
     * fragment's filter label.
     */
    public void setIsFilterList(boolean isFilterList) {
        mIsFilterList = isFilterList;
        mFragment.updateFilterSet(isFilterList);
        mFragment.updateFilterText(isFilterList);
        onDataChanged();
    }

    /**
     * The newsletters of the chosen labels, shown while the filter is set.
     */
    public void setFilteredData(ArrayList<NewsLettersJsonModel.NewsLetter> filteredData) {
        mFilteredData = filteredData != null ? filteredData : new ArrayList<NewsLettersJsonModel.NewsLetter>();
    }

    public void notifyDatasetChanged() {
        mAdapter.notifyDataSetChanged();
    }

    public boolean getIsMark() {
        return mAdapter.getIsMark();
    }

    public int getCount() {
        return mAdapter.getCount();
    }

    /**
     * Enters selection mode: the bottom bar shows and the footer leaves the list.
     */
    public void performCheckMenuItemClick() {
        uncheckAllItems();
        resetSelectionParameters();
        mBottomLayout.setVisibility(View.VISIBLE);
        UtilityFunctions.setListViewPadding(mListView, mBottomLayout);
        mArchive.setText(mActivity.getString(mIsArchiveList ? R.string.unarchive : R.string.archive));
        mAdapter.setIsMark(true);
        removeFooterView();
        updateSelectionViews();
        updateToolbarItems();
    }

    /**
     * Leaves selection mode and clears the selection.
     */
    public void performDoneMenuItemClick() {
        mBottomLayout.setVisibility(View.GONE);
        mTextViewSelectionCount.setVisibility(View.GONE);
        UtilityFunctions.setListViewPadding(mListView, 0);
        uncheckAllItems();
        resetSelectionParameters();
        mAdapter.setIsMark(false);
        addFooterView();
        onDataChanged();
    }

    /**
     * Selects every listed item. The selection is reset first, so the count equals the row count.
     */
    public void selectAllItems() {
        resetSelectionParameters();
        for (int i = 0; i < mAdapter.getCount(); i++) {
            ParentObJ item = mAdapter.getItem(i);
            item.isChecked = true;
            updateSelectionParameters(item);
        }
        updateSelectionViews();
    }

    /**
     * Opens the newsletter a notification points at, archived or not. An unknown id does nothing.
     */
    public void moveWithNotification(int newsletterId) {
        ParentObJ item = mHelper.getmUnArchiveItems().getByKey(newsletterId);
        if (item == null) {
            item = mHelper.getmArchiveItems().getByKey(newsletterId);
        }
        if (item != null) {
            openDetail(item);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The footer row carries no item.
        Object object = parent.getItemAtPosition(position);
        if (!(object instanceof ParentObJ)) {
            return;
        }
        ParentObJ item = (ParentObJ) object;
        if (mAdapter.getIsMark()) {
            item.isChecked = !item.isChecked;
            updateSelectionParameters(item);
            updateSelectionViews();
        } else {
            openDetail(item);
        }
    }

    private void openDetail(ParentObJ item) {
        Intent intent = new Intent(mActivity, NewsletterDetailActivity.class);
        intent.putExtra("key_id", item.id);
        intent.putExtra("documents_list", item.documents);
        mFragment.startActivityForResult(intent, REQUEST_CODE_ARCHIVE_NEWSLETTER);
        mActivity.overridePendingTransition(R.anim.bottom_to_top, R.anim.stay);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.read) {
            // With nothing selected this reads every unread listed item.
            UtilityFunctions.sendMarkAllAsReadRequest(mActivity, this, ACTIVITY_VIEW_TYPE_NEWSLETTERS,
                    (mUnreadSelection.size() == 0 && mReadSelection.size() == 0 ? -1 : 1),
                    mUnreadSelection, mReadSelection, getUnreadListedItems());
        } else if (id == R.id.unread) {
            UtilityFunctions.sendMarkAllAsReadRequest(mActivity, this, ACTIVITY_VIEW_TYPE_NEWSLETTERS, 0,
                    mUnreadSelection, mReadSelection, null);
        } else if (id == R.id.archive) {
            updateSelectedItemsArchive();
        } else if (id == R.id.footer_archive) {
            mIsArchiveList = !mIsArchiveList;
            onDataChanged();
        } else if (id == R.id.load_more_view) {
            loadMore();
        }
    }

    /**
     * Swipe action of a row: marks a read item unread and an unread item read.
     */
    @Override
    public void sendRequest(int position) {
        ParentObJ item = mAdapter.getItem(position);
        UtilityFunctions.sendReadUnreadRequest(mActivity, this, position, item.id,
                ACTIVITY_VIEW_TYPE_NEWSLETTERS, item.read_status == 0, false);
    }

    /**
     * Swipe action of a row: moves the item between the newsletters and the archive.
     */
    @Override
    public void updateItem(int position) {
        mHelper.updateItem(mAdapter.getItem(position).id);
        onDataChanged();
    }

    @Override
    public <T> void onRequestStarted(BaseTask<T> task) {
        if (task.getTag().toString().contains(TAG_MARK_READ)) {
            mFragment.showProgressDialog();
        }
    }

    @Override
    public <T> void onRequestCompleted(BaseTask<T> task) {
        if (mFragment.getActivity() == null || mFragment.getView() == null) {
            return;
        }
        String tag = task.getTag().toString();
        if (tag.contains(TAG_MARK_READ)) {
            // The tag ends in "@<position>#<1 read | 0 unread>"; position -1 is a mark-all request.
            String[] values = tag.split("@")[1].split("#");
            int position = Integer.parseInt(values[0]);
            boolean isRead = Integer.parseInt(values[1]) == 1;
            if (position != -1) {
                if (position < mAdapter.getCount()) {
                    updateReadStatus(mAdapter.getItem(position).id, isRead);
                }
            } else {
                for (Integer id : mUnreadSelection) {
                    updateReadStatus(id, isRead);
                }
            }
            mFragment.hidePorogressDialog();
            if (mAdapter.getIsMark()) {
                performDoneMenuItemClick();
            } else {
                onDataChanged();
            }
        } else if (tag.contains(TAG_NEWSLETTER_LIST)) {
            showLoadMoreProgress(false);
            // An answer that brings no older newsletter ends loading more.
            if (mHelper.getmUnArchiveItems().size() + mHelper.getmArchiveItems().size() <= mCountBeforeLoadMore) {
                mHasMoreToLoad = false;
            }
            onDataChanged();
        }
    }

    @Override
    public <T> void onRequestFailed(BaseTask<T> task) {
        if (mFragment.getActivity() == null || mFragment.getView() == null) {
            return;
        }
        String tag = task.getTag().toString();
        if (tag.contains(TAG_MARK_READ)) {
            mFragment.hidePorogressDialog();
        } else if (tag.contains(TAG_NEWSLETTER_LIST)) {
            showLoadMoreProgress(false);
        }
    }

    private void updateReadStatus(int id, boolean isRead) {
        if (isRead) {
            mHelper.markAsRead(id);
        } else {
            mHelper.markAsUnread(id);
        }
    }

    /**
     * Requests the newsletters older than the oldest loaded one.
     */
    private void loadMore() {
        if (mLoadMoreProgressBar.getVisibility() == View.VISIBLE) {
            return;
        }
        if (NetworkUtil.getConnectivity(mActivity, true)) {
            mCountBeforeLoadMore = mHelper.getmUnArchiveItems().size() + mHelper.getmArchiveItems().size();
            showLoadMoreProgress(true);
            RequestApi.getInstance().getNewsLetter(this, mActivity, mHelper.getLeastTimeStamp(), 2);
        }
    }

    private void showLoadMoreProgress(boolean isShow) {
        mLoadMoreProgressBar.setVisibility(isShow ? View.VISIBLE : View.GONE);
        // INVISIBLE keeps the load more view's height while the progress bar shows.
        mLoadMoreTextView.setVisibility(isShow ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Archives the selected items, or unarchives them while the archive is shown.
     */
    private void updateSelectedItemsArchive() {
        if (mSelectionCount > 0) {
            for (Integer id : mUnreadSelection) {
                mHelper.updateItem(id);
            }
            for (Integer id : mReadSelection) {
                mHelper.updateItem(id);
            }
            performDoneMenuItemClick();
        }
    }

    /**
     * The listed items that are unread.
     */
    private SortedListHashMap<Integer, ParentObJ> getUnreadListedItems() {
        SortedListHashMap<Integer, ParentObJ> items = new SortedListHashMap<>(null);
        for (int i = 0; i < mAdapter.getCount(); i++) {
            ParentObJ item = mAdapter.getItem(i);
            if (item.read_status == 0) {
                items.add(item.id, item);
            }
        }
        return items;
    }

    private void updateSelectionParameters(ParentObJ item) {
        if (item.isChecked) {
            if (item.read_status == 0) {
                mUnreadSelection.add(item.id, item);
            } else {
                mReadSelection.add(item.id, item);
            }
            mSelectionCount++;
        } else {
            mUnreadSelection.removeKey(item.id);
            mReadSelection.removeKey(item.id);
            mSelectionCount--;
        }
    }

    private void resetSelectionParameters() {
        mUnreadSelection.clear();
        mReadSelection.clear();
        mSelectionCount = 0;
    }

    private void uncheckAllItems() {
        for (ParentObJ item : mHelper.getmUnArchiveItems().getValues()) {
            item.isChecked = false;
        }
        for (ParentObJ item : mHelper.getmArchiveItems().getValues()) {
            item.isChecked = false;
        }
    }

    private void updateSelectionViews() {
        updateBottomButtons();
        updateSelectionCountView();
        notifyDatasetChanged();
    }

    /**
     * With nothing selected, read becomes "read all" and is enabled while any listed item is
     * unread. Otherwise read, unread and archive follow the selection.
     */
    private void updateBottomButtons() {
        if (mUnreadSelection.size() == 0 && mReadSelection.size() == 0) {
            mRead.setText(mActivity.getString(R.string.read_all));
            setEnable(mRead, getUnreadListedItems().size() > 0);
            setEnable(mUnread, false);
            setEnable(mArchive, false);
        } else {
            mRead.setText(mActivity.getString(R.string.read));
            setEnable(mRead, mUnreadSelection.size() > 0);
            setEnable(mUnread, mReadSelection.size() > 0);
            setEnable(mArchive, true);
        }
    }

    private void setEnable(TextView textView, boolean isEnabled) {
        textView.setEnabled(isEnabled);
        textView.setTextColor(ContextCompat.getColor(mActivity, isEnabled ? R.color.app_text_color : R.color.app_unselected_text_color));
    }

    private void updateSelectionCountView() {
        if (mSelectionCount > 0) {
            String selectionCount = mSelectionCount > 1
                    ? String.format(mActivity.getString(R.string.selected_count), String.valueOf(mSelectionCount))
                    : String.format(mActivity.getString(R.string.selected_count_singular), String.valueOf(mSelectionCount));
            mTextViewSelectionCount.setText(selectionCount);
            mTextViewSelectionCount.setVisibility(View.VISIBLE);
        } else {
            mTextViewSelectionCount.setVisibility(View.GONE);
        }
    }

    /**
     * The footer names the other list with its item count, e.g. "Archive (3)" under the newsletters.
     * Loading more is offered under the newsletters only.
     */
    private void updateFooter() {
        if (mIsArchiveList) {
            mFooterName.setText(mActivity.getString(R.string.newsletter));
            mFooterCount.setText("(" + mHelper.getmUnArchiveItems().size() + ")");
        } else {
            mFooterName.setText(mActivity.getString(R.string.archive));
            mFooterCount.setText("(" + mHelper.getmArchiveItems().size() + ")");
        }
        mLoadMoreView.setVisibility(mHasMoreToLoad && !mIsArchiveList ? View.VISIBLE : View.GONE);
    }

    private void addFooterView() {
        if (mListView.getFooterViewsCount() == 0) {
            mListView.addFooterView(mFooterView);
        }
    }

    private void removeFooterView() {
        if (mListView.getFooterViewsCount() == 1) {
            mListView.removeFooterView(mFooterView);
        }
    }

    private void updateToolbarItems() {
        if (mFragment.getActivity() != null) {
            mFragment.getActivity().invalidateOptionsMenu();
        }
    }
}

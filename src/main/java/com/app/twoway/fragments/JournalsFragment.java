/*
 * Lists journal groups and, after a tap, the unarchived journals of one group, reading both from
 * the shared JournalsHelper lists and redrawing through updateList whenever the helper loads data,
 * a journals request finishes or the detail screen returns. mSelectedGroup decides which adapter
 * is attached and which request a swipe refresh sends; it is null while groups are shown. Row
 * swipes either send a read/unread request, whose answer is applied to the helper in
 * onRequestCompleted, or flip the archive flag in the database at once. A notification launch
 * fetches journals first and then opens the named journal in moveToDetail.
 */
package com.app.twoway.fragments;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.twoway.R;
import com.app.twoway.activity.JournalDetailActivity;
import com.app.twoway.adapter.CommonItemAdapter;
import com.app.twoway.adapter.JournalsGroupAdapter;
import com.app.twoway.data.AppConstant;
import com.app.twoway.data.FirebaseAnalyticsConstant;
import com.app.twoway.data.NavListStringData;
import com.app.twoway.database.Journals.JournalsApi;
import com.app.twoway.database.Journals.JournalsHelper;
import com.app.twoway.database.Journals.JournalsTable;
import com.app.twoway.database.ParentObJ;
import com.app.twoway.listener.OnDataLoadListener;
import com.app.twoway.network.api.AppRequest;
import com.app.twoway.network.api.BaseTask;
import com.app.twoway.network.api.RequestApi;
import com.app.twoway.object.JournalsJsonModel;
import com.app.twoway.util.NetworkUtil;
import com.app.twoway.util.UtilityFunctions;

/**
 * Journals screen. It lists the journal groups; a tapped group lists its unarchived journals, and
 * the toolbar's "show group" item goes back to the groups. A tapped journal opens the detail
 * screen.
 */
public class JournalsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        AppRequest, OnDataLoadListener, AdapterView.OnItemClickListener,
        CommonItemAdapter.OnNewsletterListener, AppConstant, FirebaseAnalyticsConstant {

    /**
     * Request code for the detail screen; onActivityResult redraws only for this code.
     */
    private static final int JOURNAL_DETAIL_REQUEST = 1243;
    /**
     * Request tags are matched with contains against these prefixes, so a tag carrying its query
     * value still matches; the group prefix does not contain this one, so the two list requests
     * stay apart.
     */
    private static final String TAG_JOURNALS = "https://admin.backend.example/rest/journals/list?timestamp=";
    private static final String TAG_GROUP_JOURNALS = "https://admin.backend.example/rest/journals/listGroup?journal_group_id=";
    private static final String TAG_MARK_READ = "https://admin.backend.example/rest/user/mark-read";

    private JournalsHelper mHelper;
    private JournalsGroupAdapter mGroupAdapter;
    private CommonItemAdapter mJournalAdapter;
    private ListView mListView;
    private TextView mEmptyView;
    private View mProgressBar;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private TextView mTextShowGroup;
    private String mTitle;
    /**
     * The group whose journals are listed, or null while the groups are listed.
     */
    private JournalsJsonModel.JournalGroupObject mSelectedGroup;
    /**
     * Set while a list request is in flight so a second refresh is not sent.
     */
    private boolean isLoading;
    /**
     * True from a notification launch until the named journal is opened or the fetch is dropped;
     * it also makes the list request show the progress dialog.
     */
    private boolean isFromNotification;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The detail screen marks the journal read in the helper's lists.
        if (requestCode == JOURNAL_DETAIL_REQUEST && mHelper != null) {
            updateList();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        restartApp();
        Bundle bundle = new Bundle();
        bundle.putString("item_name", "JOURNALS SCREEN");
        eventAnalytic(bundle, "journals_screen");

        return inflater.inflate(R.layout.fragment_journals, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initToolbar();
        mTitle = NavListStringData.getInstance(getActivity()).getJournalString();
        // Falls back to the bundled string when the navigation data has no journals name.
        if (TextUtils.isEmpty(mTitle))
            mTitle = getString(R.string.journals);
        setTitle(mTitle);

        Toolbar toolbar = (Toolbar) findView(R.id.app_bar);
        mTextShowGroup = (TextView) toolbar.findViewById(R.id.textview_toolbar_item1);
        mTextShowGroup.setText(getString(R.string.show_group));
        // Hidden at first because groups are shown; showGroupJournals makes it visible.
        mTextShowGroup.setVisibility(View.GONE);
        mTextShowGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGroups();
            }
        });

        mListView = (ListView) findView(R.id.list);
        mEmptyView = (TextView) findView(R.id.empty_view);
        mEmptyView.setText(getString(R.string.no_data_found));
        mProgressBar = findView(R.id.progress_bar);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findView(R.id.refresh_list);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mGroupAdapter = new JournalsGroupAdapter(getActivity());
        mJournalAdapter = new CommonItemAdapter(getActivity());
        mJournalAdapter.setListener(this);
        // Groups are the first list; the journal adapter is swapped in only after a group is
        // tapped.
        mListView.setAdapter(mGroupAdapter);
        mListView.setOnItemClickListener(this);

        mHelper = JournalsHelper.getInstance(getActivity());
        // The true flag with id 0 asks for the groups, as showGroupJournals asks with false and a
        // group id for that group's journals; onDataLoaded then fills the list.
        mHelper.loadData(this, true, 0);

        isFromNotification = UtilityFunctions.isFromNotification(getArguments());
        if (isFromNotification) {
            // Fetches fresh journals at once; moveToDetail runs only after this request completes.
            hitJournalsApi();
        }
    }

    @Override
    public void updatedFragment(String url) {
        // Only a finished journals request concerns this screen.
        if (mHelper == null || TextUtils.isEmpty(url) || !url.contains("/rest/journals/")) {
            return;
        }
        // During a swipe refresh the redraw is left to onRequestCompleted, which also stops the
        // spinner.
        if (!mSwipeRefreshLayout.isRefreshing()) {
            updateList();
        }
    }

    @Override
    public void onDataLoaded(String tag) {
        // The helper can call back after the view is gone, so the redraw is skipped then.
        if (getActivity() == null || getView() == null) {
            return;
        }
        updateList();
    }

    /**
     * Shows the groups, or the unarchived journals of the chosen group, from the helper's lists.
     */
    private void updateList() {
        // Counted from the adapter just filled, so the empty text follows whichever list is shown.
        int count;
        if (mSelectedGroup == null) {
            mGroupAdapter.onDataChanged(mHelper.getJournalGroups());
            count = mGroupAdapter.getCount();
        } else {
            mJournalAdapter.onDataChanged(mHelper.getmUnarchiveGroupJournals());
            count = mJournalAdapter.getCount();
        }
        mProgressBar.setVisibility(View.GONE);
        // With a count of 0 the empty text replaces the list, for example a group whose journals
        // are all archived.
        mEmptyView.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        mListView.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
    }

    private void showGroups() {
        // Clearing the group first makes updateList, onItemClick and hitJournalsApi treat the
        // screen as the group list again.
        mSelectedGroup = null;
        setTitle(mTitle);
        mTextShowGroup.setVisibility(View.GONE);
        mListView.setAdapter(mGroupAdapter);
        updateList();
    }

    private void showGroupJournals(JournalsJsonModel.JournalGroupObject group) {
        mSelectedGroup = group;
        setTitle(group.name);
        mTextShowGroup.setVisibility(View.VISIBLE);
        mListView.setAdapter(mJournalAdapter);
        // List and empty text stay hidden behind the progress bar until onDataLoaded calls
        // updateList for this group.
        mListView.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
        mHelper.loadData(this, false, group.id);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tap position indexes whichever adapter is attached, chosen by mSelectedGroup.
        if (mSelectedGroup == null) {
            showGroupJournals(mGroupAdapter.getItem(position));
        } else {
            openJournal(mJournalAdapter.getItem(position));
        }
    }

    private void openJournal(ParentObJ journal) {
        Bundle bundle = new Bundle();
        // The detail screen gets the journal id and its documents string; the request code brings
        // control back to onActivityResult.
        bundle.putInt("key_id", journal.id);
        bundle.putString("documents_list", journal.documents);
        switchActivityForResultWithData(JournalDetailActivity.class, bundle, JOURNAL_DETAIL_REQUEST);
        getActivity().overridePendingTransition(R.anim.bottom_to_top, R.anim.stay);
    }

    @Override
    public void onRefresh() {
        hitJournalsApi();
    }

    private void hitJournalsApi() {
        // Skipped while a request runs or without a connection; the else branch then stops the
        // spinner and drops the notification flag so no journal is opened later.
        if (!isLoading && NetworkUtil.getConnectivity(getActivity(), false)) {
            isLoading = true;
            if (mSelectedGroup == null) {
                // Without a group the whole journals list is fetched; with one, only that group's
                // journals by its id.
                RequestApi.getInstance().getJournalsList(this, getActivity(), "0", 1);
            } else {
                RequestApi.getInstance().getGroupJournals(this, getActivity(), mSelectedGroup.id, "0", 1);
            }
        } else {
            isFromNotification = false;
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Swipe action of a row: marks an unread journal read and a read journal unread.
     */
    @Override
    public void sendRequest(int position) {
        ParentObJ journal = mJournalAdapter.getItem(position);
        // A read_status of 0 is passed as true, asking to mark the journal read; the position
        // comes back in the request tag to onRequestCompleted.
        UtilityFunctions.sendReadUnreadRequest(getActivity(), this, position, journal.id,
                ACTIVITY_VIEW_TYPE_JOURNALS, journal.read_status == 0, false);
    }

    /**
     * Swipe action of a row: stores the journal's new archive flag. An archived journal leaves
     * the unarchived lists.
     */
    @Override
    public void updateItem(int position) {
        ParentObJ journal = mJournalAdapter.getItem(position);
        ContentValues values = new ContentValues();
        // Stores the opposite of the current flag: 1 when the journal was unarchived, 0 when it
        // was archived.
        values.put(JournalsTable.COLUMN_IS_ARCHIVE, journal.isArchive ? 0 : 1);
        JournalsApi.getInstance(getActivity()).updateJournal(values, journal.id);
        // The in-memory object is flipped after the database write so both agree.
        journal.isArchive = !journal.isArchive;
        if (journal.isArchive) {
            // Only archiving changes the lists; un-archiving adds nothing back to them here.
            mHelper.getmUnarchiveGroupJournals().removeKey(journal.id);
            mHelper.getmUnArchiveJournals().removeKey(journal.id);
        }
        updateList();
    }

    @Override
    public <T> void onRequestStarted(BaseTask<T> task) {
        String tag = task.getTag().toString();
        // Mark-read requests always show the dialog, the full list only during a notification
        // launch; a swipe refresh shows its own spinner instead.
        if (tag.contains(TAG_MARK_READ) || (tag.contains(TAG_JOURNALS) && isFromNotification)) {
            showProgressDialog();
        }
    }

    @Override
    public <T> void onRequestCompleted(BaseTask<T> task) {
        String tag = task.getTag().toString();
        if (tag.contains(TAG_JOURNALS) || tag.contains(TAG_GROUP_JOURNALS)) {
            // Cleared before the view check so a request finishing after the view is gone does not
            // block later refreshes.
            isLoading = false;
        }
        if (getActivity() == null || getView() == null) {
            return;
        }
        if (tag.contains(TAG_MARK_READ)) {
            // The tag ends in "@<position>#<1 read | 0 unread>".
            String[] values = tag.split("@")[1].split("#");
            int position = Integer.parseInt(values[0]);
            // The list may have changed since the swipe, so a position beyond the current count,
            // such as 5 with 3 rows, is not applied; outside a group the answer is not applied
            // either.
            if (mSelectedGroup != null && position < mJournalAdapter.getCount()) {
                // A flag of 1 marks the journal read, any other value unread.
                mHelper.markAsRead(mJournalAdapter.getItem(position), Integer.parseInt(values[1]) == 1);
            }
            hidePorogressDialog();
            mJournalAdapter.notifyDataSetChanged();
        } else if (tag.contains(TAG_JOURNALS) || tag.contains(TAG_GROUP_JOURNALS)) {
            // The answer is already stored in the helper's lists.
            isLoading = false;
            mSwipeRefreshLayout.setRefreshing(false);
            updateList();
            // Runs after updateList, once the helper holds the fetched journals.
            moveToDetail();
        }
    }

    @Override
    public <T> void onRequestFailed(BaseTask<T> task) {
        String tag = task.getTag().toString();
        if (tag.contains(TAG_JOURNALS) || tag.contains(TAG_GROUP_JOURNALS)) {
            // Cleared before the view check for the same reason as in onRequestCompleted.
            isLoading = false;
        }
        if (getActivity() == null || getView() == null) {
            return;
        }
        if (tag.contains(TAG_MARK_READ)) {
            hidePorogressDialog();
        } else if (tag.contains(TAG_JOURNALS) || tag.contains(TAG_GROUP_JOURNALS)) {
            isLoading = false;
            // A failed fetch cancels the pending notification open, since moveToDetail runs only
            // on success.
            isFromNotification = false;
            mSwipeRefreshLayout.setRefreshing(false);
            hidePorogressDialog();
        }
    }

    /**
     * After a notification launch, opens the journal the notification names.
     */
    private void moveToDetail() {
        if (isFromNotification) {
            hidePorogressDialog();
            isFromNotification = false;
            // -1 means the arguments name no journal.
            int journalId = UtilityFunctions.getModuleItemID(getArguments());
            if (journalId == -1) {
                return;
            }
            // Looked up in the helper's data from the request just completed; a journal not found
            // opens nothing.
            JournalsJsonModel.JournalObject journal = mHelper.getJournalById(journalId);
            if (journal != null) {
                openJournal(journal);
            }
        }
    }
}

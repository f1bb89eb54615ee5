package com.app.twoway.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.twoway.R;
import com.app.twoway.activity.ArchiveReportsActivity;
import com.app.twoway.activity.ReportDataActivity;
import com.app.twoway.activity.ReportDetailsActivity;
import com.app.twoway.activity.ReportListActivity;
import com.app.twoway.adapter.ReportsAdapterV3;
import com.app.twoway.data.AppConstant;
import com.app.twoway.data.AppPreference;
import com.app.twoway.data.FirebaseAnalyticsConstant;
import com.app.twoway.data.NavListStringData;
import com.app.twoway.database.reportAttributes.ReportAttributeHelper;
import com.app.twoway.database.reports.ReportsHelper;
import com.app.twoway.database.reportsgroup.ReportsGroupHelper;
import com.app.twoway.database.reportstype.ReportsTypeHelper;
import com.app.twoway.listener.OnDataLoadListener;
import com.app.twoway.listener.OnFavouriteItemClickListener;
import com.app.twoway.network.api.AppRequest;
import com.app.twoway.network.api.BaseTask;
import com.app.twoway.network.api.RequestApi;
import com.app.twoway.object.FavouriteApiDataModel;
import com.app.twoway.object.JsonModels;
import com.app.twoway.object.JsonModels.UpdatedObject;
import com.app.twoway.object.ReportsJsonModel;
import com.app.twoway.util.NetworkUtil;
import com.app.twoway.util.SortedListHashMap;
import com.app.twoway.util.TimeUtils;
import com.app.twoway.util.UtilityFunctions;

import java.util.ArrayList;

/**
 * <p>This is reports timeline screen.
 * Here it will display a list of all reported item.</p>
 */
public class ReportsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        AdapterView.OnItemClickListener,
        AppRequest, OnDataLoadListener, AppConstant, View.OnClickListener, ReportsAdapterV3.OnReportListener,
        FirebaseAnalyticsConstant, OnFavouriteItemClickListener {
    private ProgressBar mProgressBar; //Progress bar to be displayed when item list is loading.
    private SwipeRefreshLayout mSwipeRefreshLayout; //Swipe refresh layout to call reports list API to server
    private ListView mListView;//Data list view where list of reports will be populated
    private SortedListHashMap<Integer, JsonModels.UpdatedObject> mArchiveItems;
    private ReportsHelper mHelper; //Helper class to perform reports related operation of the database
    private ReportsAdapterV3 mListAdapter; // List adapter
    private TextView mEmptyTextView; // Text to be displayed when there will be no item to be displayed in the list
    private TextView mArchive;
    private View bottomLayout;
    private TextView mArchiveCount;
    private View mFooterView;
    private TextView mTextViewSelectionCount;
    private int mSelectionCount = 0;
    private TextView mTextSelectAll;
    private TextView mTextCreateNewReport;
    private int mPosition;
    private boolean isFromNotification;
    private boolean isLoading;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // These request codes match this fragment's own launches: 1235 ReportDataActivity, 1236
        // ReportDetailsActivity, 1237 ReportListActivity and 1239 ArchiveReportsActivity. Changing
        // a code here requires changing its launch too.
        switch (requestCode) {
            case REPORT_DATA_ACTIVITY_REQUEST_CODE:
            case ACTIVITY_REPORT_DETAILS_REQUEST_CODE:
            case ACTIVITY_REPORT_LIST_REQUEST_CODE:
                if (data != null) {


                    // A result flagged "draft" only changed local data, and with the list not set
                    // up yet (sync flags unset) there is nothing to refresh: in both cases the list
                    // is rebuilt from the helper. Any other returned data starts a server refresh.
                    if (data.getBooleanExtra("draft", false) || mSwipeRefreshLayout == null)
                        onDataChanged();
                    else {
                        mSwipeRefreshLayout.setRefreshing(true);
                        onRefresh();
                    }


                } else {
                    onDataChanged();

                }
                break;

            // Check marks are cleared before the rebuild so that no row reappears as selected.
            case 1239:
                uncheckedReports();
                onDataChanged();
                break;

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        restartApp();
        Bundle bundle = new Bundle();
        bundle.putString("item_name", "REPORT SCREEN");
        eventAnalytic(bundle, "report_screen");
        return inflater.inflate(R.layout.fragment_newsletter_v3, null, false); // layout for reports screen
    }

    /**
     * This is framework call back method. Here we set up the screen and load the reports once report data has been received.
     *
     * @param savedInstanceState Bundle that contains all the data.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initToolbar(); // initialize toolbar
        String navName = NavListStringData.getInstance(getActivity()).getReportString();
        navName = TextUtils.isEmpty(navName) ? getString(R.string.reports) : navName;
        setTitle(navName);
        initToolbarItemViews();

        mEmptyTextView = findView(R.id.empty_view);
        mEmptyTextView.setText(String.format(getString(R.string.no_submitted_reports), navName));

        // The helper, views and adapter are created only when all three sync flags are set.
        // Otherwise they stay null, and the null-guarded methods (onDataChanged, updatedFragment,
        // onCreateOptionsMenu) do nothing.
        if (AppPreference.getInstance(getActivity()).getDidReportTypeReceived() &&
                AppPreference.getInstance(getActivity()).getDidGetAttributeReceived() &&
                AppPreference.getInstance(getActivity()).getDidGetUserReport()) { // Check if report types, report attributes and user reports have been already fetched

            mEmptyTextView.setVisibility(View.GONE);
            mHelper = ReportsHelper.getInstance(this.getActivity());
            mHelper.setmReportsFragment(this); // This method is used to set this fragment to the helper class.
            // Views and the adapter must exist before loadData, because onDataLoaded fills the
            // adapter. If the callback arrived first, onDataChanged would return without showing
            // anything.
            initViews(); // Initialising all views.
            mHelper.loadData(ReportsFragment.this); // Fetch report data list from database.
        } else {
            mEmptyTextView.setVisibility(View.VISIBLE);
        }

        // This runs after setup, so a notification launch can request fresh reports and
        // moveToDetails can then open the referenced item.
        checkForNotification();
    }

    private void initToolbarItemViews() {
        Toolbar toolbar = findView(R.id.app_bar);
        mTextCreateNewReport = toolbar.findViewById(R.id.textview_toolbar_item1);
        mTextCreateNewReport.setText(getString(R.string.create_new));

        mTextCreateNewReport.setTypeface(ResourcesCompat.getFont(getActivity(), R.font.sf_pro_text_bold));
        mTextCreateNewReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openReportListActivity();
            }
        });

        mTextSelectAll = toolbar.findViewById(R.id.textview_toolbar_item2);
        mTextSelectAll.setText(getString(R.string.select_all));
        mTextSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectAllItems();
            }
        });
    }

    private void openReportListActivity() {
        switchActivityForResult(ReportListActivity.class, ACTIVITY_REPORT_LIST_REQUEST_CODE);

        getActivity().overridePendingTransition(R.anim.right_to_left_in, R.anim.right_to_left_out);
    }

    // This call back method is called when layout needs to be refreshed. Here, unread feedback is marked as read
    // or the updated reports are requested from the server.
    @Override
    public void onRefresh() {
        // isLoading stops overlapping requests and is cleared in onRequestCompleted or
        // onRequestFailed. When reports are unread, the mark-read request goes first. Its
        // completion clears the unread flag and calls onRefresh again, which then fetches reports
        // through hitReportApi. If the flag is set but no items come back, no request is made.
        if (!isLoading && NetworkUtil.getConnectivity(this.getActivity(), false)) {
            if (AppPreference.getInstance(getActivity()).getIsReportUnread()) {
                SortedListHashMap<Integer, JsonModels.UpdatedObject> items = mHelper.getAllUnsentReport();
                if (items.size() > 0) {
                    isLoading = true;
                    RequestApi.getInstance().markFeedBackRead(this, getActivity(), items);
                }
            } else {

                hitReportApi();
            }

        } else {
            // With no connection, or a request pending, the notification flag is dropped. A later
            // completion then does not open a detail screen.
            isFromNotification = false;

        }

        // The swipe indicator is cleared at once in every branch; the request continues without
        // it.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    private void hitReportApi() {
        if (!isLoading && mHelper != null && NetworkUtil.getConnectivity(this.getActivity(), false)) {
            isLoading = true;
            RequestApi.getInstance().getUserReport(ReportsFragment.this, this.getActivity(), mHelper.getLastUpdatedTime());
        } else {
            isFromNotification = false;
        }
    }


    private void checkForNotification() {
        isFromNotification = UtilityFunctions.isFromNotification(getArguments());
        if (isFromNotification) {
            hitReportApi();
        }
    }

    /**
     * We will perform any list item click from this method.
     * This opens activity that will show complete detailed view of the item selected.
     *
     * @param adapterView Adapter view
     * @param view        View
     * @param position    Position of the selected item
     * @param l           Item id of the seletected item
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // Outside selection mode a non-null row opens its detail screen; in selection mode a tap
        // toggles the row.
        UpdatedObject updatedObject = mListAdapter.getItem(position);
        if (updatedObject != null && !mListAdapter.getIsMark())
            openDetail(updatedObject, position);
        else if (updatedObject != null) {
            updatedObject.isChecked = !updatedObject.isChecked;
            updateSelectionParameters(updatedObject);
            updateSelectionViews();
        }
    }

    /**
     * The selection is reset first so already checked rows are not counted twice. After the loop
     * mSelectionCount equals the adapter's row count; for example, 5 rows give 5.
     */
    private void selectAllItems() {
        resetSelectionParameters();
        UpdatedObject updatedObject;
        for (int i = 0; i < mListAdapter.getCount(); i++) {

            updatedObject = mListAdapter.getItem(i);
            updatedObject.isChecked = true;
            updateSelectionParameters(updatedObject);
        }
        updateSelectionViews();
    }

    /**
     * The caller must flip isChecked before calling this. mSelectionCount then tracks the number
     * of checked rows: checking adds the id and increments, unchecking removes it and decrements.
     */
    private void updateSelectionParameters(UpdatedObject updatedObject) {
        if (updatedObject.isChecked) {
            mArchiveItems.add(updatedObject.id, updatedObject);
            mSelectionCount++;
        } else {
            mArchiveItems.removeKey(updatedObject.id);
            mSelectionCount--;
        }

    }

    /**
     * The archive button is enabled only while at least one report is selected.
     */
    private void updateSelectionViews() {
        setEnable(mArchiveItems.size() != 0);
        updateSelectionCountView();
        notifyDatasetChanged();

    }

    private void updateSelectionCountView() {
        if (mSelectionCount > 0) {
            String selectionCount;

            // One selected report uses the singular string; two or more use the plural string with
            // the count.
            if (mSelectionCount > 1) {
                selectionCount = String.format(getString(R.string.selected_count), String.valueOf(mSelectionCount));
            } else {
                selectionCount = String.format(getString(R.string.selected_count_singular), String.valueOf(mSelectionCount));
            }

            mTextViewSelectionCount.setText(selectionCount);
            mTextViewSelectionCount.setVisibility(View.VISIBLE);
        } else
            mTextViewSelectionCount.setVisibility(View.GONE);
    }

    private void notifyDatasetChanged() {
        if (mListAdapter != null) {
            mListAdapter.notifyDataSetChanged();

        }
    }

    /**
     * This call back method is called when API call is started
     *
     * @param task task object that contains task type and other information.
     */
    @Override
    public <T> void onRequestStarted(BaseTask<T> task) {
        // The progress dialog is shown only for the attributes request started from openDetail.
        if (task.getTag().toString().equals("https://admin.backend.example/rest/reports/get-report-type-attributes?")) {
            showProgressDialog();
        }

    }

    /**
     * This call back method is called when API call is successfully completed.
     *
     * @param task task object that contains response data and other information.
     */
    @Override
    public <T> void onRequestCompleted(BaseTask<T> task) {
        if (task.getRequestTag().equals("https://admin.backend.example/rest/reports/get-user-report?timestamp=")
                || task.getRequestTag().equals("https://admin.backend.example/rest/reports/mark-feedback-read")) {
            isLoading = false;
        }
        // Replies can arrive after the fragment is detached or its view destroyed. Returning early
        // keeps them away from views that no longer exist.
        if (getActivity() == null || getView() == null) {
            return;
        }
        // Completion of the attributes request chains a report-types request when online. The next
        // branch handles the reports-timestamp tag: it hides the dialog and opens the detail screen
        // for mPosition, the row recorded by openDetail. Offline, that is done here at once.
        if (task.getTag().toString().equals("https://admin.backend.example/rest/reports/get-report-type-attributes?")) {
            if (NetworkUtil.getConnectivity(this.getActivity(), false)) {
                RequestApi.getInstance().getReportTypes(this, getActivity(), ReportsGroupHelper.getInstance().getLastTimeStamp());
            } else {
                hidePorogressDialog();
                startReportDetailActivity(mListAdapter.getItem(mPosition));
            }
        } else if (task.getRequestTag().equals("https://admin.backend.example/rest/reports/getReports2?timestamp=")) {
            hidePorogressDialog();
            startReportDetailActivity(mListAdapter.getItem(mPosition));
        } else if (task.getTag().toString().equalsIgnoreCase("https://admin.backend.example/rest/reports/mark-feedback-read")) {
            // The unread flag and isLoading are cleared before onRefresh. Otherwise onRefresh
            // would be blocked by isLoading, or would send the mark-read request again instead of
            // fetching reports.
            mHelper.updateFeedback(0, 0, 0);
            AppPreference.getInstance(getActivity()).setIsReportUnread(false);
            isLoading = false;
            onRefresh();
        } else if (task.getTag().toString().contains("tag_mark_favourite")) {
            if (UtilityFunctions.getStatusOfMarkFavouriteApiResponse(task)) { // Mark favourite as sent if status is success
                // The favourite tag carries the row position after '@'; for example, a tag ending
                // in "@3" updates adapter row 3. The position is the one recorded when the request
                // was sent.
                int position = Integer.parseInt(task.getTag().toString().split("@")[1]);
                mHelper.updateFavouriteSentStatus(mListAdapter.getItem(position), 0);
            }
        } else {
            // Every other completion is treated as the report list reply. It clears isLoading,
            // leaves selection mode and, for a notification launch, opens the referenced item.
            isLoading = false;
            performDoneMenuItemClick();
            mSwipeRefreshLayout.setRefreshing(false); // Disabling swipe refresh
            moveToDetails();
        }

    }

    private void moveToDetails() {
        if (isFromNotification) {
            hidePorogressDialog();
            isFromNotification = false;
            int newsId = UtilityFunctions.getModuleItemID(getArguments());
            // An id of -1 means the arguments name no item.
            if (newsId == -1)
                return;
            ArrayList<JsonModels.UpdatedObject> list = mListAdapter.getDataList();
            JsonModels.UpdatedObject newsInfo = null;
            int pos = -1;
            if (list != null) {
                // The item is searched by id so that the position passed on matches its adapter
                // row, which openDetail stores in mPosition.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).id == newsId) {
                        newsInfo = list.get(i);
                        pos = i;
                        break;
                    }
                }
            }

            if (newsInfo != null) {
                openDetail(newsInfo, pos);
            }
        }
    }

    /**
     * Opens corresponding activities
     */
    public void openDetail(UpdatedObject updatedObject, int position) {
        // Taps open nothing in selection mode. offlineReport 0 opens ReportDataActivity. For
        // offlineReport 1, the attributes are fetched first when online, otherwise the detail
        // screen opens directly. Any other value does nothing. With no stored timestamp, no
        // request is sent.
        if (!mListAdapter.getIsMark()) {
            mPosition = position;
            if (updatedObject.offlineReport == 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("key_id", updatedObject.id);
                bundle.putInt("hasinfoscreen", updatedObject.has_info_screen);

                switchActivityForResultWithData(ReportDataActivity.class, bundle, REPORT_DATA_ACTIVITY_REQUEST_CODE);
            } else if (updatedObject.offlineReport == 1) {
                if (NetworkUtil.getConnectivity(this.getActivity(), false)) {
                    String timestamp = ReportAttributeHelper.getInstance(getActivity()).getLastTimeStamp();
                    if (timestamp != null) {
                        RequestApi.getInstance().getAtributes(this, getActivity(), updatedObject.report_type_id, Long.parseLong(timestamp));
                    }
                } else {
                    startReportDetailActivity(updatedObject);
                }
            }


        }
    }

    /**
     * This call back method is called when API call is failed.
     *
     * @param task task object.
     */
    @Override
    public <T> void onRequestFailed(BaseTask<T> task) {
        if (task.getRequestTag().equals("https://admin.backend.example/rest/reports/get-user-report?timestamp=")
                || task.getRequestTag().equals("https://admin.backend.example/rest/reports/mark-feedback-read")) {
            isLoading = false;
        }
        if (getActivity() == null || getView() == null) {
            return;
        }
        // If either of these requests fails, the detail screen still opens. It uses cached report
        // types, or the fields stored with the report when no type is cached.
        if (task.getTag().toString().equals("https://admin.backend.example/rest/reports/get-report-type-attributes?")
                || task.getRequestTag().equals("https://admin.backend.example/rest/reports/getReports2?timestamp=")) {
            startReportDetailActivity(mListAdapter.getItem(mPosition));
        } else if (task.getTag().toString().contains("tag_mark_favourite")) { // Do nothing
            return;
        } else {
            isLoading = false;
            mSwipeRefreshLayout.setRefreshing(false); // Stop swipe refresh call if it's enabled.
        }
        hidePorogressDialog();
    }


    @Override
    public void onFavouriteItemClick(final int position) {
        if (mListAdapter != null) {
            UpdatedObject updatedObject = mListAdapter.getItem(position);
            // The same GMT seconds value is written locally and sent to the server.
            long createdAt = TimeUtils.getGMTCurrentTimeInSeconds();
            updateReportDatabase(updatedObject, createdAt);

            ArrayList<FavouriteApiDataModel> dataList = new ArrayList<>();
            dataList.add(UtilityFunctions.prepareFavouriteApiData(4, updatedObject.id, createdAt, updatedObject.isFavourite));
            UtilityFunctions.markItemsFavouriteStatusOnServer(this, getActivity(), dataList, position);
        }
    }

    /**
     * This method is used to mark the favourite status of any report item according to user choice.
     *
     * @param updatedObject Selected object to mark for favourite.
     * @param createdAt     Favourite selection/deselection time.
     */
    private void updateReportDatabase(UpdatedObject updatedObject, long createdAt) {
        // The favourite change is stored locally with status 1 first. A successful server reply in
        // onRequestCompleted sets the status to 0 for that row.
        mHelper.updateFavouriteStatus(updatedObject, createdAt, 1);

        notifyDatasetChanged();
    }


    /**
     * This call back method is called when data is loaded from the database.
     */
    @Override
    public void onDataLoaded(String msg) {
        if (getActivity() != null && getView() != null) {
            if (mProgressBar != null)
                mProgressBar.setVisibility(View.GONE);

            // Rows are unchecked before the rebuild so freshly loaded data starts unselected.
            uncheckedReports();
            onDataChanged();
        }
    }

    /**
     * This method is used to initialise all views and listener related to this screen.
     */
    private void initViews() {
        mArchiveItems = new SortedListHashMap<>(null);

        findView(R.id.read).setVisibility(View.GONE);
        findView(R.id.archive).setVisibility(View.GONE);

        mArchive = findView(R.id.unread);
        mArchive.setText(getString(R.string.archive_selected_reports));
        mArchive.setOnClickListener(this);
        bottomLayout = findView(R.id.bottom_layout);

        mTextViewSelectionCount = findView(R.id.textview_selection_count);

        mProgressBar = findView(R.id.progress_bar);

        mProgressBar.setVisibility(View.VISIBLE);

        mSwipeRefreshLayout = findView(R.id.refresh_list);


        mListView = findView(R.id.list);
        mListAdapter = new ReportsAdapterV3(getActivity(), this, this, null, false);

        mListView.setAdapter(mListAdapter);
        mListAdapter.setListener(this);

        mSwipeRefreshLayout.setOnRefreshListener(this);


        mListView.setOnItemClickListener(this);

        // The footer is inflated once here and then added or removed as the mode and the data
        // change.
        mFooterView = LayoutInflater.from(getActivity()).inflate(R.layout.footer_archive, null);
        mArchiveCount = mFooterView.findViewById(R.id.archive_count);

        TextView textView = mFooterView.findViewById(R.id.archive_name);
        textView.setText(getString(R.string.archive_reports));

        mFooterView.findViewById(R.id.footer_archive).setOnClickListener(this);


    }

    /**
     * This method is used to get corresponding report type and pass it to the detailed report activity screen.
     *
     * @param updatedObject to get report type id from.
     */
    public void startReportDetailActivity(UpdatedObject updatedObject) {
        // reportType is null when the type is not cached; the else branch then uses the fields
        // stored with the report. An empty description falls back to hint_desc.
        ReportsJsonModel.ReportType reportType = ReportsTypeHelper.getInstance(getActivity()).getReportTypeList().getByKey(updatedObject.report_type_id);
        Bundle bundle = new Bundle();
        bundle.putInt("key_id", updatedObject.id);
        bundle.putInt("key_report_id", updatedObject.report_type_id);

        if (reportType != null) { // Pass report type and other parameters received from the server
            bundle.putString("key_report_name", reportType.name);
            bundle.putString("key_report_desc", TextUtils.isEmpty(reportType.description) ? reportType.hint_desc : reportType.description);
            bundle.putBoolean("anonymous", (reportType.is_anonymous == 1));
            bundle.putInt("hasinfoscreen", reportType.has_info_screen);
        } else { // Pass report type and other parameters stored with the report itself
            bundle.putString("key_report_name", updatedObject.report_type);
            bundle.putString("key_report_desc", updatedObject.description);
            bundle.putBoolean("anonymous", (updatedObject.is_anonymous == 1));
            bundle.putInt("hasinfoscreen", updatedObject.has_info_screen);
        }
        bundle.putInt("anonymous_value", updatedObject.anonymous_value);
        switchActivityForResultWithData(ReportDetailsActivity.class, bundle, ACTIVITY_REPORT_DETAILS_REQUEST_CODE);
    }


    @Override
    public void updatedFragment(String source) {
        // The reload from the database is skipped while a swipe refresh is showing or before setup
        // has run.
        if (mSwipeRefreshLayout != null && !mSwipeRefreshLayout.isRefreshing()) {
            if (mHelper != null) {
                mHelper.loadData(this);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_journals, menu);

        if (mListAdapter != null) {
            menu.findItem(R.id.done).setVisible(mListAdapter.getIsMark());
            // The selection item is shown only outside selection mode and when at least one row
            // exists.
            menu.findItem(R.id.multiple_selection).setVisible(!mListAdapter.getIsMark() && mListAdapter.getCount() > 0);

            refreshStateForToolbarLeftItems();
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.multiple_selection:
                performCheckMenuItemClick();
                break;

            case R.id.done:
                performDoneMenuItemClick();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void refreshStateForToolbarLeftItems() {
        if (!mListAdapter.getIsMark()) {
            mTextCreateNewReport.setVisibility(View.VISIBLE);
            mTextSelectAll.setVisibility(View.GONE);
        } else {
            mTextCreateNewReport.setVisibility(View.GONE);
            mTextSelectAll.setVisibility(View.VISIBLE);
        }

    }

    private void addFooterViewToList() {
        // The footer count check keeps the single footer from being added twice. It relies on
        // mFooterView being the list's only footer.
        if (mListView != null && mListView.getFooterViewsCount() == 0) {
            mListView.addFooterView(mFooterView);
        }
    }

    private void removeFooterViewFromList() {
        if (mListView != null && mListView.getFooterViewsCount() == 1) {
            mListView.removeFooterView(mFooterView);
        }
    }

    /**
     * This enters selection mode. It shows the bottom bar, pads the list above it and switches the
     * adapter to marking. The options menu is then rebuilt so the done item replaces the selection
     * item.
     */
    public void performCheckMenuItemClick() {
        bottomLayout.setVisibility(View.VISIBLE);
        UtilityFunctions.setListViewPadding(mListView, bottomLayout);
        mListAdapter.setIsMark(true);

        updateToolbarItems(); // Recreate the options menu
        setEnable(mArchiveItems.size() != 0);
        onDataChanged();
        // This removal must come after onDataChanged, because onDataChanged adds the footer back
        // whenever any report exists. Removing it keeps the archive link out of the list while
        // rows are being selected.
        removeFooterViewFromList();
    }

    private void updateToolbarItems() {
        if (getActivity() != null) {
            getActivity().invalidateOptionsMenu();
        }
    }

    /**
     * In selection mode only reports with offlineReport 0 are listed, so offline reports cannot be
     * selected for archiving.
     */
    private void removeDraft() {
        SortedListHashMap<Integer, UpdatedObject> reports = new SortedListHashMap<>(null);
        for (Integer id : mHelper.getmUnarchiveReports()) {
            if (mHelper.getmUnarchiveReports().getByKey(id).offlineReport == 0) {
                reports.add(mHelper.getmUnarchiveReports().getByKey(id).id, mHelper.getmUnarchiveReports().getByKey(id));
            }

        }
        mListAdapter.onDataChanged(reports);
    }


    private void setEnable(boolean status) {

        mArchive.setEnabled(status);

        mArchive.setTextColor(ContextCompat.getColor(getActivity(), status ? R.color.app_text_color : R.color.app_unselected_text_color));
    }

    private void performDoneMenuItemClick() {
        addFooterViewToList();

        bottomLayout.setVisibility(View.GONE);
        mTextViewSelectionCount.setVisibility(View.GONE);

        UtilityFunctions.setListViewPadding(mListView, 0);
        uncheckedReports();
        resetSelectionParameters();
        mListAdapter.setIsMark(false);

        updateToolbarItems();
        onDataChanged();
    }

    private void resetSelectionParameters() {
        mArchiveItems.clear();
        mSelectionCount = 0;

    }

    private void uncheckedReports() {
        for (Integer id : mHelper.getmUnarchiveReports()) {
            UpdatedObject updatedObject = mHelper.getmUnarchiveReports().getByKey(id);
            updatedObject.isChecked = false;
        }

    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.unread:
                updateReportToArchive();
                break;

            case R.id.footer_archive:
                switchActivityForResult(ArchiveReportsActivity.class, 1239);

                break;
        }

    }

    /**
     * Each selected id is passed to mHelper.updateItem before the list is rebuilt and selection
     * mode is left.
     */
    private void updateReportToArchive() {
        if (mArchiveItems.size() > 0) {

            for (Integer id : mArchiveItems) {
                mHelper.updateItem(id);
            }
            onDataChanged();
            performDoneMenuItemClick();

        }
    }

    @Override
    public void updateReport(int position) {

        mHelper.updateItem(mListAdapter.getItem(position).id);
        onDataChanged();
    }

    public void onDataChanged() {
        if (getView() == null || mListAdapter == null) {
            return;
        }

        // In selection mode the list is rebuilt without offline reports.
        if (mListAdapter.getIsMark()) {
            removeDraft();
        } else {
            mListAdapter.onDataChanged(mHelper.getmUnarchiveReports());
        }
        setArchiveCount();

        // The empty text appears only when there are neither unarchived nor archived reports. With
        // only archived reports, the list stays visible so the footer link to the archive remains
        // reachable.
        if (mHelper.getmUnarchiveReports().size() == 0 && mHelper.getmArchiveReports().size() == 0) {
            removeFooterViewFromList();
            mListView.setVisibility(View.GONE);
            mEmptyTextView.setVisibility(View.VISIBLE);
        } else {
            addFooterViewToList();
            mEmptyTextView.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
        }

        updateToolbarItems();
    }


    /**
     * This is to set the count of archive item to the view.
     */
    private void setArchiveCount() {
        if (mArchiveCount != null) {
            // For example, 3 archived reports show "(3)".
            mArchiveCount.setText("(" + mHelper.getmArchiveReports().size() + ")");
        }
    }

    /**
     * isChecked is flipped before updateSelectionParameters, which reads it to decide between
     * adding and removing.
     */
    public void onItemMark(int position) {
        UpdatedObject updatedObject = mListAdapter.getItem(position);
        updatedObject.isChecked = !updatedObject.isChecked;
        updateSelectionParameters(updatedObject);
        updateSelectionViews();
    }


}

/*
 * Shows the newsletter list screen with a pull-to-refresh list, a search header and toolbar labels
 * for filtering and select-all, and hands list display, multi-selection and notification
 * navigation to an ArchiveHelper built on the shared NewsLetterHelper. A refresh first requests
 * documents when that module is enabled and the device is online, then requests newsletters newer
 * than the stored timestamp; the request callbacks tell tasks apart by the URL in their tag. The
 * isLoading flag blocks a second newsletter request while one is running, and isFromNotification
 * makes the next completed load open the item named in the arguments. Filtering loads labels from
 * the database, rebuilds filterNewsletters while keeping earlier selections by id, shows a dialog,
 * and on submit loads either a filtered list or the full list. onActivityCreated must create
 * mArchiveHelper before initViews, because initViews sets mHelper and starts the first load.
 */
package com.app.twoway.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.twoway.R;
import com.app.twoway.activity.SearchActivity;
import com.app.twoway.adapter.NewsletterFilterAdapter;
import com.app.twoway.data.AppConstant;
import com.app.twoway.data.FirebaseAnalyticsConstant;
import com.app.twoway.data.NavListStringData;
import com.app.twoway.database.document.DocumentHelper;
import com.app.twoway.database.newsletter.NewsLetterHelper;
import com.app.twoway.listener.OnDataLoadListener;
import com.app.twoway.network.api.AppRequest;
import com.app.twoway.network.api.BaseTask;
import com.app.twoway.network.api.RequestApi;
import com.app.twoway.object.NewsLettersJsonModel;
import com.app.twoway.uihelper.ArchiveHelper;
import com.app.twoway.util.NavigationMenuUtils;
import com.app.twoway.util.NetworkUtil;
import com.app.twoway.util.UtilityFunctions;
import com.app.twoway.views.DividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;

public class NewsLetterFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, AppRequest, OnDataLoadListener, AppConstant, FirebaseAnalyticsConstant, NewsLetterHelper.LabelLoadListener, NewsLetterHelper.LoadFilteredNewsletterListener {
    /**
     * Shared helper instance assigned in initViews; it serves the full list, the label list and
     * the filtered list.
     */
    private NewsLetterHelper mHelper;
    /**
     * Label rows shown in the filter dialog, created in initViews, rebuilt by every label load and
     * emptied on each newsletter refresh.
     */
    ArrayList<NewsLettersJsonModel.FilterNewsletter> filterNewsletters;

    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * True from the start of a newsletter list request until it completes or fails;
     * hitNewsletterApi starts no request while it is set.
     */
    private boolean isLoading;
    private TextView mTextFilter;
    private TextView mTextSelectAll;
    /**
     * Read from the fragment arguments, and cleared once the linked item is opened or a request
     * fails.
     */
    private boolean isFromNotification;
    /**
     * True when the last submitted filter had at least one selected label; it is reapplied to the
     * list after the archive screen returns and after a filtered load.
     */
    private boolean isFilterSet;

    private ArchiveHelper mArchiveHelper;


    /**
     * Refreshes the list after returning from another screen
     *
     * @param requestCode 1239 reloads the data and restores the filter state, anything else only redraws the list
     * @param resultCode  result of the finished activity
     * @param data        returned intent
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        super.onActivityResult(requestCode, resultCode, data);


        // The helper is created in onActivityCreated, so any result that arrives before that is
        // ignored.
        if (mArchiveHelper != null) {
            if (requestCode == REQUEST_CODE_ARCHIVE_NEWSLETTER) {
                mArchiveHelper.onDataChanged();
                mArchiveHelper.setIsFilterList(isFilterSet);
            } else {
                mArchiveHelper.notifyDatasetChanged();
            }
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Needed so that onCreateOptionsMenu is called and adds the done and multiple-selection
        // items.
        setHasOptionsMenu(true);
    }

    @Override
    public void updatedFragment(String url) {

        // Only the newsletter list URL triggers a reload here, and any other update is ignored.
        if (!url.equalsIgnoreCase("https://admin.backend.example/rest/newsletters/list?timestamp=")) {
            return;
        }

        // While a pull refresh runs, its own request callbacks reload the list, so the database
        // load is skipped.
        if (mSwipeRefreshLayout.isRefreshing()) {
            return;
        }

        mHelper.loadData(this);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        restartApp();


        final Bundle bundle = new Bundle();
        bundle.putString("item_name", "NEWSLETTERS SCREEN");
        // Logged every time the view is created, not only the first time the screen opens.
        eventAnalytic(bundle, "newsletters_screen");

        return inflater.inflate(R.layout.fragment_newsletter_v3, null, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        initToolbar();
        String title = NavListStringData.getInstance(getActivity()).getNewsLetterString();
        // Falls back to the string resource when the navigation list provides an empty title.
        setTitle(TextUtils.isEmpty(title) ? getString(R.string.newsletter) : title);

        // getView() is available here because onCreateView has already returned the inflated
        // layout.
        mArchiveHelper = new ArchiveHelper(getActivity(), NewsLetterHelper.getInstance(getActivity()), getView(), this);

        initViews();

        // Runs after initViews because a notification refresh uses mHelper, mArchiveHelper and the
        // refresh layout.
        checkForNotification();

    }


    public void updateFilterSet(boolean isFilterSet) {
        this.isFilterSet = isFilterSet;
    }

    public void updateFilterText(boolean isFilterApplied) {


        // getString and getActivity need an attached fragment, so nothing changes while it is
        // detached.
        if (isAdded()) {
            String filter = getString(R.string.newsletter_filter);

            // An applied filter shows the label with a trailing asterisk in bold, and a cleared
            // filter shows the plain label in regular weight.
            if (isFilterApplied) {
                mTextFilter.setText(filter + "*");
                mTextFilter.setTypeface(ResourcesCompat.getFont(getActivity(), R.font.sf_pro_text_bold));
            } else {
                mTextFilter.setText(filter);
                mTextFilter.setTypeface(ResourcesCompat.getFont(getActivity(), R.font.sf_pro_text_regular));
            }

        }
    }


    /**
     * setting views for menu items in toolbar
     */
    private void initToolbarItemViews() {

        Toolbar toolbar = (Toolbar) findView(R.id.app_bar);

        mTextFilter = (TextView) toolbar.findViewById(R.id.textview_toolbar_item1);

        // The label starts in the unfiltered state, whatever filter was chosen before the view was
        // rebuilt.
        updateFilterText(false);

        mTextFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The labels load from the database and arrive in onLabelLoaded, which then opens
                // the filter dialog.
                mHelper.loadLabelFromDatabase(NewsLetterFragment.this);

            }
        });
        mTextSelectAll = (TextView) toolbar.findViewById(R.id.textview_toolbar_item2);
        mTextSelectAll.setText(getString(R.string.select_all));
        mTextSelectAll.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mArchiveHelper.selectAllItems();
            }
        });
    }

    private void initViews() {



        initToolbarItemViews();



        mHelper = NewsLetterHelper.getInstance(getActivity());
        mSwipeRefreshLayout = (SwipeRefreshLayout) findView(R.id.refresh_list);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // The search field shows on the newsletters, not on the reports that share the layout.
        findView(R.id.layout_search_view_header).setVisibility(View.VISIBLE);
        View editSearch = findView(R.id.layout_search_view_header).findViewById(R.id.edit_text_search);
        // Turning off touch focus makes a tap on the field open SearchActivity instead of the
        // keyboard.
        editSearch.setFocusableInTouchMode(false);
        editSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 0 is not the archive code, so when search returns onActivityResult
                // only redraws the list.
                startActivityForResult(new Intent(getActivity(), SearchActivity.class).putExtra("whichClass", 1), 0);
            }
        });

        // The first load comes from the helper and reports back through onDataLoaded.
        mHelper.loadData(this);

        filterNewsletters = new ArrayList<>();

    }

    @Override
    public void onRefresh() {
        // A pull refresh always goes through the documents check, which then leads on to the
        // newsletter request.
        checkForDocumentsHitApi();
    }

    /**
     * If the documents module is enabled, documents are fetched first and the newsletters afterwards
     */
    private void checkForDocumentsHitApi() {

        if (NavigationMenuUtils.FRAGMENT_DOCUMENTS_STATUS && NetworkUtil.getConnectivity(getActivity(), false)) {
            // When this request completes or fails, onRequestCompleted or onRequestFailed calls
            // hitNewsletterApi, so the newsletters are always fetched after the documents.
            RequestApi.getInstance().getDocuments(this, getActivity(), DocumentHelper.getInstance(getActivity()).getTimeStamp(), 1);
        } else {
            hitNewsletterApi();
        }
    }

    /**
     * Fetches newsletters newer than the last stored timestamp
     */
    private void hitNewsletterApi() {

        if (!isLoading && NetworkUtil.getConnectivity(getActivity(), false)) {
            isLoading = true;
            // New data replaces any filtered view, so the filter choices are cleared and the list
            // is marked unfiltered before the request.
            clearFilters();
            mArchiveHelper.setIsFilterList(false);
            RequestApi.getInstance().getNewsLetter(this, getActivity(), mHelper.getLastTimeStamp(), 1);
        } else {
            // If a request is already running or the device is offline, the spinner stops and a
            // pending notification jump is dropped.
            isFromNotification = false;
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Check whether news letter fragment is open from notification
     * In that case, document module should be update
     */
    private void checkForNotification() {
        isFromNotification = UtilityFunctions.isFromNotification(getArguments());
        if (isFromNotification) {
            // The item is opened by moveToDetail once the newsletter request that this refresh
            // leads to has completed.
            checkForDocumentsHitApi();
        }
    }

    /**
     * Get details from notification to open related data
     */
    private void moveToDetail() {
        if (isFromNotification) {
            hidePorogressDialog();
            isFromNotification = false;
            // A module id of -1 means the arguments carry no item, so no detail screen is opened.
            int moduleId = UtilityFunctions.getModuleItemID(getArguments());

            if (moduleId != -1) {
                mArchiveHelper.moveWithNotification(moduleId);
            }
        }
    }

    // Shows the loader for mark-read requests and for newsletter requests started from a notification
    @Override
    public <T> void onRequestStarted(BaseTask<T> task) {
        if (task.getTag().toString().contains("https://admin.backend.example/rest/user/mark-read")) {
            showProgressDialog();
        }
        // For a newsletter list request, the loader is shown only when the screen was opened from
        // a notification.
        if (task.getTag().toString().contains("https://admin.backend.example/rest/newsletters/list?timestamp=") && isFromNotification) {
            showProgressDialog();
        }
    }

    // A finished documents request triggers the newsletter request; other requests except mark-read refresh the list
    @Override
    public <T> void onRequestCompleted(BaseTask<T> task) {
        // isLoading is cleared before the view check, so a detached fragment can still start a
        // later request.
        if (task.getTag().toString().contains("https://admin.backend.example/rest/newsletters/list?timestamp=")) {
            isLoading = false;
        }
        // Results can arrive after the fragment has lost its activity or view; nothing else is
        // touched then.
        if (getActivity() == null || getView() == null)
            return;

        if (task.getTag().toString().contains("https://admin.backend.example/rest/documents/list2?timestamp=")) {
            hitNewsletterApi();
        } else if (!task.getTag().toString().contains("https://admin.backend.example/rest/user/mark-read")) {
            // This branch takes every completed request except documents and mark-read, including
            // the newsletter list; the list redraws unfiltered before moveToDetail so that the
            // notified item is already in the data.
            isLoading = false;
            mSwipeRefreshLayout.setRefreshing(false);
            mArchiveHelper.onDataChanged();
            mArchiveHelper.setIsFilterList(false);
            moveToDetail();
        } else {
            // A completed mark-read request only hides the loader that onRequestStarted showed.
            hidePorogressDialog();
        }
    }

    @Override
    public <T> void onRequestFailed(BaseTask<T> task) {
        if (task.getTag().toString().contains("https://admin.backend.example/rest/newsletters/list?timestamp=")) {
            isLoading = false;
        }
        // As in onRequestCompleted, the rest touches views and needs the fragment attached.
        if (getActivity() == null || getView() == null)
            return;

        if (task.getTag().toString().contains("https://admin.backend.example/rest/documents/list2?timestamp=")) {
            // A failed documents request still leads on to the newsletter request.
            hitNewsletterApi();
        } else {
            // Any other failure, mark-read included, stops the spinner and the loader and drops a
            // pending notification jump.
            isLoading = false;
            mSwipeRefreshLayout.setRefreshing(false);
            hidePorogressDialog();
            isFromNotification = false;
        }
    }

    @Override
    public void onDataLoaded(String type) {


        if (mArchiveHelper != null) {
            // A full data load always shows the list as unfiltered, even if a filter was
            // submitted.
            mArchiveHelper.setIsFilterList(false);
            mArchiveHelper.onDataChanged();
        }


    }


    /**
     * Showing Menu options handlers
     *
     * @param menu     instance
     * @param inflater instance
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_journals, menu);
        // Done shows only in selection mode, and multiple selection shows only outside it and only
        // when the list has at least one item.
        menu.findItem(R.id.done).setVisible(mArchiveHelper.getIsMark());
        menu.findItem(R.id.multiple_selection).setVisible(!mArchiveHelper.getIsMark() && mArchiveHelper.getCount() > 0);

        refreshStateForToolbarLeftItems();

    }

    /**
     * refresh label for left items on toolbar
     */
    private void refreshStateForToolbarLeftItems() {

        // The filter label and the select-all label share one toolbar slot, and the selection mode
        // decides which one is visible.
        if (!mArchiveHelper.getIsMark()) {
            mTextFilter.setVisibility(View.VISIBLE);
            mTextSelectAll.setVisibility(View.GONE);

        } else {
            mTextFilter.setVisibility(View.GONE);
            mTextSelectAll.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Handling menu item clicks of toolbar
     *
     * @param item instance
     * @return response
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case R.id.done:
                // Pull-to-refresh is turned off while selecting and turned back on when done is
                // tapped.
                mSwipeRefreshLayout.setEnabled(true);
                mArchiveHelper.performDoneMenuItemClick();
                break;
            case R.id.multiple_selection:

                mSwipeRefreshLayout.setEnabled(false);
                mArchiveHelper.performCheckMenuItemClick();

                break;

        }
        // Both cases still fall through to the superclass, so its return value is used.
        return super.onOptionsItemSelected(item);
    }

    private void showFilterDialog() {
        if (getActivity() == null) {
            return;
        }
        final Dialog dialog = new Dialog(getActivity(), R.style.CustomDialogTheme);
        dialog.setContentView(R.layout.dialog_filter_newsletter);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        // The dialog is 90 percent of the device width; for example, 1080 px gives (1080 / 100) *
        // 90 = 972.
        int mWidth = (int) (((float) getDeviceWidth(getActivity()) / (float) 100) * 90);
        final FrameLayout parent = (FrameLayout) dialog.findViewById(R.id.frame_layout_container);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(mWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
        parent.setLayoutParams(params);
        RecyclerView filterList = (RecyclerView) dialog.findViewById(R.id.filter_label);
        filterList.setLayoutManager(new LinearLayoutManager(getActivity()));
        filterList.addItemDecoration(new DividerItemDecoration(getActivity()));
        final NewsletterFilterAdapter mAdapter = new NewsletterFilterAdapter(getActivity(), filterNewsletters);
        filterList.setAdapter(mAdapter);

        dialog.findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Example: with 5 labels and 2 selected, isFilterSet is true and 2 differs from 5,
                // so the 2 names are loaded as a filtered list; with none or all 5 selected, the
                // full list is reloaded instead.
                isFilterSet = setData(mAdapter.getFilterList()).size() > 0;
                if (isFilterSet && mAdapter.getFilterList().size() != setData(mAdapter.getFilterList()).size()) {

                    mHelper.setLoadFilteredListListener(NewsLetterFragment.this, setData(mAdapter.getFilterList()));

                } else {

                    mHelper.loadData(NewsLetterFragment.this);
                }


                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Returns the label names of the selected entries, in list order; an empty input gives an
     * empty list.
     */
    private ArrayList<String> setData(ArrayList<NewsLettersJsonModel.FilterNewsletter> data) {
        ArrayList<String> filterData = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {

            if (data.get(i).isSelected) {
                filterData.add(data.get(i).label_name);
            }

        }

        return filterData;
    }

    @Override
    public void onLabelLoaded(ArrayList<NewsLettersJsonModel.NewsLetter> data) {



        // A null result leaves the current choices unchanged and opens no dialog.
        if (data == null) {
            return;
        }


        // The previous selections are keyed by label id, so a reload keeps what the user had
        // ticked.
        HashMap<Object, NewsLettersJsonModel.FilterNewsletter> hashMap = new HashMap<Object, NewsLettersJsonModel.FilterNewsletter>();



        for (int i = 0; i < filterNewsletters.size(); i++) {
            if (filterNewsletters.get(i).isSelected) {
                hashMap.put(filterNewsletters.get(i).id, filterNewsletters.get(i));
            }
        }

        filterNewsletters.clear();

        // One row is added for each element of data, so several entries with the same label give
        // repeated rows.
        for (int i = 0; i < data.size(); i++) {

            NewsLettersJsonModel.FilterNewsletter mNewsletter = new NewsLettersJsonModel.FilterNewsletter();
            mNewsletter.color_code = data.get(i).label_details.color_code;
            mNewsletter.id = data.get(i).label_details.id;
            mNewsletter.label_name = data.get(i).label_details.label_name;


            // Example: a label with id 7 that was selected before and appears again stays
            // selected, and labels not seen before start unselected.
            mNewsletter.isSelected = hashMap.containsKey(mNewsletter.id) && hashMap.get(mNewsletter.id).isSelected;


            filterNewsletters.add(mNewsletter);

        }

        // An empty label list shows a short message instead of an empty dialog.
        if (filterNewsletters.size()>0) {
            showFilterDialog();
        } else {
            showToastShort(getResources().getString(R.string.no_filter_data));
        }
    }

    @Override
    public void onFilteredListLoaded(ArrayList<NewsLettersJsonModel.NewsLetter> data) {

        // The filtered rows replace the shown list, and isFilterSet from the last submit tells the
        // helper whether the view is filtered.
        mArchiveHelper.setFilteredData(data);
        mArchiveHelper.setIsFilterList(isFilterSet);


    }

    public void clearFilters() {

        // The list is null until initViews has run, so the check avoids clearing a list that does
        // not exist yet.
        if (filterNewsletters != null) {
            filterNewsletters.clear();
        }

    }
}

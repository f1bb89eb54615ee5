/*
 * Shows deals held by DealHelper in a list and lets the user search, sort and filter them. Sort
 * choices are made in a bottom dialog, and ticking the distance option first runs the permission,
 * device-location and location-fetch callbacks. Filter choices come back from DealsFilterActivity
 * through onActivityResult. Both sort and filter paths pass the filter, sort and location to
 * DealHelper.getFilteredAndSortedDeals, whose result arrives in onDataLoaded and replaces the
 * adapter list. Pull-to-refresh starts a deals network request whose start, completion and failure
 * callbacks drive isLoading and the progress indicators, while typing in the search box filters
 * the adapter in place.
 */
package com.app.twoway.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.twoway.R;
import com.app.twoway.activity.DealDetailActivity;
import com.app.twoway.activity.DealsFilterActivity;
import com.app.twoway.adapter.DealsAdapter;
import com.app.twoway.data.NavListStringData;
import com.app.twoway.database.deal.DealHelper;
import com.app.twoway.listener.ItemClickListener;
import com.app.twoway.listener.OnDataLoadListener;
import com.app.twoway.listener.PermissionListener;
import com.app.twoway.listener.SearchListener;
import com.app.twoway.location.LocationTracker;
import com.app.twoway.network.api.AppRequest;
import com.app.twoway.network.api.BaseTask;
import com.app.twoway.network.api.RequestApi;
import com.app.twoway.object.DealFilterModel;
import com.app.twoway.object.DealModel;
import com.app.twoway.object.DealSortingModel;
import com.app.twoway.util.NetworkUtil;
import com.app.twoway.views.DividerItemDecoration;

import java.util.ArrayList;

public class DealsFragment extends BaseFragment implements AppRequest, SwipeRefreshLayout.OnRefreshListener,
        LocationTracker.OnLocationFetchListener, LocationTracker.OnLocationEnableListener, View.OnClickListener,
        PermissionListener, ItemClickListener, SearchListener, OnDataLoadListener {
    private RecyclerView recyclerView;
    private DealsAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private TextView tvNoData;
    private Dialog mSortingDialog;
    /**
     * Holds the sort that is actually applied; the dialog checkboxes are only copied into it when
     * Apply is pressed.
     */
    private DealSortingModel mSortingModel; //Default Latest Sort
    private EditText etSearch;
    private LocationTracker locationTracker;
    private DealHelper mDealHelper;
    private DealFilterModel mFilterModel;
    /**
     * These exist only after showSortDialog has run, so the location callbacks that touch
     * chkDistance assume the dialog was opened first.
     */
    private AppCompatCheckBox chkDiscount, chkDistance, chkLatest;
    /**
     * Set by a location fetch or a near-by filter, and cleared when distance sorting is not
     * applied, so DealHelper only gets a location when it can be used.
     */
    private Location mCurrentLocation;
    /**
     * Guards fetchDeals so a second pull-to-refresh does not start another request while one is
     * running.
     */
    private boolean isLoading;
    private ImageView ivSearchClear;
    private View searchView;

    public DealsFragment() {
        // Required empty public constructor
    }


    public static DealsFragment newInstance() {
        return new DealsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
        mDealHelper = DealHelper.getInstance(getActivity());
        // The helper reports loaded data back through this fragment; the listener is removed again
        // in onDestroy.
        mDealHelper.setDataLoadedListener(this);
        mFilterModel = new DealFilterModel();
    }

    @Override
    public void onDestroy() {
        // Clearing the listener stops the helper from calling back into a fragment that is being
        // destroyed.
        mDealHelper.setDataLoadedListener(null);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        restartApp();
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_deals, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1247 is the request code used when opening DealsFilterActivity from the filter icon.
        if (requestCode == 1247 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                mFilterModel = data.getParcelableExtra("filter_data");
                // A near-by filter forces distance sort and takes the location picked in the
                // filter screen, replacing any sort chosen in the dialog.
                if (mFilterModel != null && mFilterModel.locationOption == mDealHelper.LOCATION_NEAR_BY) {
                    mSortingModel.isDistanceSort = true;
                    mSortingModel.isDiscountSort = mSortingModel.isLatestSort = false;
                    mCurrentLocation = mFilterModel.currentLocation;
                }
                showProgressDialog();
                mDealHelper.getFilteredAndSortedDeals(mFilterModel, mSortingModel, mCurrentLocation, this);
            }
        } else if (requestCode == 1248 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                int position = data.getIntExtra("position", -1);
                String keyId = data.getStringExtra("key_id");
                // Defaults of -1 and 0 are passed straight on to the adapter when the extras are
                // missing.
                long dealActivatedTime = data.getLongExtra("deal_activated_time", 0);
                if (adapter != null)
                    adapter.updateDealActivatedTime(position, keyId, dealActivatedTime);
            }
        }
    }

    private void initView(View view) {
        mSortingModel = new DealSortingModel();
        // The starting sort is latest-first, with discount and distance off.
        mSortingModel.setSorting(false, false, true);
        Toolbar toolBar = view.findViewById(R.id.tool_bar);
        String menuName = NavListStringData.getInstance(getActivity()).getDealString();
        TextView title = toolBar.findViewById(R.id.title);
        title.setText(TextUtils.isEmpty(menuName) ? getString(R.string.menu_deals) : menuName);
        toolBar.findViewById(R.id.iv_sort).setOnClickListener(this);
        toolBar.findViewById(R.id.iv_filter).setOnClickListener(this);
        toolBar.findViewById(R.id.iv_search).setOnClickListener(this);
        swipeRefreshLayout = view.findViewById(R.id.refresh_list);
        swipeRefreshLayout.setOnRefreshListener(this);
        ivSearchClear = view.findViewById(R.id.iv_view_cross);
        ivSearchClear.setOnClickListener(this);
        recyclerView = view.findViewById(R.id.rv_deals);
        tvNoData = view.findViewById(R.id.empty_view);
        tvNoData.setVisibility(View.GONE);
        locationTracker = new LocationTracker(getActivity());
        locationTracker.setLocationListener(this);
        setRecyclerViewAdapter();
        setSearch(view);
    }

    private void setSearch(View v) {
        searchView = v.findViewById(R.id.search_view);
        // The tag records whether the search bar is open: true after the search icon is tapped,
        // false after cancel.
        searchView.setTag(false);
        v.findViewById(R.id.cancel_text).setOnClickListener(this);
        etSearch = v.findViewById(R.id.edit_text_search);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyBoard(getActivity());
                }
                // Returning false lets the default editor action handling still run after the
                // keyboard is hidden.
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    ivSearchClear.setVisibility(View.INVISIBLE);
                } else {
                    ivSearchClear.setVisibility(View.VISIBLE);
                }
                // The adapter filters its list in place; the outcome comes back through
                // onSearchedData, which shows or hides the empty view.
                if (s != null)
                    adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }

        });
    }

    private void updateNoDataView(boolean isEmptyData) {
        tvNoData.setVisibility(isEmptyData ? View.VISIBLE : View.GONE);
    }


    private void setRecyclerViewAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), R.color.divider_ececec);
        recyclerView.addItemDecoration(itemDecoration);
        // The list starts from whatever deals the helper already holds, so the screen can show
        // data before any refresh.
        ArrayList<DealModel.DealsModel> dealList = mDealHelper.getDealsData();
        adapter = new DealsAdapter(getActivity(), mDealHelper, dealList, this, this);
        updateNoDataView(dealList == null || dealList.size() <= 0);
        recyclerView.setAdapter(adapter);
    }


    /*
     * Shows the sorting dialog
     * */
    public void showSortDialog() {
        mSortingDialog = new Dialog(getActivity(), R.style.CustomDialogTheme);
        mSortingDialog.setContentView(R.layout.layout_deals_sort);
        mSortingDialog.setCanceledOnTouchOutside(false);
        Window mWindow = mSortingDialog.getWindow();
        mWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (null != mWindow) {
            mWindow.setGravity(Gravity.BOTTOM);
        }

        mSortingDialog.findViewById(R.id.rl_discount).setOnClickListener(this);
        mSortingDialog.findViewById(R.id.rl_distance).setOnClickListener(this);
        mSortingDialog.findViewById(R.id.rl_latest).setOnClickListener(this);
        mSortingDialog.findViewById(R.id.tv_apply).setOnClickListener(this);

        chkDiscount = (AppCompatCheckBox) mSortingDialog.findViewById(R.id.chk_discount);
        chkDistance = (AppCompatCheckBox) mSortingDialog.findViewById(R.id.chk_distance);
        chkLatest = (AppCompatCheckBox) mSortingDialog.findViewById(R.id.chk_latest);

        // The checkboxes are seeded from the applied sort, so reopening the dialog shows the
        // current choice rather than the last unapplied one.
        updateSorting();

        chkLatest.setOnClickListener(this);
        chkDiscount.setOnClickListener(this);
        chkDistance.setOnClickListener(this);

        mSortingDialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSortingDialog.dismiss();
            }
        });
        mSortingDialog.show();
    }

    /**
     * Checks exactly the given options, so the three checkboxes act like a radio group.
     */
    public void setSortOption(boolean isDiscount, boolean isDistance, boolean isLatest) {
        chkDiscount.setChecked(isDiscount);
        chkDistance.setChecked(isDistance);
        chkLatest.setChecked(isLatest);
    }

    private void updateSorting() {
        chkDiscount.setChecked(mSortingModel.isDiscountSort);
        chkDistance.setChecked(mSortingModel.isDistanceSort);
        chkLatest.setChecked(mSortingModel.isLatestSort);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_sort:
                showSortDialog();
                break;

            case R.id.iv_filter: {
                Bundle bundle = new Bundle();
                bundle.putParcelable("filter_data", mFilterModel);
                switchActivityForResultWithData(DealsFilterActivity.class, bundle, 1247);
            }
            break;

            case R.id.iv_search: {
                searchView.setVisibility(View.VISIBLE);
                searchView.setTag(true);
                if (getView() != null) getView().invalidate();
            }
            break;

            case R.id.cancel_text:
                etSearch.setText("");
                hideKeyBoard(getActivity());
                searchView.setVisibility(View.GONE);
                searchView.setTag(false);
                break;

            case R.id.iv_view_cross:
                etSearch.setText("");
                break;

            case R.id.rl_discount:
                // Tapping a whole row is routed through the checkbox click, so rows and checkboxes
                // share one handler.
                chkDiscount.performClick();
                break;

            case R.id.rl_distance:
                chkDistance.performClick();
                break;

            case R.id.rl_latest:
                chkLatest.performClick();
                break;

            case R.id.chk_discount:
                // A click first toggles the box itself. Resetting all three here keeps discount
                // checked even when the user clicks it while it is already checked.
                setSortOption(true, false, false);
                break;

            case R.id.chk_distance:
                // Distance is not ticked here. It is ticked only after the permission,
                // device-location and location-fetch steps succeed in onLocationChanged, and any
                // failing step unchecks it.
                checkLocationPermission(this, this);
                break;

            case R.id.chk_latest:
                setSortOption(false, false, true);
                break;

            case R.id.tv_apply: {
                mSortingModel.setSorting(chkDiscount.isChecked(), chkDistance.isChecked(), chkLatest.isChecked());
                // Dropping the location when distance is off stops an earlier fix from reaching
                // DealHelper with another sort.
                if (!chkDistance.isChecked())
                    mCurrentLocation = null;
                if (mSortingDialog != null)
                    mSortingDialog.dismiss();
                showProgressDialog();
                mDealHelper.getFilteredAndSortedDeals(mFilterModel, mSortingModel, mCurrentLocation, this);
            }
            break;

            default:
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position, Object data) {
        Bundle bundle = new Bundle();
        // The clicked item is expected to be a DealsModel. Its position is passed along so the
        // result for 1248 can update that row.
        bundle.putParcelable("data", (DealModel.DealsModel) data);
        bundle.putInt("position", position);
        switchActivityForResultWithData(DealDetailActivity.class, bundle, 1248);
    }

    @Override
    public void onDataLoaded(String type) {

        // Only the no-data variant for "deals" stops the refresh spinner, and only while the
        // fragment is attached.
        if (type.equals("deals") && isAdded()) {
            // Posting to the main looper keeps view updates on the UI thread, whatever thread the
            // helper uses to call back.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    swipeRefreshLayout.setRefreshing(false);
                }
            });
        }
    }

    @Override
    public void onDataLoaded(String type, Object data) {
        if (type.equals("deals") && isAdded()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // The new list replaces the adapter's data. A null or empty list shows the
                    // empty view, and the progress dialog from sort or filter is hidden.
                    ArrayList dealList = (ArrayList) data;
                    adapter.setDataList(dealList);
                    updateNoDataView(dealList == null || dealList.size() <= 0);
                    hidePorogressDialog();
                }
            });
        }
    }

    @Override
    public void onSearchedData(boolean isFound, Object data) {
        updateNoDataView(!isFound);
    }

    @Override
    public void isPermissionGranted(boolean flag, Exception e) {
        if (flag) {
            // With permission granted, the next step is checking that device location is switched
            // on, which answers through isLocationEnable.
            locationTracker.checkDeviceLocation(this);
        } else {
            chkDistance.setChecked(false);
        }
    }

    @Override
    public void isLocationEnable(boolean flag, Exception e) {
        if (flag) {
            showProgressDialog();
            // The progress dialog shown here is hidden in onLocationChanged when a fix or null
            // arrives.
            locationTracker.startLocationTracking(false);
        } else {
            chkDistance.setChecked(false);
            locationTracker.showDeviceLocationEnableDialog(e);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        hidePorogressDialog();
        if (location != null) {
            mCurrentLocation = location;
            // A fix switches the dialog to distance only. The sort is still not applied until
            // Apply is pressed.
            setSortOption(false, true, false);
        } else {
            chkDistance.setChecked(false);
            mCurrentLocation = null;
        }
    }

    private void fetchDeals() {
        // Without a connection, or with a request already running, only the spinner is stopped and
        // nothing is fetched.
        if (!isLoading && NetworkUtil.getConnectivity(getActivity(), false)) {
            isLoading = true;
            // The helper's timestamp is sent with the request, so the server call is tied to the
            // data the helper already holds.
            RequestApi.getInstance().getDeals(this, getActivity(), mDealHelper.getTimeStamp());
        } else {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        fetchDeals();
    }

    /**
     * The filter is reset in place and the sort model is recreated, so later sort or filter calls
     * start from the defaults.
     */
    private void clearFilterAndSorting() {
        mFilterModel.resetFilter();
        mSortingModel = new DealSortingModel();
        mCurrentLocation = null;
    }

    @Override
    public void updatedFragment(String msg) {

    }

    @Override
    public <T> void onRequestStarted(BaseTask<T> baseTask) {
        // Callbacks are matched by request tag, so responses to other requests sharing this
        // listener are ignored.
        if (baseTask.getRequestTag().equals("https://admin.backend.example/rest/deals/list?timestamp=")) {
            isLoading = true;
        }
    }

    @Override
    public <T> void onRequestCompleted(BaseTask<T> baseTask) {
        if (baseTask.getRequestTag().equals("https://admin.backend.example/rest/deals/list?timestamp=")) {
            hidePorogressDialog();
            isLoading = false;
            // After a completed deals request, any filter, sort and location chosen earlier are
            // dropped.
            clearFilterAndSorting();
        }
    }

    @Override
    public <T> void onRequestFailed(BaseTask<T> baseTask) {
        if (baseTask.getRequestTag().equals("https://admin.backend.example/rest/deals/list?timestamp=")) {
            hidePorogressDialog();
            isLoading = false;
            // On failure the spinner is stopped here, because no onDataLoaded callback arrives to
            // stop it.
            swipeRefreshLayout.setRefreshing(false);
        }
    }
}

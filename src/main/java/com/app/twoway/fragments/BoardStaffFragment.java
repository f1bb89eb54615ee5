/*
 * Shows the board or staff directory, chosen by setData's flag, with a header description taken
 * from the first branding-guidelines record. setData must run after the view exists, because
 * initViews finds its views through findView. It wires the adapter and asks BoardAndStaffHelper to
 * load cached data; that load's onDataLoaded callback redraws the list and immediately calls
 * onRefresh. onRefresh requests both the board-and-staff changes since the helper's last timestamp
 * and the branding guidelines. A finished guidelines request rebinds the header, and a finished
 * list request redraws the list and stops the spinner.
 */
package com.app.twoway.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.twoway.R;
import com.app.twoway.activity.BoardAndStaffActivity;
import com.app.twoway.adapter.BoardAndStaffListAdapter;
import com.app.twoway.database.BoardAndStaff.BoardAndStaffHelper;
import com.app.twoway.database.about.BrandingGuidelinesHelper;
import com.app.twoway.listener.OnDataLoadListener;
import com.app.twoway.network.api.AppRequest;
import com.app.twoway.network.api.BaseTask;
import com.app.twoway.network.api.RequestApi;
import com.app.twoway.object.BrandingGuidelinesJsonModel;
import com.app.twoway.util.NetworkUtil;

import java.util.ArrayList;

public class BoardStaffFragment extends BaseFragment implements
        AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener,
        OnDataLoadListener, AppRequest {
    private TextView mEmptyTextView;
    private BoardAndStaffListAdapter mListAdapter;
    private BoardAndStaffHelper mHelper;
    /**
     * Blocks overlapping refreshes. It is set only when the cached list is empty and is cleared
     * when a request completes or fails.
     */
    private boolean isLoading;
    /**
     * True for staff and false for board. It selects staff_desc or board_desc for the header and
     * is passed to the adapter.
     */
    private boolean mIsStaff;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private TextView mHeaderDescription;
    
    public BoardStaffFragment() {
        // empty constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        restartApp();
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_board_staff, container,
                false);
    }

    /**
     * Entry point to call after the view is inflated; called earlier, findView returns null and
     * the setup cannot run.
     */
    public void setData(boolean isStaff) {
        mIsStaff = isStaff;
        initViews();
    }

    public void handleEmptyCase(int visibility) {
        mEmptyTextView.setVisibility(visibility);
    }

    private void initViews() {
        mEmptyTextView = (TextView) findView(R.id.empty_view);
        // set adapter to listview ;
        final ListView listView = (ListView) findView(R.id.list);
        View headerView = findView(R.id.layout_header_contacts);
        // The header view's name TextView is reused to show the description text.
        mHeaderDescription = headerView.findViewById(R.id.name);
        setHeaderDescription();
        mListAdapter = new BoardAndStaffListAdapter(getActivity(), mIsStaff, this);
        listView.setAdapter(mListAdapter);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findView(R.id.refresh_list);
        mHelper = BoardAndStaffHelper
                .getInstance(getActivity());
        // Asynchronous cache load; its onDataLoaded callback triggers the first network refresh.
        mHelper.loadData(this);
        listView.setOnItemClickListener(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        Bundle data = new Bundle();
        // id and user_id let BoardAndStaffActivity find the member. The new screen slides in from
        // the bottom while this one stays in place.
        data.putInt("id",mListAdapter
                .getItem(position).id);
        data.putInt("user_id",mListAdapter
                .getItem(position).user_id);
        switchActivity(getActivity(),
                BoardAndStaffActivity.class, data);
        getActivity().overridePendingTransition(R.anim.bottom_to_top, R.anim.stay);
    }

    @Override
    public <T> void onRequestStarted(BaseTask<T> task) {

    }

    @Override
    public <T> void onRequestCompleted(BaseTask<T> task) {
        // A finished list request clears isLoading even when the view is gone, so a later
        // onRefresh is not blocked.
        if (task.getTag().toString().equalsIgnoreCase("https://admin.backend.example/rest/boardstaff/list?timestamp=")) {
            isLoading = false;
        }
        if (getActivity() == null || getView() == null) {
            return;
        }

        // A finished guidelines request only rebinds the header; it leaves the list and the
        // spinner alone.
        if(task.getTag().toString().equalsIgnoreCase("https://admin.backend.example/rest/branding-guidelines/index?timestamp=")){
            setHeaderDescription();
            return;
        }

        // Any other finished request is treated as a list update: the list is redrawn from the
        // helper's data and the refresh spinner stops.
        isLoading = false;
        mListAdapter.onDataChanged();
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public <T> void onRequestFailed(BaseTask<T> task) {
        if (task.getTag().toString().equalsIgnoreCase("https://admin.backend.example/rest/boardstaff/list?timestamp=")) {
            isLoading = false;
        }
        // The spinner can only be stopped while the view exists; list requests have already
        // cleared isLoading above.
        if(getView() != null) {
            isLoading = false;
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void updatedFragment(String value) {

    }

    @Override
    public void onRefresh() {
        int size;
        // With cached rows present, isLoading stays false, so another pull can start while
        // requests are running. With an empty cache, size 0, later pulls are refused until the
        // list request ends.
        size = mHelper.getBoardAndStaffList().size();
        // When offline or already loading, nothing is requested and the spinner stops right away.
        if (!isLoading && NetworkUtil.getConnectivity(getActivity(), false)) {
            if (size == 0) {
                isLoading = true;
            }
            RequestApi.getInstance().getBoardAndStaff(this,
                    getActivity(), mHelper.getLastTimeStamp());
            // Guidelines are fetched on every refresh, with a fixed "0" argument, so the header
            // description follows the server.
            RequestApi.getInstance().getBrandingGuideLines(this,
                    getActivity(), "0");
        } else {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onDataLoaded(String dataType) {
       // Ignored once the fragment is detached. Otherwise the cached rows are shown first and
       // updates are then fetched.
       if(getActivity() != null && getView() != null) {
           mListAdapter.onDataChanged();
           onRefresh();
       }
    }

    /**
     * Only the first guidelines record is used; with no records the header stays as it is. An
     * empty description hides the header text.
     */
    private void setHeaderDescription() {
        ArrayList<BrandingGuidelinesJsonModel.BrandingGuidelinesObject> objectList = BrandingGuidelinesHelper.getInstance(getActivity()).getBrandingGuidelinesData();
        if (objectList != null && objectList.size() > 0) {
            BrandingGuidelinesJsonModel.BrandingGuidelinesObject object = objectList.get(0);
            String description;
            if (mIsStaff) {
                description = object.staff_desc;
            } else {
                description = object.board_desc;
            }
            if (TextUtils.isEmpty(description)) {
                mHeaderDescription.setVisibility(View.GONE);
            } else {
                mHeaderDescription.setText(description);
                mHeaderDescription.setVisibility(View.VISIBLE);
            }
        }

    }
}

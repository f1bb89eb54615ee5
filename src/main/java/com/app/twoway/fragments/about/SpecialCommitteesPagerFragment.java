/*
 * Shows the special committees list as one pager page. initList binds the adapter and asks
 * CommitteesHelper to load stored data. onDataLoaded shows the helper's special list and then
 * requests updates since its updated time, and onRequestCompleted reads the special list from the
 * helper again. Becoming visible triggers a request unless isLoading is set, and tapping a row
 * opens CommitteeDetailActivity with committees set to 1.
 */
package com.app.twoway.fragments.about;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.app.twoway.R;
import com.app.twoway.activity.CommitteeDetailActivity;
import com.app.twoway.adapter.CommitteesListAdapter;
import com.app.twoway.database.committees.CommitteesHelper;
import com.app.twoway.fragments.BaseFragment;
import com.app.twoway.listener.OnDataLoadListener;
import com.app.twoway.network.api.AppRequest;
import com.app.twoway.network.api.BaseTask;
import com.app.twoway.network.api.RequestApi;
import com.app.twoway.util.NetworkUtil;

/**
 * A simple {@link Fragment} subclass.
 */
public class SpecialCommitteesPagerFragment extends BaseFragment implements OnDataLoadListener, AppRequest, AdapterView.OnItemClickListener {
    private CommitteesHelper mCommitteesHelper;
    private ListView listView;

    /**
     * Set in onRequestStarted and cleared on completion or failure; setUserVisibleHint skips
     * requests while it is true.
     */
    private boolean isLoading;
    CommitteesListAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        restartApp();
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_committe_viewpager, container, false);
        return  rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initList();
    }

    @Override
    public void updatedFragment(String from) {

    }



    private void initList() {
        listView = (ListView) findView(R.id.list);
        mAdapter = new CommitteesListAdapter(getActivity());
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(this);
        mCommitteesHelper = CommitteesHelper.getInstance(getActivity());
        // Stored data arrives through onDataLoaded, which then starts the server update.
        mCommitteesHelper.loadCommitteesUpdates(this);
    }

    @Override
    public void onDataLoaded(String key) {
        if ((getActivity() != null) && (getView() != null)) {
            // Stored special-committee data is shown before the update request, which passes the
            // helper's updated time.
            mAdapter.onDataChanged(mCommitteesHelper.getSpecialCommitteesData());
            if (mCommitteesHelper != null) {
                RequestApi.getInstance().getCommittees(this, getActivity(), mCommitteesHelper.getUpdatedTime());
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Unlike the general page, this check relies on the flag set in onRequestStarted rather
        // than on setting it before the request.
        if (isVisibleToUser&&!isLoading) {
            //Api request
            if (NetworkUtil.getConnectivity(getActivity(),false)) {

                // Before initList runs, the helper is null and no request is made.
                if (mCommitteesHelper != null) {
                    RequestApi.getInstance().getCommittees(this, getActivity(), mCommitteesHelper.getUpdatedTime());
                }
            }
        }
    }

    @Override
    public <T> void onRequestStarted(BaseTask<T> task) {
        isLoading=true;
    }

    @Override
    public <T> void onRequestCompleted(BaseTask<T> task) {
        if ((getActivity() != null) && (getView() != null)) {
            if (mAdapter!=null) {
                if (mCommitteesHelper != null) {
                    // The adapter is refilled from the helper's special list, not from the task's
                    // response.
                    mAdapter.onDataChanged(mCommitteesHelper.getSpecialCommitteesData());
                }
            }
        }
        // Cleared even without a view, so visibility can trigger a request later.
        isLoading=false;
    }

    @Override
    public <T> void onRequestFailed(BaseTask<T> task) {
        isLoading=false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // 1 here against 0 on the general page, along with the row position, goes to
        // CommitteeDetailActivity.
        bundle.putInt("committees", 1);
        bundle.putInt("position", position);
        switchActivityWithData(CommitteeDetailActivity.class, bundle);
    }
}

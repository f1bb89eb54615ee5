/*
 * Shows the general committees list as one pager page. initList binds the adapter and asks
 * CommitteesHelper to load stored data. onDataLoaded fills the adapter from the helper and then
 * requests server changes since the helper's updated time. onRequestCompleted refills the adapter
 * from the helper. setUserVisibleHint also sends a request when the page becomes visible, guarded
 * by isLoading, and tapping a row opens CommitteeDetailActivity.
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
public class GeneralCommitteesPagerFragment extends BaseFragment implements OnDataLoadListener,
        AppRequest, AdapterView.OnItemClickListener {

    private CommitteesHelper mCommitteesHelper;
    private ListView listView;

    /**
     * Set only in setUserVisibleHint before it sends a request, and cleared on completion or
     * failure; requests sent from onDataLoaded do not set it.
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

    @Override
    public void onDataLoaded(String key) {
        if ((getActivity() != null) && (getView() != null)) {
            // Stored data is shown first; the request that follows passes the helper's updated
            // time so the server can return only later changes.
            mAdapter.onDataChanged(mCommitteesHelper.getGeneralCommitteesData());
            if (mCommitteesHelper != null) {
                RequestApi.getInstance().getCommittees(this, getActivity(), mCommitteesHelper.getUpdatedTime());
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The request is sent only after initList has created the helper; before that, becoming
        // visible sends nothing.
        if (isVisibleToUser&&!isLoading) {
            //Api request
            if (NetworkUtil.getConnectivity(getActivity(),false)) {
                isLoading=true;
                if (mCommitteesHelper != null) {
                    RequestApi.getInstance().getCommittees(this, getActivity(), mCommitteesHelper.getUpdatedTime());
                }
            }
        }
    }

    @Override
    public <T> void onRequestStarted(BaseTask<T> task) {

    }

    @Override
    public <T> void onRequestCompleted(BaseTask<T> task) {
        if ((getActivity() != null) && (getView() != null)) {
            if (mAdapter!=null) {
                if (mCommitteesHelper != null) {
                    // The adapter is refilled from the helper, not from the task's response
                    // object.
                    mAdapter.onDataChanged(mCommitteesHelper.getGeneralCommitteesData());
                }
            }
        }
        // Cleared even when the view is gone, so the next time the page becomes visible a request
        // can be sent again.
        isLoading=false;
    }

    @Override
    public <T> void onRequestFailed(BaseTask<T> task) {
        isLoading=false;
    }



    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // This page passes 0 and the special-committees page passes 1, with the tapped row
        // position, for CommitteeDetailActivity to read.
        bundle.putInt("committees", 0);
        bundle.putInt("position", position);
        switchActivityWithData(CommitteeDetailActivity.class, bundle);

    }

    private void initList() {
        listView = (ListView) findView(R.id.list);
        mAdapter = new CommitteesListAdapter(getActivity());
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(this);
        mCommitteesHelper = CommitteesHelper.getInstance(getActivity());
        mCommitteesHelper.loadCommitteesUpdates(this);
    }
}

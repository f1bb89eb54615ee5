/*
 * Shows one committee's description, an email link and its member list, picking the committee from
 * CommitteesHelper by type (0 general, 1 special) and position. setData must run after the view is
 * inflated. It binds the views, then starts a page-by-page contacts download keyed by each group's
 * latest timestamp, and onRequestCompleted requests the next page while more remain and the device
 * is online. A pull to refresh requests committee updates. Whether that request completes or
 * fails, the helper reloads the committees, and onDataLoaded rebinds the same committee by id and
 * stops the spinner.
 */
package com.app.twoway.fragments;

import android.content.DialogInterface;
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
import com.app.twoway.activity.ContactActivity;
import com.app.twoway.adapter.CommitteeMemberListAdapter;
import com.app.twoway.data.AppConstant;
import com.app.twoway.data.AppPreference;
import com.app.twoway.data.FirebaseAnalyticsConstant;
import com.app.twoway.database.committees.CommitteesHelper;
import com.app.twoway.database.contacts.ContactsHelper;
import com.app.twoway.listener.OnDataLoadListener;
import com.app.twoway.network.api.AppRequest;
import com.app.twoway.network.api.BaseTask;
import com.app.twoway.network.api.RequestApi;
import com.app.twoway.object.CommitteesJsonModel;
import com.app.twoway.object.ContactsJsonModel;
import com.app.twoway.util.NetworkUtil;
import com.app.twoway.util.SortedListHashMap;
import com.app.twoway.util.UtilityFunctions;

import java.util.HashMap;

public class CommitteeFragment extends BaseFragment implements
        AdapterView.OnItemClickListener, AppRequest, AppConstant,
        FirebaseAnalyticsConstant, SwipeRefreshLayout.OnRefreshListener,
        OnDataLoadListener {
    private CommitteeMemberListAdapter mListAdapter;
    /**
     * Set when a committees request starts and cleared in onDataLoaded, so overlapping refreshes
     * are refused.
     */
    private boolean isLoading;
    /**
     * The committee on screen. It stays null when the position is out of range, and then initViews
     * stops before binding anything.
     */
    private CommitteesJsonModel.SpecialCommitteesObj mSpecialCommitteesObj = null;
    private int mCommitteeType;
    /**
     * 1-based page of the contacts download, advanced until it reaches the server's totalpages.
     */
    private int mPageNumber;
    /**
     * Per-group timestamps copied from ContactsHelper and sent with every page request of one
     * download.
     */
    private HashMap<Integer, Integer> mTimeStampHashMap;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private int mPosition;
    private TextView mTextViewHeader;
    private TextView mViewEmail;
    private CommitteesHelper mCommitteesHelper;

    public CommitteeFragment() {
        // empty constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        restartApp();
        // Inflate the layout for this fragment
        return inflater
                .inflate(R.layout.fragment_committee, container, false);
    }

    /**
     * @param committeeType 0 : General Committee , 1 : Special Committee
     */
    public void setData(int committeeType, int position) {
        mCommitteeType = committeeType;
        mPosition = position;
        initViews();

        // Paging restarts at page 1 on each setData. For example, with totalpages 3 it requests
        // pages 1, 2 and 3 in turn.
        mPageNumber = 1;
        mTimeStampHashMap = new HashMap<>();
        mTimeStampHashMap.putAll(ContactsHelper.getInstance(getActivity())
                .getLatestTimeStampOfGroups());
        RequestApi.getInstance().getContactsPagewise(this,
                getActivity(), mPageNumber, mTimeStampHashMap);
    }

    @Override
    public void updatedFragment(String value) {
        // do nothing
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        Bundle data = new Bundle();
        // key_id and user_id identify the member; committees and position let ContactActivity find
        // the same committee.
        data.putInt("key_id", mListAdapter.getItem(position).id);
        data.putInt("user_id", mListAdapter.getItem(position).user_id);
        data.putInt("committees", mCommitteeType);
        data.putInt("position", mPosition);
        switchActivityWithData(ContactActivity.class, data);
        getActivity().overridePendingTransition(R.anim.bottom_to_top, R.anim.stay);
    }

    @Override
    public <T> void onRequestStarted(BaseTask<T> task) {

    }

    @Override
    public <T> void onRequestCompleted(BaseTask<T> task) {

        if (task.getTag().toString()
                .equalsIgnoreCase("https://admin.backend.example/rest/contacts/listv2")) {
            ContactsJsonModel.ContactsResponse response = (ContactsJsonModel.ContactsResponse) task
                    .getResponseObject();

            if (response != null && response.data != null) {

                // The next page is requested only when this page returned updated contacts. An
                // empty page ends the chain even if totalpages is larger.
                if (response.data.contacts != null && response.data.contacts.updated != null
                        && response.data.contacts.updated.size() > 0) {
                    int totalPages = response.data.contacts.totalpages;

                    // fetch the next page while more pages remain
                    if (mPageNumber < totalPages && NetworkUtil.getConnectivity(getActivity(), false)) {
                        mPageNumber++;
                        RequestApi.getInstance().getContactsPagewise(this, getActivity(), mPageNumber, mTimeStampHashMap);
                    }
                }
            }
        } else if (task.getTag().toString().contains("https://admin.backend.example/rest/committees/list?timestamp=")) {
            // Whether the committees request succeeds or fails, the helper reloads the stored
            // committees and reports back through onDataLoaded, which clears isLoading.
            mCommitteesHelper.loadCommitteesUpdates(this);
        }
    }

    @Override
    public <T> void onRequestFailed(BaseTask<T> task) {
        if (task.getTag().toString().contains("https://admin.backend.example/rest/committees/list?timestamp=")) {
            mCommitteesHelper.loadCommitteesUpdates(this);
        }
    }

    private void initViews() {
        mCommitteesHelper = CommitteesHelper.getInstance(getActivity());

        // Both branches read from different maps in the same way; any type other than 0 or 1
        // selects nothing.
        if(mCommitteeType == 1) {
            SortedListHashMap<Integer, CommitteesJsonModel.SpecialCommitteesObj> committees = mCommitteesHelper.getSpecialCommitteesData();
            // The position is checked against the map size; for example, position 3 with 3
            // committees selects none.
            if(committees.size() > mPosition)
                mSpecialCommitteesObj = (CommitteesJsonModel.SpecialCommitteesObj) committees.get(mPosition);
        }else if(mCommitteeType == 0){
            SortedListHashMap<Integer, CommitteesJsonModel.SpecialCommitteesObj> committees = mCommitteesHelper.getGeneralCommitteesData();
            if(committees.size() > mPosition)
                mSpecialCommitteesObj = (CommitteesJsonModel.SpecialCommitteesObj) committees.get(mPosition);
        }

        // With no committee selected, no views, listeners or adapter are set up.
        if(mSpecialCommitteesObj == null){
            return;
        }

        mSwipeRefreshLayout = (SwipeRefreshLayout) findView(R.id.refresh_list);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        final ListView listView = (ListView) findView(R.id.list);
        final View headerView = findView(R.id.layout_header_contacts);
        mTextViewHeader = headerView.findViewById(R.id.name);
        mViewEmail = headerView.findViewById(R.id.email);
        // The email row opens a confirmation before any mail is composed.
        mViewEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAlertDialog();
            }
        });

        setHeaderDescription();
        // set adapter to list
        mListAdapter = new CommitteeMemberListAdapter(
                getActivity(), mSpecialCommitteesObj.members.updated, mCommitteeType);
        listView.setAdapter(mListAdapter);

        listView.setOnItemClickListener(this);
    }

    /**
     * Hides the description when it is empty, but shows the email row whenever a committee is
     * bound.
     */
    private void setHeaderDescription() {
        if (mSpecialCommitteesObj != null) {
            String description = mSpecialCommitteesObj.description;
            if (TextUtils.isEmpty(description)) {
                mTextViewHeader.setVisibility(View.GONE);
            } else {
                mTextViewHeader.setText(description);
                mTextViewHeader.setVisibility(View.VISIBLE);
            }
            mViewEmail.setVisibility(View.VISIBLE);

        }
    }

    private void showAlertDialog() {
        if (mSpecialCommitteesObj != null) {
            // confirm_mail is a format string whose placeholder receives the committee name.
            String message = String.format(getString(R.string.confirm_mail), mSpecialCommitteesObj.name);
            showAlertDialog("", message, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        case DialogInterface.BUTTON_POSITIVE:
                            // Yes composes a mail to the committee's address, passing text built
                            // from inquiry_from and the stored user name.
                            UtilityFunctions.sendMail(getActivity(), mSpecialCommitteesObj.email,
                                    getString(R.string.inquiry_from) + " " + AppPreference.getInstance(getActivity()).getUserName());
                            break;
                        case DialogInterface.BUTTON_NEGATIVE:
                            dialog.dismiss();
                            break;
                    }
                }
            }, getString(R.string.yes), getString(R.string.no), false);
        }
    }

    @Override
    public void onRefresh() {
        // Refused while a request is pending or the device is offline; in that case the spinner is
        // stopped at once.
        if (!isLoading && NetworkUtil.getConnectivity(getActivity(), false)) {
            isLoading = true;
            RequestApi.getInstance().getCommittees(this, getActivity(), mCommitteesHelper.getUpdatedTime());
        } else {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onDataLoaded(String dataType) {
        if (getActivity() == null || getView() == null) {
            return;
        }
        // Only committees loads are handled. The committee is looked up again by id, so a change
        // in its position does not lose it. If it no longer exists, the old data stays on screen
        // but loading still ends.
        if (dataType.equalsIgnoreCase("committees")) {
            CommitteesJsonModel.SpecialCommitteesObj committee = null;
            if(mCommitteeType == 1){
                committee = mCommitteesHelper.getSpecialCommitteeById(mSpecialCommitteesObj.id);
            }else if(mCommitteeType == 0){
                committee = mCommitteesHelper.getGeneralCommitteeById(mSpecialCommitteesObj.id);
            }

            if (committee != null) {
                mSpecialCommitteesObj = committee;
                setHeaderDescription();
                mListAdapter.onDataChanged(mSpecialCommitteesObj.members.updated);
            }
            isLoading = false;
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }
}

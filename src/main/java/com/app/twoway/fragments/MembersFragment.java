/*
 * Shows the member directory as a sticky-header list with search, a side index and a
 * sort-and-filter dialog, and keeps it in sync with the server. Once contacts are loaded,
 * onActivityCreated wires the views and asks ContactsHelper to load local data; onDataLoaded then
 * rebuilds the index and starts a refresh. A refresh fetches base and fleet data first, resets the
 * filters and pages through the contacts endpoint before updateMembersList redraws. The filter
 * state (base id, fleet id, rank and group id sets, sort flags) is shared by the dialog, the
 * search box, addIndexItem and every adapter filterList call.
 */
package com.app.twoway.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.twoway.FlavorConstant;
import com.app.twoway.R;
import com.app.twoway.TwoWayApp;
import com.app.twoway.activity.BaseActivity;
import com.app.twoway.activity.BaseAndEquipmentActivity;
import com.app.twoway.activity.GroupActivity;
import com.app.twoway.activity.RankActivity;
import com.app.twoway.adapter.MembersAdapter;
import com.app.twoway.data.APP;
import com.app.twoway.data.FirebaseAnalyticsConstant;
import com.app.twoway.data.NavListStringData;
import com.app.twoway.database.baseFleet.BaseAndFleetHelper;
import com.app.twoway.database.contacts.ContactsHelper;
import com.app.twoway.listener.KeyboardVisibilityEventListener;
import com.app.twoway.listener.OnDataLoadListener;
import com.app.twoway.network.api.AppRequest;
import com.app.twoway.network.api.BaseTask;
import com.app.twoway.network.api.RequestApi;
import com.app.twoway.object.ContactsJsonModel;
import com.app.twoway.object.JsonModels;
import com.app.twoway.util.KeyboardVisibilityEvent;
import com.app.twoway.util.NetworkUtil;
import com.app.twoway.util.SortedIcelandicCharacter;
import com.app.twoway.util.SortedListHashMap;
import com.app.twoway.views.CustomStickyListHeaderView;
import com.app.twoway.widget.IndexView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Registers itself as the refresh, request, data-load and click listener, so one onClick switch
 * serves both the search header and the filter dialog rows.
 */
public class MembersFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener, OnDataLoadListener, AppRequest, View.OnClickListener, FirebaseAnalyticsConstant {
    MembersAdapter mListAdapter;
    CustomStickyListHeaderView mListView;
    ArrayList<ContactsJsonModel.Contact> mListData;
    SwipeRefreshLayout mSwipeRefreshLayout;
    private boolean isLoading;
    ContactsHelper mHelper;
    LinearLayout mCharacterList;
    private View mHeader;
    private TextView mNoResultFoundTextView;
    private TextView mCancel;
    private ImageView mImageViewCross;
    private EditText mSearchView;
    private TextView mBase, mFleet, mRank, mGroup;
    /**
     * Static, so every instance shares one rank set and one group set; onCreate nulls them and
     * refills them with all known ids, so each new fragment starts with everything selected.
     */
    public static HashSet<Integer> mRankIdHashSet, mGroupIdHashSet;
    /**
     * -1 means no base filter: addContact only rejects contacts when this holds a real id that
     * differs from the contact's base.
     */
    private int mBaseId = -1;
    /**
     * -1 means no fleet filter; otherwise a contact passes when either fleet1 or fleet2 equals
     * this id.
     */
    private int mFleetId = -1;
    /**
     * Set when a contacts response reports display_inactive_users as 0, and consumed and cleared
     * by updateMembersList after it deletes inactive users.
     */
    private boolean inactiveUserToBeDeleted = false;
    /**
     * The per-contact lists below are cleared and rebuilt by each addIndexItem call; the filter
     * dialog hides a section whenever its list is empty.
     */
    ArrayList<Character> mCharacterListData = new ArrayList<>();
    ArrayList<String> mDateList = new ArrayList<>();
    ArrayList<String> mSeniorityNumberList = new ArrayList<>();
    ArrayList<Integer> mBaseList = new ArrayList<>();
    ArrayList<Integer> mRankList = new ArrayList<>();
    ArrayList<Integer> mFleet1List = new ArrayList<>();
    ArrayList<Integer> mFleet2List = new ArrayList<>();
    boolean isAlphabeticSorting = true;
    boolean isFirstNameSorting = true;
    /**
     * Current contacts page; set to 1 before the first page request and advanced until it reaches
     * the server's totalpages.
     */
    private int mPageNumber;
    private Dialog mDialog;
    /**
     * Sent with every page request; it is cleared for a full fetch or filled with the helper's
     * latest group timestamps for an incremental one.
     */
    private HashMap<Integer, Integer> mTimeStampHashMap;
    private final int OPTION_FIRST_NAME = 1;
    private final int OPTION_LAST_NAME = 2;
    private final int OPTION_SENERIOTY = 3;
    /**
     * Holds one of the three OPTION_ values and decides which check mark setSelectedOption shows
     * when the dialog opens.
     */
    private int prevChosenOption = 1;

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {


    }

    /**
     * Handles results for request code 1241, which every filter screen launched from onClick uses.
     * Base and fleet results arrive with data, and the returned position decides which id is
     * updated: 2 sets the base, 3 sets the fleet. With no data, the rank and group labels are
     * rebuilt from the shared static sets. Either way the index and the list are then recomputed.
     * This writes into the dialog's TextViews, so it relies on showDialogToFilterMembers having
     * assigned them.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1241) {
            if (data != null) {
                int result = data.getIntExtra("id", 0);
                int position = data.getIntExtra("position", 0);
                if (position == 2) {
                    mBaseId = result;
                    mBase.setText(BaseAndFleetHelper.getInstance(getActivity()).getmBaseList().getByKey(mBaseId).name);
                } else if (position == 3) {
                    mFleetId = result;
                    mFleet.setText(BaseAndFleetHelper.getInstance(getActivity()).getmFleetList().getByKey(mFleetId).name);
                }
            } else {
                findSelectedRankIdAndGroupIds();
                // Shows "All" when every known rank is selected, otherwise a count; with 12 ranks
                // and 5 selected it reads "5 " followed by the selected string.
                mRank.setText(BaseAndFleetHelper.getInstance(getActivity()).getmRankList().size() == mRankIdHashSet.size() ? getString(R.string.all) : mRankIdHashSet.size() + " " + getString(R.string.selected));
                int selectedGroupSize = mGroupIdHashSet.size();
                // Unlike ranks, an empty group selection is also labelled "All".
                mGroup.setText(selectedGroupSize == BaseAndFleetHelper.getInstance(getActivity()).getmGroupList().size() || selectedGroupSize == 0 ? getString(R.string.all) : mGroupIdHashSet.size() + " " + getString(R.string.selected));
            }
            addIndexItem();
            mListAdapter.filterList(mRankIdHashSet, mGroupIdHashSet, isAlphabeticSorting, mBaseId, mFleetId, isFirstNameSorting);

        }

    }

    /**
     * Nulling the static sets before findSelectedRankIdAndGroupIds forces them to be refilled with
     * every rank and group key, discarding selections left by an earlier instance.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRankIdHashSet = null;
        mGroupIdHashSet = null;
        mTimeStampHashMap = new HashMap<>();
        findSelectedRankIdAndGroupIds();
    }

    @Override
    public void updatedFragment(String url) {
    }

    /**
     * Logs the members screen analytics event each time the view is created, then inflates the
     * layout; all view wiring waits for onActivityCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        restartApp();
        Bundle bundle = new Bundle();
        bundle.putString("item_name", "MEMBERS SCREEN");
        eventAnalytic(bundle, "members_screen");

        return inflater.inflate(R.layout.fragment_members_v3, container, false);
    }

    /**
     * Initialize views related to toolbars.
     */
    private void initToolbarItemViews() {
        Toolbar toolbar = (Toolbar) findView(R.id.app_bar);
        TextView textView = (TextView) toolbar.findViewById(R.id.textview_toolbar_item1);
        textView.setText(getString(R.string.members_sort_and_filter));
        // The sort-and-filter toolbar entry is hidden in the IS_PT flavor, so that build never
        // opens the filter dialog.
        if(FlavorConstant.CURRENT_APP== APP.IS_PT){
            textView.setVisibility(View.GONE);
        }else{
            textView.setVisibility(View.VISIBLE);
        }

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogToFilterMembers();
            }
        });
    }

    /**
     * Sets the title from NavListStringData, falling back to the default members string when it is
     * empty.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initToolbar();
        String membersString=NavListStringData.getInstance(getActivity()).getMembersString();
        setTitle(TextUtils.isEmpty(membersString)?getString(R.string.members):membersString);
        initToolbarItemViews();
        // If contacts are not loaded yet, it shows the empty view and returns before the adapter,
        // helper and listeners are set up, so no data load starts from this call.
        if (!((BaseActivity) getActivity()).isContactsLoaded(getResources().getString(R.string.loading_members_dialog))) {
            findView(R.id.no_member_view).setVisibility(View.VISIBLE);
            return;
        } else {
            findView(R.id.no_member_view).setVisibility(View.GONE);
        }
        mNoResultFoundTextView = (TextView) getView().findViewById(R.id.no_result_found);
        mListData = new ArrayList<>();
        mHelper = ContactsHelper.getInstance(getActivity());
        mListView = (CustomStickyListHeaderView) getView().findViewById(R.id.stickSwipeList);
        mListAdapter = new MembersAdapter(getActivity());
        mListAdapter.setListener(this);
        // Applies the default sort (alphabetic, by first name) before the adapter is attached to
        // the list.
        mListAdapter.sortList(isAlphabeticSorting, isFirstNameSorting);
        mCharacterList = (LinearLayout) getView().findViewById(R.id.character_list);
        mHeader = getView().findViewById(R.id.header);
        mListView.setAdapter(mListAdapter);
        mSwipeRefreshLayout = (SwipeRefreshLayout) getView().findViewById(R.id.refresh_list);
        // Moves the refresh spinner's start and end positions to 80 and 200 pixels, below the
        // search header.
        mSwipeRefreshLayout.setProgressViewOffset(false, 80, 200);
        mImageViewCross = (ImageView) mHeader.findViewById(R.id.img_view_cross);
        mCancel = (TextView) mHeader.findViewById(R.id.cancel_text);
        mSearchView = (EditText) mHeader.findViewById(R.id.edit_text_search);
        mImageViewCross.setOnClickListener(this);
        mCancel.setOnClickListener(this);
        // The search action only hides the keyboard and dims Cancel; returning false leaves the
        // default editor handling in place.
        mSearchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId==EditorInfo.IME_ACTION_SEARCH){
                    hideKeyBoard(getActivity());
                    changeCancelTextColor(R.color.black_50_percent_opacity);

                }
                return false;
            }
        });
        // Every edit refilters the adapter with the typed text and the current filters. The letter
        // index is hidden while a query is present, and the clear cross is hidden while the box is
        // empty.
        mSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (TextUtils.isEmpty(s)) {
                    mImageViewCross.setVisibility(View.INVISIBLE);
                    mCharacterList.setVisibility(View.VISIBLE);


                } else {
                    mCharacterList.setVisibility(View.GONE);
                    mImageViewCross.setVisibility(View.VISIBLE);

                }
                if (s != null) {
                    mListAdapter.filterList(s.toString(), mRankIdHashSet, mGroupIdHashSet, isAlphabeticSorting, mBaseId, mFleetId, isFirstNameSorting);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
        // When the keyboard opens, Cancel is shown in full black; when it closes, the search box
        // loses focus. The listener is removed in onDestroy.
        KeyboardVisibilityEvent.setEventListener(getActivity(), new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen, int heightDiff) {
                if (isOpen) {
                    changeCancelTextColor(R.color.black);
                    mCancel.setVisibility(View.VISIBLE);
                    mSearchView.setFocusable(true);
                } else {
                    mSearchView.clearFocus();
                }
            }
        });
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (visibleItemCount != 0 && firstVisibleItem == 0) {
                    View v = mListView.getListChildAt(0);
                    // Pull-to-refresh is only allowed while the list is scrolled to its top
                    if (v != null) {
                        // A first child whose top is above 0 disables refresh; a top of 0 or less
                        // enables it.
                        boolean enable = v.getTop() > 0 ? false : true;
                        mSwipeRefreshLayout.setEnabled(enable);
                    }
                }
            }
        });
        // loadData calls back onDataLoaded, which starts the first network refresh.
        mHelper.loadData(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * Change colour of cancel menu at the right side.
     */
    private void changeCancelTextColor(int id) {
        if (mCancel != null) {
            mCancel.setTextColor(ContextCompat.getColor(TwoWayApp.getApp(), id));
        }
    }

    /**
     * Builds a new dialog on every call and repoints mBase, mFleet, mRank and mGroup at its views,
     * so later label updates always go to the most recent dialog. Base, fleet, rank and seniority
     * rows are shown only when addIndexItem found matching contact data; the group row is always
     * shown. Stale rank and group ids are removed from the shared sets before the labels are
     * computed.
     */
    public void showDialogToFilterMembers() {
        mDialog = new Dialog(getActivity(), R.style.CustomDialogTheme);
        mDialog.setContentView(R.layout.dialog_filter);
        mDialog.setCanceledOnTouchOutside(false);
        final int screenSize = (int) getDeviceWidth(getActivity());
        // Sizes the dialog at 90% of the device width; on a 1080-pixel screen that is 1080 / 100 *
        // 90 = 972 pixels.
        float percent = screenSize / 100f * 90f;
        int dialogWidth = (int) percent;
        FrameLayout layout = (FrameLayout) mDialog.findViewById(R.id.frame_layout_container);
        android.widget.FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(dialogWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(params);
        mDialog.findViewById(R.id.layout_first_name).setOnClickListener(this);
        mDialog.findViewById(R.id.layout_last_name).setOnClickListener(this);
        mDialog.findViewById(R.id.layout_seniority).setOnClickListener(this);
        if (mSeniorityNumberList != null && mSeniorityNumberList.size() > 0) {
            mDialog.findViewById(R.id.layout_seniority).setVisibility(View.VISIBLE);
        } else {
            mDialog.findViewById(R.id.layout_seniority).setVisibility(View.GONE);
        }
        mDialog.findViewById(R.id.textview_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();

            }
        });
        mBase = (TextView) mDialog.findViewById(R.id.base_name);
        mFleet = (TextView) mDialog.findViewById(R.id.fleet_name);
        mRank = (TextView) mDialog.findViewById(R.id.rank_name);
        mGroup = (TextView) mDialog.findViewById(R.id.group_name);
        if (mBaseList == null || mBaseList.size() <= 0) {
            mDialog.findViewById(R.id.linear_layout_base).setVisibility(View.GONE);
        } else {
            mDialog.findViewById(R.id.linear_layout_base).setVisibility(View.VISIBLE);
            // A saved base id that is no longer in the base list is reset to -1 before its label
            // is looked up.
            if (BaseAndFleetHelper.getInstance(getActivity()).getmBaseList().containsKey(mBaseId))
                mBase.setText(BaseAndFleetHelper.getInstance(getActivity()).getmBaseList().getByKey(mBaseId).name);
            else {
                mBaseId = -1;
                mBase.setText(BaseAndFleetHelper.getInstance(getActivity()).getmBaseList().getByKey(mBaseId).name);
            }
        }
        if ((mFleet1List == null || mFleet1List.size() <= 0) &&
                (mFleet2List == null || mFleet2List.size() <= 0)) {
            mDialog.findViewById(R.id.linear_layout_fleet).setVisibility(View.GONE);
        } else {
            mDialog.findViewById(R.id.linear_layout_fleet).setVisibility(View.VISIBLE);
            if (BaseAndFleetHelper.getInstance(getActivity()).getmFleetList().containsKey(mFleetId))
                mFleet.setText(BaseAndFleetHelper.getInstance(getActivity()).getmFleetList().getByKey(mFleetId).name);
            else {
                mFleetId = -1;
                mFleet.setText(BaseAndFleetHelper.getInstance(getActivity()).getmFleetList().getByKey(mFleetId).name);
            }
        }
        if (mRankList == null || mRankList.size() <= 0) {
            mDialog.findViewById(R.id.linear_layout_rank).setVisibility(View.GONE);
        } else {
            mDialog.findViewById(R.id.linear_layout_rank).setVisibility(View.VISIBLE);
            if (mRankIdHashSet != null) {
                // Removes selected rank ids that the helper no longer knows, so the "All" check
                // compares against current data; the iterator's remove avoids a concurrent
                // modification error.
                for (Iterator<Integer> iterator = mRankIdHashSet.iterator(); iterator.hasNext(); ) {
                    Integer keyToRemove = iterator.next();
                    if (!BaseAndFleetHelper.getInstance(getActivity()).getmRankList().containsKey(keyToRemove)) {
                        iterator.remove();
                    }
                }
                mRank.setText(BaseAndFleetHelper.getInstance(getActivity()).getmRankList().size() == mRankIdHashSet.size() ? getString(R.string.all) : mRankIdHashSet.size() + " " + getString(R.string.selected));
            }
        }
        if (mGroupIdHashSet!=null) {
            for (Iterator<Integer> iterator = mGroupIdHashSet.iterator(); iterator.hasNext(); ) {
                Integer keyToRemove = iterator.next();
                if (!BaseAndFleetHelper.getInstance(getActivity()).getmGroupList().containsKey(keyToRemove)) {
                    iterator.remove();
                }
            }
            int selectedGroupSize = mGroupIdHashSet.size();
            mGroup.setText(selectedGroupSize == BaseAndFleetHelper.getInstance(getActivity()).getmGroupList().size() || selectedGroupSize == 0 ? getString(R.string.all) : mGroupIdHashSet.size() + " " + getString(R.string.selected));
        }
        mDialog.findViewById(R.id.linear_layout_base).setOnClickListener(this);
        mDialog.findViewById(R.id.linear_layout_fleet).setOnClickListener(this);
        mDialog.findViewById(R.id.linear_layout_rank).setOnClickListener(this);
        mDialog.findViewById(R.id.linear_layout_group).setOnClickListener(this);
        mDialog.show();
        // Runs after show() so that the check marks are set on the dialog's inflated views.
        setSelectedOption(mDialog.findViewById(R.id.option_parent_view), prevChosenOption);

    }

    /**
     * isLoading stops a second refresh from starting while one is in flight; offline or busy calls
     * only stop the spinner. The chain that follows ends in updateMembersList or onRequestFailed,
     * and both clear isLoading.
     */
    @Override
    public void onRefresh() {
        if (!isLoading && NetworkUtil.getConnectivity(getActivity(), false)) {
            isLoading = true;
            RequestApi.getInstance().getBaseAndFleet(this, getActivity());
        } else {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Ignores callbacks that arrive after the fragment has lost its activity or view, since
     * addIndexItem needs both.
     */
    @Override
    public void onDataLoaded(String url) {
        if (getActivity() == null || getView() == null) {
            return;
        }
        addIndexItem();
        mListAdapter.filterList(mRankIdHashSet, mGroupIdHashSet, isAlphabeticSorting, mBaseId, mFleetId, isFirstNameSorting);
        onRefresh();
    }

    /**
     * Bubble-sorts the index letters by their rank in SortedIcelandicCharacter's map, which
     * defines the alphabet order. A pair in which either letter is missing from the map is
     * compared by char code instead; for example, '1' (49) sorts before 'A' (65).
     */
    private void sortFirstCharacter() {
        HashMap<Character, Integer> hashMap = SortedIcelandicCharacter.getHashMap();
        for (int i = 0; i < mCharacterListData.size(); i++) {
            for (int j = 0; j < mCharacterListData.size() - i - 1; j++) {
                Character mFirst = mCharacterListData.get(j);
                Integer mFirstInt = hashMap.get(mFirst);
                Character mNext = mCharacterListData.get(j + 1);
                Integer mNextInt = hashMap.get(mNext);
                if (mFirstInt == null || mNextInt == null) {
                    if (mFirst > mNext) {
                        mCharacterListData.set(j, mNext);
                        mCharacterListData.set(j + 1, mFirst);
                    }
                } else {
                    if (mFirstInt > mNextInt) {
                        mCharacterListData.set(j, mNext);
                        mCharacterListData.set(j + 1, mFirst);
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getActivity() != null) {
            KeyboardVisibilityEvent.removeListener(getActivity());
        }
    }

    @Override
    public <T> void onRequestStarted(BaseTask<T> result) {

    }

    /**
     * Runs after both requests in the refresh chain, recognised by the URL in the task tag. The
     * contacts branch requests further pages or finishes; the fleet-base branch resets the filters
     * and starts at page 1. Callbacks after the view is gone only clear isLoading.
     */
    @Override
    public <T> void onRequestCompleted(BaseTask<T> result) {
        if (getActivity() == null || getView() == null) {
            isLoading = false;
            return;
        }
        if (result.getTag().toString().contains("https://admin.backend.example/rest/contacts/listv2")) {
            ContactsJsonModel.ContactsResponse contactsResponse = (ContactsJsonModel.ContactsResponse) result.getResponseObject();
            if (contactsResponse != null && contactsResponse.data != null && contactsResponse.data.contacts != null) {
                if (contactsResponse.data.contacts.display_inactive_users == 0) {
                    inactiveUserToBeDeleted = true;
                }
            }
            // Only a non-empty updated list continues paging. With totalpages 3, responses to
            // pages 1 and 2 request pages 2 and 3, and the response to page 3 stops because 3 < 3
            // is false. An empty page ends the loop at once.
            if (contactsResponse != null && contactsResponse.data != null && contactsResponse.data.contacts != null && contactsResponse.data.contacts.updated != null && contactsResponse.data.contacts.updated.size() > 0) {
                int pageCount = contactsResponse.data.contacts.totalpages;
                if (mPageNumber < pageCount && NetworkUtil.getConnectivity(getActivity(), false)) {
                    mPageNumber++;
                    RequestApi.getInstance().getContactsPagewise(this, getActivity(), mPageNumber, mTimeStampHashMap);
                } else {
                    updateMembersList();
                }
            } else {
                updateMembersList();
            }

        }
        if (result.getTag().toString().contains("https://admin.backend.example/rest/user/get-fleet-base")) {
            // Selecting every rank and group and clearing base, fleet and sort here means each
            // refresh shows the refreshed list unfiltered.
            resetFilter();
            if (NetworkUtil.getConnectivity(getActivity(), false)) {
                // When addStatusColumnIfNeeded returns true, paging starts with an empty timestamp
                // map; otherwise the map carries the helper's latest group timestamps.
                if (mHelper.addStatusColumnIfNeeded()) {
                    mPageNumber = 1;
                    mTimeStampHashMap.clear();
                } else {
                    mPageNumber = 1;
                    mTimeStampHashMap.clear();
                    mTimeStampHashMap.putAll(mHelper.getLatestTimeStampOfGroups());
                }
                RequestApi.getInstance().getContactsPagewise(this, getActivity(), mPageNumber, mTimeStampHashMap);
            } else {
                updateMembersList();
            }
        }
    }

    /**
     * Update members list.
     */
    private void updateMembersList() {
        if (inactiveUserToBeDeleted) {
            mHelper.deleteAllInactiveUsers();
            inactiveUserToBeDeleted = false;
        }
        isLoading = false;
        mSwipeRefreshLayout.setRefreshing(false);
        if (mHelper.getContactList() != null && mHelper.getContactList().size() > 0) {
            mListAdapter.filterList(mRankIdHashSet, mGroupIdHashSet, isAlphabeticSorting, mBaseId, mFleetId, isFirstNameSorting);
            addIndexItem();
        }
    }

    /**
     * A failed contacts page still redraws from local data through updateMembersList; a failed
     * fleet-base request only ends the refresh.
     */
    @Override
    public <T> void onRequestFailed(BaseTask<T> result) {
        if (getActivity() == null || getView() == null) {
            isLoading = false;
            return;
        }
        if (result.getTag().toString().contains("https://admin.backend.example/rest/contacts/listv2")) {
            updateMembersList();
        }
        if (result.getTag().toString().contains("https://admin.backend.example/rest/user/get-fleet-base")) {
            isLoading = false;
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Hides all three check marks and then shows the one matching the option; a value outside 1 to
     * 3 leaves none visible but is still stored.
     */
    private void setSelectedOption(View view, int prevChosenOption) {
        this.prevChosenOption = prevChosenOption;
        view.findViewById(R.id.first_name_check).setVisibility(View.GONE);
        view.findViewById(R.id.last_name_check).setVisibility(View.GONE);
        view.findViewById(R.id.seniority_check).setVisibility(View.GONE);
        switch (prevChosenOption) {
            case OPTION_FIRST_NAME:
                view.findViewById(R.id.first_name_check).setVisibility(View.VISIBLE);
                break;
            case OPTION_LAST_NAME:
                view.findViewById(R.id.last_name_check).setVisibility(View.VISIBLE);
                break;
            case OPTION_SENERIOTY:
                view.findViewById(R.id.seniority_check).setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Cancel and the cross both clear the query and refilter with an empty string; Cancel also
     * hides itself and the keyboard, while the cross keeps the search box focused. Sort rows
     * update the flags, rebuild the index and refilter; base, fleet, group and rank rows open
     * their picker screens for a result.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_text:
                mCancel.setVisibility(View.GONE);
                mImageViewCross.setVisibility(View.GONE);
                mSearchView.setText("");
                mListAdapter.filterList("", mRankIdHashSet, mGroupIdHashSet, isAlphabeticSorting, mBaseId, mFleetId, isFirstNameSorting);
                hideKeyBoard(getActivity());
                break;
            case R.id.img_view_cross:
                mCancel.setVisibility(View.VISIBLE);
                mSearchView.setFocusable(true);
                mSearchView.requestFocus();
                mImageViewCross.setVisibility(View.INVISIBLE);
                mSearchView.setText("");
                mListAdapter.filterList("", mRankIdHashSet, mGroupIdHashSet, isAlphabeticSorting, mBaseId, mFleetId, isFirstNameSorting);
                break;

            case R.id.layout_first_name:
                isAlphabeticSorting = true;
                isFirstNameSorting = true;
                addIndexItem();
                mListAdapter.filterList(mRankIdHashSet, mGroupIdHashSet, isAlphabeticSorting, mBaseId, mFleetId, isFirstNameSorting);
                // Expects the clicked row to sit two levels below the view that holds the three
                // check marks.
                setSelectedOption((View) v.getParent().getParent(), OPTION_FIRST_NAME);
                break;

            case R.id.layout_last_name:
                isAlphabeticSorting = true;
                isFirstNameSorting = false;
                addIndexItem();
                mListAdapter.filterList(mRankIdHashSet, mGroupIdHashSet, isAlphabeticSorting, mBaseId, mFleetId, isFirstNameSorting);
                setSelectedOption((View) v.getParent().getParent(), OPTION_LAST_NAME);
                break;

            case R.id.layout_seniority:
                // Seniority leaves isFirstNameSorting as it was, so a later alphabetic choice must
                // set it explicitly.
                isAlphabeticSorting = false;
                addIndexItem();
                mListAdapter.filterList(mRankIdHashSet, mGroupIdHashSet, isAlphabeticSorting, mBaseId, mFleetId, isFirstNameSorting);
                setSelectedOption((View) v.getParent().getParent(), OPTION_SENERIOTY);
                break;

            case R.id.linear_layout_base:
                startBaseFleetActivity(2);
                break;
            case R.id.linear_layout_fleet:
                startBaseFleetActivity(3);
                break;
            case R.id.linear_layout_group:
                switchActivityForResultWithData(GroupActivity.class, new Bundle(),
                        1241);
                break;
            case R.id.linear_layout_rank:
                switchActivityForResultWithData(RankActivity.class, new Bundle(),
                        1241);
                break;
        }
    }


    /**
     * Sends the current base id for flag 2 and the fleet id otherwise, plus the flag as position,
     * which onActivityResult uses to decide which id a result updates.
     */
    private void startBaseFleetActivity(int flagId) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", flagId == 2 ? mBaseId : mFleetId);
        bundle.putInt("position", flagId);
        bundle.putBoolean("required_key",false);
        switchActivityForResultWithData(BaseAndEquipmentActivity.class, bundle, 1241);
    }

    /**
     * Rebuilds the data behind the dialog and the side index from every contact in ContactsHelper.
     * The rank, base, fleet and seniority lists collect values from all contacts, filtered or not.
     * Only visible contacts that pass the rank, group, base and fleet filters add index letters or
     * hire years. Alphabetic sorting builds a letter index; otherwise it builds a year index
     * sorted numerically. Callers must run this before or beside filterList so the index matches
     * the list.
     */
    private void addIndexItem() {
        mSeniorityNumberList.clear();
        mRankList.clear();
        mBaseList.clear();
        mFleet1List.clear();
        mFleet2List.clear();
        mCharacterListData.clear();
        mDateList.clear();
        Resources resources = getResources();
        int size=BaseAndFleetHelper.getInstance(getActivity()).getmRankList().size();
        for (int i = 0; i < ContactsHelper.getInstance(getActivity()).getContactList().size(); i++) {
            ContactsJsonModel.Contact contact = ContactsHelper.getInstance(getActivity()).getContactList().get(i);
            if (!TextUtils.isEmpty(contact.seniority_number)) {
                mSeniorityNumberList.add(contact.seniority_number);
            }
            if (contact.position > 0) {
                mRankList.add(contact.position);
            }
            if (contact.base > 0) {
                mBaseList.add(contact.base);
            }
            if (contact.fleet1 > 0) {
                mFleet1List.add(contact.fleet1);
            }
            if (contact.fleet2 > 0) {
                mFleet2List.add(contact.fleet2);
            }
            // A contact counts when its display status is "1", its group is selected, and its rank
            // is selected or it has no rank (position 0) while no rank or every rank is selected.
            // With 8 ranks and all 8 selected, a contact with position 0 passes; with 3 selected
            // it does not.
            if (contact!=null && contact.app_display_status!=null && contact.app_display_status.equals("1")
                    && ((mRankIdHashSet.contains(contact.position)
                    || ((mRankIdHashSet.size() == 0 || mRankIdHashSet.size()==size) && contact.position==0)) &&
                    mGroupIdHashSet.contains(contact.airline_group_id))) {
                addContact(contact, resources);
            }

        }
        if (isAlphabeticSorting) {
            IndexView indexView = (IndexView) getView().findViewById(R.id.indexView);
            TextView selectIndexView = (TextView) getView().findViewById(R.id.select_index);
            sortFirstCharacter();
            indexView.removeAllViews();
            sortFirstCharacter();
            indexView.init(mListView, mListAdapter, selectIndexView, mCharacterListData, isFirstNameSorting);
        } else {
            Collections.sort(mDateList, new ComparaDate());
            Collections.sort(mDateList, new ComparaDate());
            IndexView indexView = (IndexView) getView().findViewById(R.id.indexView);
            indexView.removeAllViews();
            TextView selectIndexView = (TextView) getView().findViewById(R.id.select_index);
            indexView.initView(mListView, mListAdapter, selectIndexView, mDateList);
        }
    }

    /**
     * Collect the index character and hire year of a contact matching the base and fleet filter.
     */
    private void addContact(ContactsJsonModel.Contact contact, Resources resources) {
        if (mBaseId != -1 && mBaseId != contact.base) {
            return;
        }
        if (mFleetId != -1 && mFleetId != contact.fleet1 && mFleetId != contact.fleet2) {
            return;
        }
        if (!TextUtils.isEmpty(contact.display_name)) {
            char mChar = contact.display_name.charAt(0);
            if (!isFirstNameSorting && !TextUtils.isEmpty(contact.last_name)) {
                mChar = contact.last_name.charAt(0);
            }
            if (!mCharacterListData.toString().contains("" + Character.toUpperCase(mChar))) {
                mCharacterListData.add(Character.toUpperCase(mChar));
            }
        }
        // The hire date is split on the simple_dot string, and String.split treats it as a regular
        // expression. A date splitting into three parts adds its third part once, e.g. parts 12,
        // 05, 2008 add "2008". A date with no separator adds the single entry "3000". Dates with
        // two or four or more parts add nothing.
        String mDates[] = contact.hire_date.split(resources.getString(R.string.simple_dot));
        if (mDates.length == 3 && !mDateList.contains(mDates[2])) {
            mDateList.add(mDates[2]);
        } else if (mDates.length == 1 && !mDateList.contains(String.valueOf(3000))) {
            mDateList.add(String.valueOf(3000));
        }
    }

    /**
     * Find list of selected Rank and group ids.
     */
    private void findSelectedRankIdAndGroupIds() {
        if (mRankIdHashSet == null) {
            SortedListHashMap<Integer, JsonModels.BaseAndFleetObj> mRankList = BaseAndFleetHelper.getInstance(getActivity()).getmRankList();
            mRankIdHashSet = new HashSet<>();
            mRankIdHashSet.addAll(mRankList.getKeys());
        }
        if (mGroupIdHashSet == null) {
            SortedListHashMap<Integer, JsonModels.BaseAndFleetObj> mGrouptList = BaseAndFleetHelper.getInstance(getActivity()).getmGroupList();
            mGroupIdHashSet = new HashSet<>();
            mGroupIdHashSet.addAll(mGrouptList.getKeys());
        }
    }

    /**
     * Orders year strings numerically, so "999" sorts before "2008" where string order would not.
     * A pair in which either string is not a number prints the stack trace and compares equal,
     * leaving its order to the sort.
     */
    private class ComparaDate implements Comparator<String> {

        @Override
        public int compare(String lhs, String rhs) {
            try {
                int data1 = Integer.parseInt(lhs);
                int data2 = Integer.parseInt(rhs);
                if (data1 < data2) {
                    return -1;
                } else if (data1 > data2) {
                    return 1;
                } else {
                    return 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }
    }


    private void resetFilter() {
        isAlphabeticSorting = true;
        isFirstNameSorting = true;
        prevChosenOption = 1;
        mBaseId = -1;
        mFleetId = -1;
        if (mRankIdHashSet != null) {
            SortedListHashMap<Integer, JsonModels.BaseAndFleetObj> mRankList = BaseAndFleetHelper.getInstance(getActivity()).getmRankList();
            mRankIdHashSet.clear();
            mRankIdHashSet.addAll(mRankList.getKeys());
        }
        if (mGroupIdHashSet != null) {
            SortedListHashMap<Integer, JsonModels.BaseAndFleetObj> mGrouptList = BaseAndFleetHelper.getInstance(getActivity()).getmGroupList();
            mGroupIdHashSet.clear();
            mGroupIdHashSet.addAll(mGrouptList.getKeys());
        }
    }

    /**
     * Set visibility of no result found view.
     */
    public void setNoResultFoundVisibility(boolean isDisplay) {
        mNoResultFoundTextView.setVisibility(isDisplay ? View.VISIBLE : View.GONE);
        if (isDisplay && mHeader != null) {
            mHeader.setTranslationY(0);
        }
    }
}

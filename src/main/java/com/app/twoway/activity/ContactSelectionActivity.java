package com.app.twoway.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.twoway.R;
import com.app.twoway.database.committees.CommitteesHelper;
import com.app.twoway.listener.OnDataLoadListener;
import com.app.twoway.network.api.BaseTask;
import com.app.twoway.network.api.RequestApi;
import com.app.twoway.object.CommitteesJsonModel;
import com.app.twoway.util.NetworkUtil;

import java.util.ArrayList;

/**
 * Picks which contacts the contacts screen shows. The groups are, in the order of the contacts
 * pages, board, staff, special committees and general committees; the two committee groups expand
 * to their committees. Picking a board or staff group or a committee returns, with RESULT_OK, the
 * page ("Contact Selection Type"), the picked name ("Contact Selection Type Name"), the committee's
 * position in its list or -1 ("Contact Committee Selection Position") and the groups expanded at
 * that time ("Contact expand group Position"). The groups expanded last time come in the "data"
 * bundle under that same key and are expanded again.
 */
public class ContactSelectionActivity extends BaseActivity implements OnDataLoadListener,
        ExpandableListView.OnGroupClickListener, ExpandableListView.OnChildClickListener {

    private static final int GROUP_SPECIAL_COMMITTEES = 2;
    private static final int GROUP_GENERAL_COMMITTEES = 3;

    private ExpandableListView mListView;
    private View mProgressBar;
    private SelectionAdapter mAdapter;
    private CommitteesHelper mCommitteesHelper;
    private ArrayList<Integer> mExpandGroupPositionList;
    private boolean isRequested;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        restartActivity();
        setContentView(R.layout.activity_contact_selection);
        initToolbar();
        setTitle(getString(R.string.contacts));

        Bundle bundle = getIntent().getBundleExtra("data");
        if (bundle != null) {
            mExpandGroupPositionList = bundle.getIntegerArrayList("Contact expand group Position");
        }
        if (mExpandGroupPositionList == null) {
            mExpandGroupPositionList = new ArrayList<>();
        }

        mProgressBar = findViewById(R.id.progress_bar);
        mListView = (ExpandableListView) findViewById(R.id.expandable_listview_selection);
        mAdapter = new SelectionAdapter();
        mListView.setAdapter(mAdapter);
        mListView.setOnGroupClickListener(this);
        mListView.setOnChildClickListener(this);

        // The committees are read from the database first; the list shows once they are in.
        mProgressBar.setVisibility(View.VISIBLE);
        mCommitteesHelper = CommitteesHelper.getInstance(this);
        mCommitteesHelper.loadCommitteesUpdates(this);
    }

    @Override
    public void onDataLoaded(String dataType) {
        if (isFinishing()) {
            return;
        }
        mProgressBar.setVisibility(View.GONE);
        mAdapter.onDataChanged();
        for (Integer groupPosition : mExpandGroupPositionList) {
            if (groupPosition < mAdapter.getGroupCount()) {
                mListView.expandGroup(groupPosition);
            }
        }
        // One update from the server per opening of the screen.
        if (!isRequested && NetworkUtil.getConnectivity(this, false)) {
            isRequested = true;
            RequestApi.getInstance().getCommittees(this, this, mCommitteesHelper.getUpdatedTime());
        }
    }

    @Override
    public <T> void onRequestCompleted(BaseTask<T> task) {
        super.onRequestCompleted(task);
        // The committees answer is stored, and the helper's lists rebuilt, before this is called.
        if (task.getTag().toString().contains("https://admin.backend.example/rest/committees/list?timestamp=")
                && !isFinishing()) {
            mAdapter.onDataChanged();
        }
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // The committee groups expand and collapse; the board and staff groups are picked at once.
        if (groupPosition == GROUP_SPECIAL_COMMITTEES || groupPosition == GROUP_GENERAL_COMMITTEES) {
            return false;
        }
        returnSelection(groupPosition, mAdapter.getGroup(groupPosition), -1);
        return true;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        returnSelection(groupPosition, mAdapter.getChild(groupPosition, childPosition).name, childPosition);
        return true;
    }

    private void returnSelection(int selectionType, String selectionName, int committeePosition) {
        ArrayList<Integer> expandedGroups = new ArrayList<>();
        for (int i = 0; i < mAdapter.getGroupCount(); i++) {
            if (mListView.isGroupExpanded(i)) {
                expandedGroups.add(i);
            }
        }
        Intent intent = new Intent();
        intent.putExtra("Contact Selection Type", selectionType);
        intent.putExtra("Contact Selection Type Name", selectionName);
        intent.putExtra("Contact Committee Selection Position", committeePosition);
        intent.putIntegerArrayListExtra("Contact expand group Position", expandedGroups);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Groups in page order; only the two committee groups have children, their committees in the
     * helper's order.
     */
    private class SelectionAdapter extends BaseExpandableListAdapter {

        private final String[] mGroupNames = {getString(R.string.board), getString(R.string.staff),
                getString(R.string.special_committees), getString(R.string.general_committees)};
        private ArrayList<CommitteesJsonModel.SpecialCommitteesObj> mSpecialCommittees = new ArrayList<>();
        private ArrayList<CommitteesJsonModel.SpecialCommitteesObj> mGeneralCommittees = new ArrayList<>();

        void onDataChanged() {
            mSpecialCommittees = mCommitteesHelper.getSpecialCommitteesData().getValues();
            mGeneralCommittees = mCommitteesHelper.getGeneralCommitteesData().getValues();
            notifyDataSetChanged();
        }

        private ArrayList<CommitteesJsonModel.SpecialCommitteesObj> getCommittees(int groupPosition) {
            if (groupPosition == GROUP_SPECIAL_COMMITTEES) {
                return mSpecialCommittees;
            } else if (groupPosition == GROUP_GENERAL_COMMITTEES) {
                return mGeneralCommittees;
            }
            return new ArrayList<>();
        }

        @Override
        public int getGroupCount() {
            return mGroupNames.length;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return getCommittees(groupPosition).size();
        }

        @Override
        public String getGroup(int groupPosition) {
            return mGroupNames[groupPosition];
        }

        @Override
        public CommitteesJsonModel.SpecialCommitteesObj getChild(int groupPosition, int childPosition) {
            return getCommittees(groupPosition).get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(ContactSelectionActivity.this)
                        .inflate(R.layout.item_contact_selection_group, parent, false);
            }
            ((TextView) convertView.findViewById(R.id.textview_selection_group)).setText(mGroupNames[groupPosition]);
            // The arrow shows only on the groups that expand, pointing up while open.
            ImageView arrow = (ImageView) convertView.findViewById(R.id.imageview_selection_group);
            if (groupPosition == GROUP_SPECIAL_COMMITTEES || groupPosition == GROUP_GENERAL_COMMITTEES) {
                arrow.setVisibility(View.VISIBLE);
                arrow.setImageResource(isExpanded ? R.drawable.ic_filter_arrow_up : R.drawable.ic_filter_arrow_down);
            } else {
                arrow.setVisibility(View.GONE);
            }
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(ContactSelectionActivity.this)
                        .inflate(R.layout.item_contact_selection_child, parent, false);
            }
            CommitteesJsonModel.SpecialCommitteesObj committee = getChild(groupPosition, childPosition);
            ((TextView) convertView.findViewById(R.id.textview_selection_child)).setText(committee.name);
            // The number of members of the committee.
            int memberCount = committee.members != null && committee.members.updated != null ? committee.members.updated.size() : 0;
            ((TextView) convertView.findViewById(R.id.textview_selection_count)).setText(String.valueOf(memberCount));
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }
}

/*
 * Shows a selectable list of groups and records the user's choices in a static set of group ids
 * held on MembersFragment. If the shared group list is still empty, onCreate first asks the helper
 * to load it, and the views are built only when onDataLoaded fires. Otherwise the list is built at
 * once. Each tap adds the tapped group's id to the set or removes it, then redraws the list.
 */
package com.app.twoway.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.twoway.R;
import com.app.twoway.adapter.RankAdapter;
import com.app.twoway.database.baseFleet.BaseAndFleetHelper;
import com.app.twoway.fragments.MembersFragment;
import com.app.twoway.listener.OnDataLoadListener;

import java.util.HashSet;

public class GroupActivity extends BaseActivity implements AdapterView.OnItemClickListener, OnDataLoadListener {
    private RankAdapter mRankAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        restartActivity();
        setContentView(R.layout.layout_category);
        initToolbar();
        // An empty group list means nothing is cached yet. initViews then waits for the
        // onDataLoaded callback, so the adapter is never built over an empty source.
        if (BaseAndFleetHelper.getInstance(GroupActivity.this).getmGroupList().size() == 0) {
            BaseAndFleetHelper.getInstance(GroupActivity.this).loadData(this);

        } else {
            initViews();
        }
    }

    private void initViews() {

        ListView mListview = (ListView) findViewById(R.id.list_view);
        mListview.setOnItemClickListener(this);
        Bundle b = getIntent().getBundleExtra("data");
        TextView mTitleTv = (TextView) findViewById(R.id.title);
        mTitleTv.setText(getString(R.string.group));
        mRankAdapter = new RankAdapter(GroupActivity.this , 6);
        mListview.setAdapter(mRankAdapter);
        mListview.setOnItemClickListener(this);

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


        // The shared set may not exist yet when this screen is opened first, so it is created on
        // the first tap.
        if (MembersFragment.mGroupIdHashSet == null) {
            MembersFragment.mGroupIdHashSet = new HashSet<>();
        }

        // Each tap toggles the group: a tapped id that is already selected is removed, otherwise
        // it is added. Tapping the same row twice leaves the set as it was.
        if (MembersFragment.mGroupIdHashSet.contains(mRankAdapter.getItem(position).id)) {
            MembersFragment.mGroupIdHashSet.remove(mRankAdapter.getItem(position).id);

        } else {
            MembersFragment.mGroupIdHashSet.add(mRankAdapter.getItem(position).id);
        }
        // The adapter is refreshed so its rows show the new selection state from the shared set.
        mRankAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDataLoaded(String key) {
        initViews();
    }
}

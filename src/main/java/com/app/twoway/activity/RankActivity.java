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

/**
 * Rank filter of the members screen. Each tap adds or removes a rank in the selection shared with
 * MembersFragment, which reads it when this screen closes.
 */
public class RankActivity extends BaseActivity implements AdapterView.OnItemClickListener, OnDataLoadListener {

    /**
     * Rank list type of RankAdapter, as in the rank picker's position flag.
     */
    private static final int TYPE_RANK = 1;

    private RankAdapter mRankAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        restartActivity();
        setContentView(R.layout.layout_category);
        initToolbar();
        // The ranks are read from the database first when they are not in memory yet.
        if (BaseAndFleetHelper.getInstance(RankActivity.this).getmRankList().size() == 0) {
            BaseAndFleetHelper.getInstance(RankActivity.this).loadData(this);
        } else {
            initViews();
        }
    }

    private void initViews() {
        ListView mListview = (ListView) findViewById(R.id.list_view);
        TextView mTitleTv = (TextView) findViewById(R.id.title);
        mTitleTv.setText(getString(R.string.position_rank));
        mRankAdapter = new RankAdapter(RankActivity.this, TYPE_RANK);
        mListview.setAdapter(mRankAdapter);
        mListview.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (MembersFragment.mRankIdHashSet == null) {
            MembersFragment.mRankIdHashSet = new HashSet<>();
        }

        // Tapping a rank again removes it from the selection.
        int rankId = mRankAdapter.getItem(position).id;
        if (MembersFragment.mRankIdHashSet.contains(rankId)) {
            MembersFragment.mRankIdHashSet.remove(rankId);
        } else {
            MembersFragment.mRankIdHashSet.add(rankId);
        }
        mRankAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDataLoaded(String key) {
        initViews();
    }
}

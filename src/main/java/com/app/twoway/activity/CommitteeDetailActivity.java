package com.app.twoway.activity;

import android.os.Bundle;

import com.app.twoway.R;
import com.app.twoway.database.committees.CommitteesHelper;
import com.app.twoway.fragments.CommitteeFragment;
import com.app.twoway.object.CommitteesJsonModel;
import com.app.twoway.util.SortedListHashMap;

/**
 * Shows one committee through CommitteeFragment. The "data" bundle gives "committees" (0 general,
 * 1 special) and "position", the committee's index in that list of CommitteesHelper.
 */
public class CommitteeDetailActivity extends BaseActivity {

    private int mCommitteeType;
    private int mPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        restartActivity();
        setContentView(R.layout.activity_committee_detail);
        initToolbar();

        Bundle data = getIntent().getBundleExtra("data");
        mCommitteeType = data.getInt("committees");
        mPosition = data.getInt("position");

        CommitteesHelper helper = CommitteesHelper.getInstance(this);
        SortedListHashMap<Integer, CommitteesJsonModel.SpecialCommitteesObj> committees =
                mCommitteeType == 1 ? helper.getSpecialCommitteesData() : helper.getGeneralCommitteesData();
        if (committees.size() > mPosition)
            setTitle(committees.get(mPosition).name);

        // A recreated screen gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new CommitteeFragment())
                    .commitNow();
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // setData reads the fragment's views, which exist only once the screen has started.
        CommitteeFragment fragment = (CommitteeFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        fragment.setData(mCommitteeType, mPosition);
    }
}

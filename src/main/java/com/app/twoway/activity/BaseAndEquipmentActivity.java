/*
 * Lets the user pick one entry, labelled as position/rank, base or equipment according to the
 * "position" extra, from data loaded by BaseAndFleetHelper. It returns the chosen id and that
 * position as the activity result. The list is built only in onDataLoaded, after the load
 * finishes, so the adapter is created from loaded data. In edit-profile mode (hide_any), the entry
 * whose id matches the equipment extra cannot be picked.
 */
package com.app.twoway.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.twoway.R;
import com.app.twoway.adapter.BaseAndEquipmentAdapter;
import com.app.twoway.database.baseFleet.BaseAndFleetHelper;
import com.app.twoway.listener.OnDataLoadListener;

public class BaseAndEquipmentActivity extends BaseActivity implements AdapterView.OnItemClickListener, OnDataLoadListener {


    /**
     * The id that cannot be chosen in edit-profile mode; -1 turns that check off.
     */
    private int mNotSelectableFleetId;
    private BaseAndEquipmentAdapter mBaseAndEquipmentAdapter;
    private String mGroup;
    private boolean mEditProfileActivity;
    private int mPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        restartActivity();
        setContentView(R.layout.layout_category);
        initToolbar();
        // Views are not built here; loadData calls back onDataLoaded, which runs initViews.
        BaseAndFleetHelper.getInstance(this).loadData(this);
    }

    private void initViews() {
        ListView listView = findViewById(R.id.list_view);
        listView.setOnItemClickListener(this);
        // Every setting comes from the "data" bundle; a missing int reads as 0 and required_key
        // defaults to false.
        Bundle args = getIntent().getBundleExtra("data");
        int myBaseAndEquipmentId = args.getInt("id");
        mPosition = args.getInt("position");
        mEditProfileActivity = args.getBoolean("hide_any");
        mNotSelectableFleetId = args.getInt("equipment");
        mGroup = args.getString("name");
        boolean required = args.getBoolean("required_key", false);
        TextView title = findViewById(R.id.title);
        // 1 = position/rank, 2 = base, otherwise equipment
        title.setText(mPosition == 1 ? getString(R.string.position_rank) : mPosition == 2 ? getString(R.string.base) : getString(R.string.equipment));
        mBaseAndEquipmentAdapter = new BaseAndEquipmentAdapter(this, myBaseAndEquipmentId, mPosition, mEditProfileActivity, mNotSelectableFleetId, mGroup, required);
        listView.setAdapter(mBaseAndEquipmentAdapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Returning without finishing keeps the screen open on the blocked entry.
        if (mEditProfileActivity && mNotSelectableFleetId == mBaseAndEquipmentAdapter.getItem(position).id && mNotSelectableFleetId != -1)
            return;

        // In edit-profile mode row 0 skips the adapter update, but its id is still returned.
        if (!mEditProfileActivity || position != 0)
            mBaseAndEquipmentAdapter.notifyDataChanged(mBaseAndEquipmentAdapter.getItem(position).id);

        Intent resultIntent = new Intent();
        resultIntent.putExtra("id", mBaseAndEquipmentAdapter.getItem(position).id);
        // The position is echoed back so the caller can tell which field was picked.
        resultIntent.putExtra("position", mPosition);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    @Override
    public void onDataLoaded(String tag) {
        initViews();
    }
}

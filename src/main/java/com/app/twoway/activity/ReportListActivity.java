/*
 * Lists the report groups for starting a new report and opens the chosen group's type list,
 * handing any successful result back up. onCreate shows the progress bar and asks the report type
 * helper to load. Its callback, onDataLoaded, then starts the group load, and only the second
 * callback fills GroupAdapter and decides whether the empty message shows. A row click passes the
 * group's id and name to ReportTypeActivity, started for a result under REQUEST_REPORT_TYPE.
 */
package com.app.twoway.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.twoway.R;
import com.app.twoway.data.AppConstant;
import com.app.twoway.data.NavListStringData;
import com.app.twoway.database.reportsgroup.ReportsGroupHelper;
import com.app.twoway.database.reportstype.ReportsTypeHelper;
import com.app.twoway.listener.OnDataLoadListener;
import com.app.twoway.object.ReportsJsonModel;
import com.app.twoway.util.UtilityFunctions;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;

/**
 * First step of a new report: the report groups, each opening its report types. A report saved
 * or submitted further on is passed back to the reports screen as this screen's result.
 */
public class ReportListActivity extends BaseActivity implements AdapterView.OnItemClickListener,
        OnDataLoadListener, AppConstant {

    /**
     * Request code for ReportTypeActivity; onActivityResult acts only on results carrying it, so
     * other results get only the base class handling.
     */
    private static final int REQUEST_REPORT_TYPE = 1238;

    private ListView mListView;
    private TextView mEmptyView;
    /**
     * Holds its own copy of the groups and stays empty until the "report_group" load completes.
     */
    private GroupAdapter mAdapter;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A report saved or submitted from a type of the group closes this screen too.
        if (requestCode == REQUEST_REPORT_TYPE && resultCode == RESULT_OK) {
            // The child's intent is forwarded as it came, so whatever it carries about the saved
            // report reaches the screen that started this one.
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        restartActivity();
        setContentView(R.layout.activity_report_list_v3);
        initToolbar();
        String navName = NavListStringData.getInstance(this).getReportString();
        // Falls back to the built-in reports title when the navigation label is null or empty.
        setTitle(TextUtils.isEmpty(navName) ? getString(R.string.reports) : navName);

        // The shared list layout has a search header that this screen does not use.
        findViewById(R.id.layout_search_view_header).setVisibility(View.GONE);
        mEmptyView = (TextView) findViewById(R.id.empty_view);
        mEmptyView.setText(getString(R.string.no_report_group_data_msg));
        // Hidden until the groups have loaded, so the empty message does not flash while loading.
        mEmptyView.setVisibility(View.GONE);
        mListView = (ListView) findViewById(R.id.list);
        mAdapter = new GroupAdapter();
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);

        // The groups are built from the stored report types, so the types are loaded first.
        findViewById(R.id.progress_bar).setVisibility(View.VISIBLE);
        ReportsTypeHelper.getInstance(this).loadData(this);
    }

    @Override
    public void onDataLoaded(String key) {
        // Keys are compared case-insensitively and any other key is ignored. For example,
        // "report_type" only starts the group load, and a later "REPORT_GROUP" ends the loading.
        if ("report_type".equalsIgnoreCase(key)) {
            ReportsGroupHelper.getInstance(this).loadData(this);
        } else if ("report_group".equalsIgnoreCase(key)) {
            findViewById(R.id.progress_bar).setVisibility(View.GONE);
            // onDataChanged copies the helper's groups, so later changes to the helper's list
            // appear only after another load.
            mAdapter.onDataChanged(ReportsGroupHelper.getInstance(this).getReportGroups().getValues());
            mEmptyView.setVisibility(mAdapter.getCount() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes mGroups directly because the list has no header rows.
        ReportsJsonModel.ReportGroup group = mAdapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putInt("key_report_id", group.id);
        bundle.putString("key_report_name", group.name);
        switchActivityForResult(ReportTypeActivity.class, bundle, REQUEST_REPORT_TYPE);
        // Called right after starting the activity so that the slide applies to that transition.
        overridePendingTransition(R.anim.right_to_left_in, R.anim.right_to_left_out);
    }

    /**
     * One row per report group: its image, name and description.
     */
    private class GroupAdapter extends BaseAdapter {

        /**
         * Replaced as a whole by onDataChanged and read by position in getItem and getView.
         */
        private final ArrayList<ReportsJsonModel.ReportGroup> mGroups = new ArrayList<>();
        /**
         * Shared by every row: the same placeholder covers loading, a missing image and a failed
         * load, and images are cached in memory and on disk.
         */
        private final DisplayImageOptions mOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_place_holder_app_info)
                .showImageForEmptyUri(R.drawable.ic_place_holder_app_info)
                .showImageOnFail(R.drawable.ic_place_holder_app_info)
                .cacheOnDisk(true).cacheInMemory(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888).build();

        void onDataChanged(ArrayList<ReportsJsonModel.ReportGroup> groups) {
            mGroups.clear();
            mGroups.addAll(groups);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mGroups.size();
        }

        @Override
        public ReportsJsonModel.ReportGroup getItem(int position) {
            return mGroups.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled, so every field below is set on each call to keep a reused row
            // from showing the previous group's data.
            if (convertView == null) {
                convertView = LayoutInflater.from(ReportListActivity.this).inflate(R.layout.item_report_parent, parent, false);
            }
            ReportsJsonModel.ReportGroup group = getItem(position);
            ((TextView) convertView.findViewById(R.id.title_parent)).setText(group.name);
            TextView description = (TextView) convertView.findViewById(R.id.description_parent);
            description.setText(group.desc);
            // Hides the description when it is null or empty, so a row without one has no blank
            // gap.
            description.setVisibility(TextUtils.isEmpty(group.desc) ? View.GONE : View.VISIBLE);
            // Passes group.image together with the IMAGE_REPORT_URL_GROUP constant from
            // AppConstant, with the placeholder options above.
            UtilityFunctions.displayImage((ImageView) convertView.findViewById(R.id.image_report_thumb),
                    IMAGE_REPORT_URL_GROUP, group.image, mOptions);
            return convertView;
        }
    }
}

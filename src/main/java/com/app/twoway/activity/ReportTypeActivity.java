/*
 * Shows the report types of one group and opens the chosen type. onCreate reads the group id from
 * the "data" bundle and finds the group among the groups the group helper already holds. It then
 * lists that group's reportType.updated entries, with no loading step. A click checks that the
 * type has stored attributes, then starts either the information screen or the details form under
 * REQUEST_REPORT_DETAILS. mIsFromCurrentIssue, read once in onCreate, changes only the back
 * animation.
 */
package com.app.twoway.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.app.twoway.R;
import com.app.twoway.data.AppConstant;
import com.app.twoway.database.reportAttributes.ReportAttributeHelper;
import com.app.twoway.database.reportsgroup.ReportsGroupHelper;
import com.app.twoway.object.ReportsJsonModel;

import java.util.ArrayList;

/**
 * The report types of one report group. Picking a type opens its form, or first its information
 * screen when it has one. Expects the "data" bundle to hold the group's id as "key_report_id" and
 * its name as "key_report_name"; "key_current_issue" is set when a current issue card opened it.
 */
public class ReportTypeActivity extends BaseActivity implements AdapterView.OnItemClickListener, AppConstant {

    /**
     * Used for both targets of openReportType, so an OK result from the information screen or from
     * the form is forwarded the same way.
     */
    private static final int REQUEST_REPORT_DETAILS = 1236;

    private TypeAdapter mAdapter;
    /**
     * False when the bundle lacks the key.
     */
    private boolean mIsFromCurrentIssue;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A report saved or submitted from the form closes the type list as well.
        if (requestCode == REQUEST_REPORT_DETAILS && resultCode == RESULT_OK) {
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

        // The caller must supply this bundle; without it getBundleExtra returns null and the next
        // line throws.
        Bundle bundle = getIntent().getBundleExtra("data");
        // A missing id reads as 0.
        int groupId = bundle.getInt("key_report_id");
        mIsFromCurrentIssue = bundle.getBoolean("key_current_issue");
        setTitle(bundle.getString("key_report_name"));

        findViewById(R.id.layout_search_view_header).setVisibility(View.GONE);
        // The types are already in memory, so no spinner is needed.
        findViewById(R.id.progress_bar).setVisibility(View.GONE);
        ListView listView = (ListView) findViewById(R.id.list);
        mAdapter = new TypeAdapter();
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(this);

        // A group that is not found, or one without a reportType or updated list, leaves the
        // adapter empty, and the no_report_type message then shows.
        ReportsJsonModel.ReportGroup group = ReportsGroupHelper.getInstance(this).getReportGroups().getByKey(groupId);
        if (group != null && group.reportType != null && group.reportType.updated != null) {
            mAdapter.onDataChanged(group.reportType.updated);
        }
        TextView emptyView = (TextView) findViewById(R.id.empty_view);
        emptyView.setText(getString(R.string.no_report_type));
        // Checked after the adapter is filled, so the count reflects this group's types.
        emptyView.setVisibility(mAdapter.getCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes mTypes directly because the list has no header rows.
        openReportType(mAdapter.getItem(position));
    }

    /**
     * A type without stored attributes has no form, so an alert is shown instead.
     */
    private void openReportType(ReportsJsonModel.ReportType reportType) {
        // No stored attribute rows means there is no form to fill. The alert is shown and nothing
        // is started.
        if (ReportAttributeHelper.getInstance(this).getAttributeDataFromDatabase(reportType.id).size() < 1) {
            showNoAttributeAlertDialog(getString(R.string.no_attribute_msg));
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("key_report_id", reportType.id);
        bundle.putString("key_report_name", reportType.name);
        // Falls back to hint_desc when the description is null or empty. For example, a
        // description of "" and a hint_desc of "Describe the issue" sends the hint.
        bundle.putString("key_report_desc", TextUtils.isEmpty(reportType.description) ? reportType.hint_desc : reportType.description);
        // Only an is_anonymous of exactly 1 gives true; 0 or any other value gives false.
        bundle.putBoolean("anonymous", reportType.is_anonymous == 1);
        // Only a value of exactly 1 routes to the information screen, and only that branch adds
        // the info screen, terms and image keys.
        if (reportType.has_info_screen == 1) {
            bundle.putInt("hasinfoscreen", reportType.has_info_screen);
            bundle.putString("infoscreen_content", reportType.info_screen_content);
            bundle.putString("terms_conditions", reportType.terms_conditions);
            bundle.putString("image", reportType.image);
            switchActivityForResult(ApplicationInformationActivity.class, bundle, REQUEST_REPORT_DETAILS);
        } else {
            switchActivityForResult(ReportDetailsActivity.class, bundle, REQUEST_REPORT_DETAILS);
        }
    }

    @Override
    public void onBackPressed() {
        // The base call finishes the activity first, and the transition set afterwards then
        // applies to this close.
        super.onBackPressed();
        // A current issue card opens this screen from the bottom, so it closes downwards.
        if (mIsFromCurrentIssue) {
            overridePendingTransition(R.anim.stay, R.anim.top_to_bottom);
        }
    }

    /**
     * One row per report type: its name and description.
     */
    private class TypeAdapter extends BaseAdapter {

        /**
         * Filled once in onCreate from the group's updated types.
         */
        private final ArrayList<ReportsJsonModel.ReportType> mTypes = new ArrayList<>();

        void onDataChanged(ArrayList<ReportsJsonModel.ReportType> types) {
            mTypes.clear();
            mTypes.addAll(types);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mTypes.size();
        }

        @Override
        public ReportsJsonModel.ReportType getItem(int position) {
            return mTypes.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled, so the name, description and description visibility are all reset
            // on each call.
            if (convertView == null) {
                convertView = LayoutInflater.from(ReportTypeActivity.this).inflate(R.layout.item_report_type, parent, false);
            }
            ReportsJsonModel.ReportType reportType = getItem(position);
            ((TextView) convertView.findViewById(R.id.textview_type_name)).setText(reportType.name);
            TextView description = (TextView) convertView.findViewById(R.id.textview_type_description);
            description.setText(reportType.description);
            // Hides the description when it is null or empty, so a row without one shows only the
            // name.
            description.setVisibility(TextUtils.isEmpty(reportType.description) ? View.GONE : View.VISIBLE);
            return convertView;
        }
    }
}

/*
 * Shows the archived reports held by ReportsHelper in a list, opens a report's details on tap, and
 * offers a mark mode in which reports are selected and then unarchived together. Selection state
 * lives in three places that must change together: each item's isChecked flag, the id-keyed
 * mUnArchiveItems map, and mSelectionCount. Those drive the count label and whether the unarchive
 * button is enabled. The multiple_selection menu item enters mark mode and shows the bottom bar;
 * the done item or a finished unarchive clears every part of the selection and leaves it. A
 * favourite tap is written to the local database first, then sent to the server, and a successful
 * response marks it as sent.
 */
package com.app.twoway.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.app.twoway.R;
import com.app.twoway.adapter.ReportsAdapterV3;
import com.app.twoway.database.reports.ReportsHelper;
import com.app.twoway.listener.OnFavouriteItemClickListener;
import com.app.twoway.network.api.AppRequest;
import com.app.twoway.network.api.BaseTask;
import com.app.twoway.object.FavouriteApiDataModel;
import com.app.twoway.object.JsonModels;
import com.app.twoway.util.SortedListHashMap;
import com.app.twoway.util.TimeUtils;
import com.app.twoway.util.UtilityFunctions;

import java.util.ArrayList;

public class ArchiveReportsActivity extends BaseActivity implements AdapterView.OnItemClickListener,
        ReportsAdapterV3.OnReportListener, View.OnClickListener, OnFavouriteItemClickListener, AppRequest {


    private ReportsAdapterV3 mListAdapter;
    private ListView mListView;
    private View bottomLayout;
    private TextView mUnArchive;
    private TextView mTextViewSelectionCount;
    private View mEmptyArchiveView;
    private ReportsHelper mHelper;

    /**
     * Raised or lowered once per toggle in updateSelectionParameters. It decides between the
     * singular and plural label and hides the label at 0.
     */
    private int mSelectionCount = 0;
    /**
     * Selected reports keyed by id, so adding the same id again replaces it rather than
     * duplicating it. Iterating it yields the ids that updateReportToUnArchive passes to the
     * helper.
     */
    private SortedListHashMap<Integer, JsonModels.UpdatedObject> mUnArchiveItems;
    private TextView mTextSelectAll;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from ReportDataActivity reloads the archive list, whatever the resultCode,
        // because the report may have been changed there.
        if (requestCode == REPORT_DATA_ACTIVITY_REQUEST_CODE)
            onDataChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_newsletter_v3);
        initToolbar();
        setTitle(getString(R.string.archive_reports));
        initViews();
        restartActivity();
    }

    private void initViews() {
        initToolbarItemViews();
        mUnArchiveItems = new SortedListHashMap<>(null);
        // The shared layout's read and archive buttons are hidden, and its unread button is reused
        // as the unarchive-selected action.
        findViewById(R.id.read).setVisibility(View.GONE);
        findViewById(R.id.archive).setVisibility(View.GONE);
        mUnArchive = findViewById(R.id.unread);
        mUnArchive.setText(getString(R.string.unarchive_selected_reports));
        mUnArchive.setOnClickListener(this);
        bottomLayout = findViewById(R.id.bottom_layout);
        mTextViewSelectionCount = findViewById(R.id.textview_selection_count);
        findViewById(R.id.refresh_list).setEnabled(false);
        mEmptyArchiveView = findViewById(R.id.no_archive_found);
        mHelper = ReportsHelper.getInstance(this);
        mListView = findViewById(R.id.list);
        mListAdapter = new ReportsAdapterV3(this, this, null, this, true);
        mListView.setAdapter(mListAdapter);
        mListAdapter.setListener(this);
        mListView.setOnItemClickListener(this);
        View footerView = LayoutInflater.from(this).inflate(R.layout.layout_transparent_footer, null);
        mListView.addFooterView(footerView);
        // Clears isChecked on the helper's archive objects before the first load. Those objects
        // come from a getInstance helper and could still carry flags from an earlier mark session.
        uncheckedReports();
        onDataChanged();
    }

    private void initToolbarItemViews() {
        Toolbar toolbar = findViewById(R.id.app_bar);
        mTextSelectAll = toolbar.findViewById(R.id.textview_toolbar_item2);
        mTextSelectAll.setText(getString(R.string.select_all));
        mTextSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectAllItems();
            }
        });
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        JsonModels.UpdatedObject updatedObject = mListAdapter.getItem(position);

        // A position with no report behind it is ignored.
        if (updatedObject == null) {
            return;
        }
        // Outside mark mode a tap opens the report. In mark mode it flips the item's flag, records
        // the change, then refreshes the button, the label and the rows.
        if (!mListAdapter.getIsMark()) {
            openDetails(position);
        } else {
            updatedObject.isChecked = !updatedObject.isChecked;
            updateSelectionParameters(updatedObject);
            updateSelectionViews();
        }
    }

    /**
     * Public, so it checks mark mode again before passing the report id under key_id to
     * ReportDataActivity for a result.
     */
    public void openDetails(int position) {

        JsonModels.UpdatedObject updatedObject = mListAdapter.getItem(position);

        if (!mListAdapter.getIsMark()) {
            Bundle bundle = new Bundle();
            bundle.putInt("key_id", updatedObject.id);
            switchActivityForResult(ReportDataActivity.class, bundle, REPORT_DATA_ACTIVITY_REQUEST_CODE);
        }
    }


    @Override
    public void updateReport(int pos) {
        // Uses the same helper call as the bulk unarchive, for a single report, then reloads the
        // list.
        mHelper.updateItem(mListAdapter.getItem(pos).id);
        onDataChanged();

    }

    /**
     * Reloads the adapter from the helper's archive list, toggles the empty view, and rebuilds the
     * menu so multiple_selection follows the new row count.
     */
    public void onDataChanged() {

        mListAdapter.onDataChanged(mHelper.getmArchiveReports());
        checkEmptyArchive();
        invalidateOptionsMenu();
    }

    private void checkEmptyArchive() {
        mEmptyArchiveView.setVisibility(mHelper.getmArchiveReports().size() == 0 ? View.VISIBLE : View.GONE);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_journals, menu);
        // At most one of done and multiple_selection is visible: done only in mark mode,
        // multiple_selection only outside it and only when the list has rows.
        menu.findItem(R.id.done).setVisible(mListAdapter.getIsMark());
        menu.findItem(R.id.multiple_selection).setVisible(!mListAdapter.getIsMark() && mListAdapter.getCount() > 0);
        // In mark mode the toolbar shows Select all in place of the up indicator; outside it, the
        // reverse.
        refreshStateForToolbarLeftItems();
        return super.onCreateOptionsMenu(menu);
    }

    private void refreshStateForToolbarLeftItems() {

        if (!mListAdapter.getIsMark()) {
            mTextSelectAll.setVisibility(View.GONE);
            showToolbarHomeAsUpIndicator();
        } else {
            hideToolbarHomeAsUpIndicator();
            mTextSelectAll.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.done:
                performDoneMenuItemClick();
                break;

            case R.id.multiple_selection:
                performCheckMenuItemClick();
                break;

        }

        // Both handled items still fall through to the superclass.
        return super.onOptionsItemSelected(item);
    }


    /**
     * Leaves mark mode by hiding the bar and label, resetting the list padding to 0, and clearing
     * the flags, the map and the counter. It then rebuilds the menu so done gives way to
     * multiple_selection.
     */
    public void performDoneMenuItemClick() {
        bottomLayout.setVisibility(View.GONE);
        mTextViewSelectionCount.setVisibility(View.GONE);
        UtilityFunctions.setListViewPadding(mListView, 0);
        uncheckedReports();
        resetSelectionParameters();
        mListAdapter.setIsMark(false);
        invalidateOptionsMenu();
    }

    private void resetSelectionParameters() {
        mUnArchiveItems.clear();
        mSelectionCount = 0;
    }


    public void performCheckMenuItemClick() {
        bottomLayout.setVisibility(View.VISIBLE);
        // Pads the list from bottomLayout while the bar is shown; performDoneMenuItemClick sets
        // the padding back to 0.
        UtilityFunctions.setListViewPadding(mListView, bottomLayout);
        mListAdapter.setIsMark(true);
        invalidateOptionsMenu();
        // Because done empties the map, the unarchive button normally starts disabled here.
        setEnable(mUnArchiveItems.size() == 0 ? false : true);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.unread:
                updateReportToUnArchive();
                break;
        }
    }

    public void selectAllItems() {
        // Resetting first makes the count equal the row count. For example, with 2 of 5 already
        // selected, a reset followed by 5 adds gives 5, not 7.
        resetSelectionParameters();
        for (int i = 0; i < mListAdapter.getCount(); i++) {
            JsonModels.UpdatedObject object = mListAdapter.getItem(i);
            object.isChecked = true;
            updateSelectionParameters(object);
        }

        updateSelectionViews();
    }

    private void updateSelectionParameters(JsonModels.UpdatedObject updatedObject) {
        // Callers must flip isChecked before calling: checked adds the id and increments,
        // unchecked removes it and decrements.
        if (updatedObject.isChecked) {
            mUnArchiveItems.add(updatedObject.id, updatedObject);
            mSelectionCount++;
        } else {
            mUnArchiveItems.removeKey(updatedObject.id);
            mSelectionCount--;
        }
    }

    private void updateSelectionViews() {
        // The button is enabled only while at least one report is selected.
        setEnable(mUnArchiveItems.size() == 0 ? false : true);
        updateSelectionCountView();
        notifyDatasetChanged();
    }

    private void updateSelectionCountView() {
        // A count of 1 uses the singular string and a count of 3 fills "3" into the plural string;
        // 0 hides the label.
        if (mSelectionCount > 0) {
            String label = mSelectionCount > 1 ? String.format(getString(R.string.selected_count),
                    String.valueOf(mSelectionCount)) :
                    String.format(getString(R.string.selected_count_singular), String.valueOf(mSelectionCount));
            mTextViewSelectionCount.setText(label);
            mTextViewSelectionCount.setVisibility(View.VISIBLE);
        } else
            mTextViewSelectionCount.setVisibility(View.GONE);
    }

    public void notifyDatasetChanged() {
        if (mListAdapter != null)
            mListAdapter.notifyDataSetChanged();
    }

    private void setEnable(boolean enabled) {

        mUnArchive.setEnabled(enabled);
        mUnArchive.setTextColor(ContextCompat.getColor(this, enabled ? R.color.app_text_color : R.color.app_unselected_text_color));
    }


    private void updateReportToUnArchive() {

        // Does nothing when no report is selected.
        if (mUnArchiveItems.size() > 0) {
            for (Integer integer : mUnArchiveItems) {
                mHelper.updateItem(integer);
            }
            // The list is reloaded before leaving mark mode, so the uncheckedReports call inside
            // performDoneMenuItemClick runs over the updated archive list.
            onDataChanged();
            performDoneMenuItemClick();
        }
    }

    private void uncheckedReports() {

        // Iterates the ids, looks up each object by its id, and clears its flag.
        for (Integer integer : mHelper.getmArchiveReports()) {
            mHelper.getmArchiveReports().getByKey(integer).isChecked = false;
        }
    }

    @Override
    public <T> void onRequestStarted(BaseTask<T> task) {

    }

    @Override
    public <T> void onRequestCompleted(BaseTask<T> task) {
        // Acts only on favourite requests whose response reports success. The text after '@' in
        // the tag is the row position given to markItemsFavouriteStatusOnServer; a tag ending "@3"
        // gives row 3, whose sent status is set to 0.
        if (task.getTag().toString().contains("tag_mark_favourite") && UtilityFunctions.getStatusOfMarkFavouriteApiResponse(task)) {
            int position = Integer.parseInt((task.getTag().toString().split("@")[1]));
            mHelper.updateFavouriteSentStatus(mListAdapter.getItem(position), 0);
        }
    }

    @Override
    public <T> void onRequestFailed(BaseTask<T> task) {

    }

    @Override
    public void onFavouriteItemClick(int position) {

        if (mListAdapter != null) {
            JsonModels.UpdatedObject item = mListAdapter.getItem(position);
            // The same timestamp is stored locally and sent to the server.
            long timeInSeconds = TimeUtils.getGMTCurrentTimeInSeconds();
            updateReportDatabase(item, timeInSeconds);
            ArrayList<FavouriteApiDataModel> list = new ArrayList<>();
            // Sends the item's current isFavourite value along with its id and the timestamp.
            list.add(UtilityFunctions.prepareFavouriteApiData(4, item.id, timeInSeconds, item.isFavourite));
            UtilityFunctions.markItemsFavouriteStatusOnServer(this, this, list, position);

        }
    }

    private void updateReportDatabase(JsonModels.UpdatedObject item, long timeInSeconds) {

        // Stores the favourite change with status 1; onRequestCompleted sets it to 0 once the
        // server confirms.
        mHelper.updateFavouriteStatus(item, timeInSeconds, 1);
        notifyDatasetChanged();
    }

    /**
     * Toggles the same way as a tap in mark mode, but does not check mark mode itself.
     */
    public void onItemMark(int position) {

        JsonModels.UpdatedObject updatedObject = mListAdapter.getItem(position);
        updatedObject.isChecked = !updatedObject.isChecked;
        updateSelectionParameters(updatedObject);
        updateSelectionViews();
    }
}

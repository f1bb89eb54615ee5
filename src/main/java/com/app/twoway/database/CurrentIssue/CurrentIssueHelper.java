/*
 * Turns a current issues answer from the server into rows of three tables: one card row per entry,
 * one item row for each card that carries an item, and one label row for each item that carries a
 * label. Item and label rows are keyed by the card id, which ties the three tables together.
 * insertData first empties all three tables through their API wrappers, then bulk inserts the new
 * rows, and finally hands the same list object to ParsedData.
 */
package com.app.twoway.database.CurrentIssue;

import android.content.ContentValues;
import android.content.Context;

import com.app.twoway.data.AppConstant;
import com.app.twoway.data.ParsedData;
import com.app.twoway.database.ParentObJ;
import com.app.twoway.object.JsonModels;

import java.util.ArrayList;

/**
 * Stores the current issue cards with the item each card points to and that item's label. The
 * server always sends the whole list, so each answer replaces the stored cards. The cards are
 * also handed to ParsedData, where the current issue pager reads them.
 */
public class CurrentIssueHelper implements AppConstant {

    /**
     * Shared instance. resetInstance drops it so the next getInstance builds a new helper, while
     * the three API singletons it uses are kept.
     */
    private static CurrentIssueHelper mHelper;

    private CurrentIssueApi currentIssueApi;
    private IssueDataApi issueDataApi;
    private LabelDetailsAPI labelDetailsApi;

    public CurrentIssueHelper(Context context) {
        currentIssueApi = CurrentIssueApi.getInstance(context);
        issueDataApi = IssueDataApi.getInstance(context);
        labelDetailsApi = LabelDetailsAPI.getInstance(context);
    }

    public static CurrentIssueHelper getInstance(Context context) {
        if (mHelper == null)
            mHelper = new CurrentIssueHelper(context);
        return mHelper;
    }

    public static void resetInstance() {
        mHelper = null;
    }

    /**
     * A response without a list leaves the stored cards untouched. An empty list removes them.
     */
    public synchronized void insertData(JsonModels.CurrentIssuesResponse response) {
        if (response == null || response.data == null || response.data.current_issues == null)
            return;
        // The method is synchronized, so two answers handled on this instance at once cannot
        // interleave their clear and insert steps.
        ArrayList<JsonModels.CurrentIssueObj> list = response.data.current_issues;

        // All three tables are emptied before inserting because the unique constraints only
        // replace rows with a matching card id; without the clear, a card the server dropped would
        // stay. Example: stored cards 5 and 7 plus an answer holding only card 7 leave just card
        // 7.
        currentIssueApi.clear();
        issueDataApi.clear();
        labelDetailsApi.clear();

        // The card array has one slot per entry, while item and label rows go into growable lists
        // because an entry may lack them. Example: three cards where one has no issue_data give
        // three card rows and two item rows.
        ContentValues[] issueValues = new ContentValues[list.size()];
        ArrayList<ContentValues> dataValues = new ArrayList<>();
        ArrayList<ContentValues> labelValues = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            JsonModels.CurrentIssueObj issue = list.get(i);
            issueValues[i] = new ContentValues();
            issueValues[i].put(CurrentIssueTable.COLUMN_CURRENT_ISSUE_ID, issue.id);
            issueValues[i].put(CurrentIssueTable.COLUMN_NID, issue.nid);
            issueValues[i].put(CurrentIssueTable.COLUMN_NTYPE, issue.ntype);
            issueValues[i].put(CurrentIssueTable.COLUMN_TITLE, issue.title);
            issueValues[i].put(CurrentIssueTable.COLUMN_ACTION_BAR_TEXT, issue.action_bar_text);
            issueValues[i].put(CurrentIssueTable.COLUMN_STATUS, issue.status);
            issueValues[i].put(CurrentIssueTable.COLUMN_DESCRIPTION, issue.description);

            ParentObJ data = issue.issue_data;
            if (data != null) {
                ContentValues cv = new ContentValues();
                // Keyed by the card id rather than the item id, so two cards pointing at the same
                // item each keep their own row.
                cv.put(IssueDataTable.COLUMN_CURRENT_ISSUE_ID, issue.id);
                cv.put(IssueDataTable.COLUMN_ISSUE_ID, data.id);
                cv.put(IssueDataTable.COLUMN_TITLE, data.title);
                cv.put(IssueDataTable.COLUMN_SUBJECT, data.subject);
                cv.put(IssueDataTable.COLUMN_DESCRIPTION, data.description);
                cv.put(IssueDataTable.COLUMN_DESCRIPTION_NOTAGS, data.description_notags);
                cv.put(IssueDataTable.COLUMN_IMAGE, data.image);
                cv.put(IssueDataTable.COLUMN_DATE, data.date);
                cv.put(IssueDataTable.COLUMN_DATE_TIME_STAMP, data.dateTimeStamp);
                cv.put(IssueDataTable.COLUMN_EVENT_DATETIME, data.event_datetime);
                cv.put(IssueDataTable.COLUMN_EVENT_TIMESTAMP, data.eventTimestamp);
                cv.put(IssueDataTable.COLUMN_EVENT_END_TIMESTAMP, data.eventEndTimestamp);
                cv.put(IssueDataTable.COLUMN_LOCATION, data.location);
                cv.put(IssueDataTable.COLUMN_DOCUMENTS, data.documents);
                cv.put(IssueDataTable.COLUMN_JOURNAL_GROUP_ID, data.journal_group_id);
                cv.put(IssueDataTable.COLUMN_GROUP_NAME, data.group_name);
                cv.put(IssueDataTable.COLUMN_READ_STATUS, data.read_status);
                cv.put(IssueDataTable.COLUMN_CREATED_ON, data.created_on);
                cv.put(IssueDataTable.COLUMN_UPDATED_ON, data.updated_on);
                dataValues.add(cv);

                if (data.label_details != null) {
                    ContentValues label = new ContentValues();
                    label.put(LabelDetailsTable.COLUMN_CURRENT_ISSUE_ID, issue.id);
                    label.put(LabelDetailsTable.COLUMN_LABEL_ID, data.label_details.id);
                    label.put(LabelDetailsTable.COLUMN_LABEL_NAME, data.label_details.label_name);
                    label.put(LabelDetailsTable.COLUMN_ADMIN_ID, data.label_details.admin_id);
                    label.put(LabelDetailsTable.COLUMN_COLOR_CODE, data.label_details.color_code);
                    label.put(LabelDetailsTable.COLUMN_COLOR, data.label_details.color);
                    label.put(LabelDetailsTable.COLUMN_UPDATED_ON, data.label_details.updated_on);
                    labelValues.add(label);
                }
            }
        }
        // The inserts run after the loop. With an empty list each call receives an empty array, so
        // the tables stay empty after the clear.
        currentIssueApi.insertBulkCurrentIssues(issueValues);
        issueDataApi.insertBulkIssueData(dataValues.toArray(new ContentValues[dataValues.size()]));
        labelDetailsApi.insertBulkLabelDetails(labelValues.toArray(new ContentValues[labelValues.size()]));

        ParsedData.getInstance().setmCurrentIssueObjArrayList(list);
    }
}

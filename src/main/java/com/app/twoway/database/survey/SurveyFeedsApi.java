package com.app.twoway.database.survey;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.app.twoway.database.contentprovider.TwoWayContentProvider;

import java.util.ArrayList;

/**
 * Reads and writes the news feed surveys through the content provider. Single-survey filters
 * match survey_id.
 */
public class SurveyFeedsApi {

    private static SurveyFeedsApi surveyFeedsApi;
    private Context mContext;

    /**
     * Returns the first instance ever built. A context passed on later calls is ignored.
     */
    public static SurveyFeedsApi getInstance(Context context) {
        if (surveyFeedsApi == null) {
            surveyFeedsApi = new SurveyFeedsApi(context);
        }
        return surveyFeedsApi;
    }

    public SurveyFeedsApi(Context context) {
        this.mContext = context;
    }

    // Method to insert a set of surveys. A stored survey_id is replaced.
    public int insertBulkSurveys(ContentValues[] values) {
        return mContext.getContentResolver().bulkInsert(TwoWayContentProvider.CONTENT_URI_SURVEY_FEED, values);
    }

    /**
     * Deletes every stored survey whose id is not in the list; an empty list deletes them all.
     */
    public int deleteSurveysNotIn(ArrayList<Integer> surveyIds) {
        if (surveyIds.size() == 0) {
            return mContext.getContentResolver().delete(TwoWayContentProvider.CONTENT_URI_SURVEY_FEED, null, null);
        }
        StringBuilder selection = new StringBuilder(SurveyFeedsTable.COLUMN_SURVEY_ID + " NOT IN (");
        String[] args = new String[surveyIds.size()];
        for (int i = 0; i < surveyIds.size(); i++) {
            selection.append(i == 0 ? "?" : ",?");
            args[i] = surveyIds.get(i) + "";
        }
        selection.append(")");
        return mContext.getContentResolver().delete(TwoWayContentProvider.CONTENT_URI_SURVEY_FEED, selection.toString(), args);
    }

    /**
     * Surveys created at or after the given time in seconds, newest first.
     */
    public Cursor getSurveys(long createdOn) {
        return mContext.getContentResolver().query(TwoWayContentProvider.CONTENT_URI_SURVEY_FEED, null,
                SurveyFeedsTable.COLUMN_CREATED_ON + " >= ?", new String[]{createdOn + ""},
                SurveyFeedsTable.COLUMN_CREATED_ON + " DESC");
    }

    // Method to get one survey. The cursor holds at most one row.
    public Cursor getSurveyById(int surveyId) {
        return mContext.getContentResolver().query(TwoWayContentProvider.CONTENT_URI_SURVEY_FEED, null,
                SurveyFeedsTable.COLUMN_SURVEY_ID + " = ?", new String[]{surveyId + ""}, null);
    }

    // Method to get the ids of the surveys with the given completed flag.
    public Cursor getSurveyIds(int isCompleted) {
        return mContext.getContentResolver().query(TwoWayContentProvider.CONTENT_URI_SURVEY_FEED,
                new String[]{SurveyFeedsTable.COLUMN_SURVEY_ID},
                SurveyFeedsTable.COLUMN_IS_COMPLETED + " = ?", new String[]{isCompleted + ""}, null);
    }

    public void updateSurvey(ContentValues values, int surveyId) {
        mContext.getContentResolver().update(TwoWayContentProvider.CONTENT_URI_SURVEY_FEED, values,
                SurveyFeedsTable.COLUMN_SURVEY_ID + " = ?", new String[]{surveyId + ""});
    }

    /**
     * Number of surveys neither completed nor started that expire at or after the given time in
     * seconds. A null cursor counts as 0.
     */
    public int getUnattendedCount(long currentTime) {
        Cursor cursor = mContext.getContentResolver().query(TwoWayContentProvider.CONTENT_URI_SURVEY_FEED,
                new String[]{SurveyFeedsTable.COLUMN_SURVEY_ID},
                SurveyFeedsTable.COLUMN_IS_COMPLETED + " = ? AND " + SurveyFeedsTable.COLUMN_IS_STARTED + " = ? AND "
                        + SurveyFeedsTable.COLUMN_EXPIRY_DATE + " >= ?",
                new String[]{"0", "0", currentTime + ""}, null);
        int count = 0;
        if (cursor != null) {
            count = cursor.getCount();
            cursor.close();
        }
        return count;
    }

    // Method to delete every stored survey. The table itself stays.
    public void clearFeedSurveyTable() {
        mContext.getContentResolver().delete(TwoWayContentProvider.CONTENT_URI_SURVEY_FEED, null, null);
    }
}

/*
 * Converts survey objects to rows and back, and hands every storage call to SurveyFeedsApi.
 * insertSurveyData first reads each survey's stored row so the started and viewed flags set on
 * this device survive. It then deletes the ids missing from the list and bulk inserts the rest.
 * The read methods turn cursor rows into SurveyObj through getSurvey and close each cursor they
 * get. markAsStarted and markAsViewed change both the passed object and its stored row.
 */
package com.app.twoway.database.survey;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.app.twoway.data.AppConstant;
import com.app.twoway.object.JsonModels;

import java.util.ArrayList;

/**
 * Surveys received with the news feed. The server always sends the full list, so storing a list
 * replaces the stored set. Whether a survey was started or seen is also kept locally.
 */
public class SurveyFeedsHelper implements AppConstant {

    private static SurveyFeedsHelper mHelper;
    private Context mContext;
    private SurveyFeedsApi surveyFeedsApi;
    /**
     * Set by NewsFeedHelper when the open surveys sent by the server differ from the stored ones.
     */
    private boolean mIsSurveyUpdated;

    /**
     * The SurveyFeedsApi singleton keeps the context of whichever caller built it first, so the
     * context given here is used for storage only if that instance did not exist yet.
     */
    public SurveyFeedsHelper(Context context) {
        mContext = context;
        surveyFeedsApi = SurveyFeedsApi.getInstance(context);
    }

    /**
     * Shared instance. The context from the first call is kept until resetInstance.
     */
    public static SurveyFeedsHelper getInstance(Context context) {
        if (mHelper == null) {
            mHelper = new SurveyFeedsHelper(context);
        }
        return mHelper;
    }

    /**
     * The next getInstance builds a new helper with its own context, but it reuses the existing
     * SurveyFeedsApi instance.
     */
    public static void resetInstance() {
        mHelper = null;
    }

    public void setSurveyUpdate(boolean isSurveyUpdated) {
        mIsSurveyUpdated = isSurveyUpdated;
    }

    /**
     * Replaces the stored surveys with the list: surveys missing from it are deleted, the others
     * stored again. A survey already started or seen here stays so. A null list does nothing.
     */
    public synchronized void insertSurveyData(ArrayList<JsonModels.SurveyObj> surveys) {
        // Returning here keeps every stored survey. An empty list goes on to deleteSurveysNotIn
        // with no ids, which deletes them all.
        if (surveys == null) {
            return;
        }
        ArrayList<Integer> ids = new ArrayList<>();
        ContentValues[] values = new ContentValues[surveys.size()];
        for (int i = 0; i < surveys.size(); i++) {
            JsonModels.SurveyObj survey = surveys.get(i);
            ids.add(survey.id);
            // The stored row must be read before the bulk insert replaces it. This costs one query
            // per survey in the list.
            JsonModels.SurveyObj stored = getSurveyById(survey.id);
            if (stored != null) {
                // The flags can only rise, so a local 1 is never lost. For example, a server value
                // of is_started 0 with a stored 1 gives max(0, 1) = 1 in the new row.
                survey.is_started = Math.max(survey.is_started, stored.is_started);
                survey.view_status = Math.max(survey.view_status, stored.view_status);
            }
            // Every column is put because a conflicting survey_id replaces the whole row. A column
            // left out would come back as null, and the replaced row also gets a new _id.
            values[i] = new ContentValues();
            values[i].put(SurveyFeedsTable.COLUMN_SURVEY_ID, survey.id);
            values[i].put(SurveyFeedsTable.COLUMN_NAME, survey.name);
            values[i].put(SurveyFeedsTable.COLUMN_DESCRIPTION, survey.description);
            values[i].put(SurveyFeedsTable.COLUMN_TOTAL_QUESTIONS, survey.total_questions);
            values[i].put(SurveyFeedsTable.COLUMN_TOTAL_PARTICIPANT, survey.total_participant);
            values[i].put(SurveyFeedsTable.COLUMN_TYPE, survey.type);
            values[i].put(SurveyFeedsTable.COLUMN_STATUS, survey.status);
            values[i].put(SurveyFeedsTable.COLUMN_SHOW_RESULTS, survey.show_results);
            values[i].put(SurveyFeedsTable.COLUMN_IS_COMPLETED, survey.is_completed);
            values[i].put(SurveyFeedsTable.COLUMN_IS_STARTED, survey.is_started);
            values[i].put(SurveyFeedsTable.COLUMN_EXPIRY_DATE, survey.expiry_date);
            values[i].put(SurveyFeedsTable.COLUMN_ADMIN_ID, survey.admin_id);
            values[i].put(SurveyFeedsTable.COLUMN_VIEW_STATUS, survey.view_status);
            values[i].put(SurveyFeedsTable.COLUMN_HIDE_FROM_TIMELINE, survey.hide_from_timeline);
            values[i].put(SurveyFeedsTable.COLUMN_CREATED_ON, survey.created_on);
            values[i].put(SurveyFeedsTable.COLUMN_UPDATED_ON, survey.updated_on);
        }
        // The deletion removes only ids absent from this list. Surveys in the list survive it and
        // are then overwritten by the insert. Both row counts that are returned go unused.
        surveyFeedsApi.deleteSurveysNotIn(ids);
        surveyFeedsApi.insertBulkSurveys(values);
    }

    /**
     * Stored surveys created at or after the given time in seconds, newest first.
     */
    public ArrayList<JsonModels.SurveyObj> getSurveys(long createdOn) {
        ArrayList<JsonModels.SurveyObj> list = new ArrayList<>();
        Cursor cursor = surveyFeedsApi.getSurveys(createdOn);
        if (cursor != null) {
            // On an empty cursor, moveToFirst leaves it after the last row, so the loop does not
            // run and the list stays empty.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                list.add(getSurvey(cursor));
                cursor.moveToNext();
            }
            cursor.close();
        }
        return list;
    }

    /**
     * Ids of the stored surveys whose is_completed equals the argument.
     */
    public ArrayList<Integer> getSurveyIdList(int isCompleted) {
        ArrayList<Integer> list = new ArrayList<>();
        Cursor cursor = surveyFeedsApi.getSurveyIds(isCompleted);
        if (cursor != null) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                // Column 0 is survey_id, the only column getSurveyIds asks for.
                list.add(cursor.getInt(0));
                cursor.moveToNext();
            }
            cursor.close();
        }
        return list;
    }

    /**
     * The stored survey, or null when it is not stored.
     */
    public JsonModels.SurveyObj getSurveyById(int surveyId) {
        JsonModels.SurveyObj survey = null;
        Cursor cursor = surveyFeedsApi.getSurveyById(surveyId);
        if (cursor != null) {
            // moveToFirst returns false when no row matches, so survey stays null.
            if (cursor.moveToFirst()) {
                survey = getSurvey(cursor);
            }
            cursor.close();
        }
        return survey;
    }

    /**
     * The passed object is updated as well, so screens holding it see the change without
     * reloading. An id with no stored row updates nothing, and a null survey does nothing at all.
     */
    public void markAsStarted(JsonModels.SurveyObj survey) {
        if (survey != null) {
            survey.is_started = 1;
            ContentValues values = new ContentValues();
            values.put(SurveyFeedsTable.COLUMN_IS_STARTED, 1);
            surveyFeedsApi.updateSurvey(values, survey.id);
        }
    }

    /**
     * Same pattern as markAsStarted, for view_status.
     */
    public void markAsViewed(JsonModels.SurveyObj survey) {
        if (survey != null) {
            survey.view_status = 1;
            ContentValues values = new ContentValues();
            values.put(SurveyFeedsTable.COLUMN_VIEW_STATUS, 1);
            surveyFeedsApi.updateSurvey(values, survey.id);
        }
    }

    /**
     * Number of surveys the user has not taken up yet: not completed, not started and not expired.
     */
    public int getSurveyUnattendedCount() {
        // Dividing by 1000 turns milliseconds into the seconds held in expiry_date, for example
        // 5,999 ms becomes 5 s. A survey expiring exactly now still counts.
        return surveyFeedsApi.getUnattendedCount(System.currentTimeMillis() / 1000L);
    }

    // Method to delete every stored survey.
    public void clear() {
        surveyFeedsApi.clearFeedSurveyTable();
    }

    /**
     * Reads the cursor's current row by column name, so column order does not matter. The query
     * must return every column, which getSurveys and getSurveyById do by passing a null
     * projection.
     */
    private JsonModels.SurveyObj getSurvey(Cursor cursor) {
        JsonModels.SurveyObj survey = new JsonModels.SurveyObj();
        survey.rowId = cursor.getInt(cursor.getColumnIndex(SurveyFeedsTable.COLUMN_ID));
        survey.id = cursor.getInt(cursor.getColumnIndex(SurveyFeedsTable.COLUMN_SURVEY_ID));
        survey.name = cursor.getString(cursor.getColumnIndex(SurveyFeedsTable.COLUMN_NAME));
        survey.description = cursor.getString(cursor.getColumnIndex(SurveyFeedsTable.COLUMN_DESCRIPTION));
        survey.total_questions = cursor.getInt(cursor.getColumnIndex(SurveyFeedsTable.COLUMN_TOTAL_QUESTIONS));
        survey.total_participant = cursor.getInt(cursor.getColumnIndex(SurveyFeedsTable.COLUMN_TOTAL_PARTICIPANT));
        survey.type = cursor.getInt(cursor.getColumnIndex(SurveyFeedsTable.COLUMN_TYPE));
        survey.status = cursor.getInt(cursor.getColumnIndex(SurveyFeedsTable.COLUMN_STATUS));
        survey.show_results = cursor.getInt(cursor.getColumnIndex(SurveyFeedsTable.COLUMN_SHOW_RESULTS));
        survey.is_completed = cursor.getInt(cursor.getColumnIndex(SurveyFeedsTable.COLUMN_IS_COMPLETED));
        survey.is_started = cursor.getInt(cursor.getColumnIndex(SurveyFeedsTable.COLUMN_IS_STARTED));
        survey.expiry_date = cursor.getLong(cursor.getColumnIndex(SurveyFeedsTable.COLUMN_EXPIRY_DATE));
        survey.admin_id = cursor.getInt(cursor.getColumnIndex(SurveyFeedsTable.COLUMN_ADMIN_ID));
        survey.view_status = cursor.getInt(cursor.getColumnIndex(SurveyFeedsTable.COLUMN_VIEW_STATUS));
        survey.hide_from_timeline = cursor.getInt(cursor.getColumnIndex(SurveyFeedsTable.COLUMN_HIDE_FROM_TIMELINE));
        survey.created_on = cursor.getLong(cursor.getColumnIndex(SurveyFeedsTable.COLUMN_CREATED_ON));
        survey.updated_on = cursor.getInt(cursor.getColumnIndex(SurveyFeedsTable.COLUMN_UPDATED_ON));
        return survey;
    }
}

package com.app.twoway.database.survey;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.app.twoway.database.contentprovider.TwoWayContentProvider;

/**
 * Reads and writes the saved survey answers (questions and their options) through the content
 * provider.
 */
public class SurveyQuestionApi {

    private static SurveyQuestionApi surveyQuestionApi;
    private Context mContext;

    /**
     * Returns the first instance ever built. A context passed on later calls is ignored.
     */
    public static SurveyQuestionApi getInstance(Context context) {
        if (surveyQuestionApi == null) {
            surveyQuestionApi = new SurveyQuestionApi(context);
        }
        return surveyQuestionApi;
    }

    public SurveyQuestionApi(Context context) {
        this.mContext = context;
    }

    // Method to insert a set of questions. A stored question_id is replaced.
    public int insertBulkQuestions(ContentValues[] values) {
        return mContext.getContentResolver().bulkInsert(TwoWayContentProvider.CONTENT_URI_SURVEY_QUESTION, values);
    }

    public int insertBulkOptions(ContentValues[] values) {
        return mContext.getContentResolver().bulkInsert(TwoWayContentProvider.CONTENT_URI_SURVEY_QUESTION_OPTION, values);
    }

    // Method to get the saved answer of one question. The cursor holds at most one row.
    public Cursor getQuestion(int questionId) {
        return mContext.getContentResolver().query(TwoWayContentProvider.CONTENT_URI_SURVEY_QUESTION, null,
                SurveyQuestionTable.COLUMN_QUESTION_ID + " = ?", new String[]{questionId + ""}, null);
    }

    // Method to get the saved options of one question.
    public Cursor getOptions(int questionId) {
        return mContext.getContentResolver().query(TwoWayContentProvider.CONTENT_URI_SURVEY_QUESTION_OPTION, null,
                SurveyQuestionOptionTable.COLUMN_QUESTION_ID + " = ?", new String[]{questionId + ""}, null);
    }

    public void deleteOptions(int questionId) {
        mContext.getContentResolver().delete(TwoWayContentProvider.CONTENT_URI_SURVEY_QUESTION_OPTION,
                SurveyQuestionOptionTable.COLUMN_QUESTION_ID + " = ?", new String[]{questionId + ""});
    }

    // Method to delete every saved question and option. The tables themselves stay.
    public void clear() {
        mContext.getContentResolver().delete(TwoWayContentProvider.CONTENT_URI_SURVEY_QUESTION, null, null);
        mContext.getContentResolver().delete(TwoWayContentProvider.CONTENT_URI_SURVEY_QUESTION_OPTION, null, null);
    }
}

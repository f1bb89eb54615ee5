package com.app.twoway.database.survey;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.app.twoway.data.AppConstant;
import com.app.twoway.object.JsonModels;
import com.app.twoway.util.SortedListHashMap;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Holds the questions of the survey being taken or whose results are shown, in sequence order.
 * Answers saved with save and exit are stored per question and put back when the survey's
 * questions are loaded again.
 */
public class SurveyQuestionHelper implements AppConstant {

    private static SurveyQuestionHelper mHelper;
    private Context mContext;
    private SurveyQuestionApi surveyQuestionApi;
    private ArrayList<JsonModels.SurveyQuestionObj> mSurveyQuestionses;

    public SurveyQuestionHelper(Context context) {
        mContext = context;
        surveyQuestionApi = SurveyQuestionApi.getInstance(context);
        mSurveyQuestionses = new ArrayList<>();
    }

    /**
     * Shared instance. The context from the first call is kept until resetInstance.
     */
    public static SurveyQuestionHelper getInstance(Context context) {
        if (mHelper == null) {
            mHelper = new SurveyQuestionHelper(context);
        }
        return mHelper;
    }

    public static void resetInstance() {
        mHelper = null;
    }

    /**
     * The questions of the last survey loaded. The same list object is cleared and refilled by
     * each load.
     */
    public ArrayList<JsonModels.SurveyQuestionObj> getmSurveyQuestionses() {
        return mSurveyQuestionses;
    }

    /**
     * Loads the questions of a survey to be taken, each with the answer saved for it earlier, if
     * any.
     */
    public void loadSurvey(ArrayList<JsonModels.SurveyQuestionObj> questions) {
        setQuestions(questions);
        for (int i = 0; i < mSurveyQuestionses.size(); i++) {
            restoreSavedAnswer(mSurveyQuestionses.get(i));
        }
    }

    /**
     * Loads the results of a survey from the raw answer of the survey response request. The answer
     * has the shape of the questions answer, with the results (option percentages, averages) in
     * the questions. An answer without questions leaves the list empty.
     */
    public void loadSurveyResponse(String response) {
        ArrayList<JsonModels.SurveyQuestionObj> questions = null;
        try {
            JsonModels.SurveyResponse surveyResponse = new Gson().fromJson(response, JsonModels.SurveyResponse.class);
            if (surveyResponse != null && surveyResponse.data != null && surveyResponse.data.surveyTypeAttributes != null) {
                questions = surveyResponse.data.surveyTypeAttributes.updated;
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        setQuestions(questions);
    }

    /**
     * Saves the answers given so far: every question with its options and whether each option was
     * chosen. Saving a question again replaces its earlier answer.
     */
    public void insertReport(ArrayList<JsonModels.SurveyQuestionObj> questions) {
        if (questions == null || questions.size() == 0) {
            return;
        }
        ContentValues[] values = new ContentValues[questions.size()];
        ArrayList<ContentValues> optionValues = new ArrayList<>();
        for (int i = 0; i < questions.size(); i++) {
            JsonModels.SurveyQuestionObj question = questions.get(i);
            values[i] = new ContentValues();
            values[i].put(SurveyQuestionTable.COLUMN_QUESTION_ID, question.id);
            values[i].put(SurveyQuestionTable.COLUMN_SURVEY_ID, question.survey_id);
            values[i].put(SurveyQuestionTable.COLUMN_ATTR_ID, question.attr_id);
            values[i].put(SurveyQuestionTable.COLUMN_DISPLAY_NAME, question.display_name);
            values[i].put(SurveyQuestionTable.COLUMN_SEQUENCE, question.sequence);
            values[i].put(SurveyQuestionTable.COLUMN_ELE_TYPE_ID, question.ele_type_id);
            values[i].put(SurveyQuestionTable.COLUMN_REQUIRED, question.required);
            values[i].put(SurveyQuestionTable.COLUMN_ATTR_MIN_VALUE, question.attr_min_value);
            values[i].put(SurveyQuestionTable.COLUMN_ATTR_MAX_VALUE, question.attr_max_value);
            values[i].put(SurveyQuestionTable.COLUMN_IS_FURTHER_DETAILS, question.is_furtherdetails);
            values[i].put(SurveyQuestionTable.COLUMN_FURTHER_DETAILS, question.furtherdetails);
            values[i].put(SurveyQuestionTable.COLUMN_COMMENT, question.comment);
            values[i].put(SurveyQuestionTable.COLUMN_RATING, question.rating);
            values[i].put(SurveyQuestionTable.COLUMN_ANSWER, question.answer);
            values[i].put(SurveyQuestionTable.COLUMN_OPTIONS_SELECTED, question.optionsSelected);
            values[i].put(SurveyQuestionTable.COLUMN_IS_FILLED, question.is_filled ? 1 : 0);
            values[i].put(SurveyQuestionTable.COLUMN_IS_SAVED, 1);
            values[i].put(SurveyQuestionTable.COLUMN_IS_SKIPED, question.is_skiped);
            values[i].put(SurveyQuestionTable.COLUMN_CREATED_ON, question.created_on);
            values[i].put(SurveyQuestionTable.COLUMN_UPDATED_ON, question.updated_on);
            question.isSaved = true;

            surveyQuestionApi.deleteOptions(question.id);
            ArrayList<JsonModels.SurveyQuestionOptionObj> options = question.options != null
                    ? question.options.getValues() : question.default_values;
            if (options != null) {
                for (int j = 0; j < options.size(); j++) {
                    JsonModels.SurveyQuestionOptionObj option = options.get(j);
                    ContentValues optionValue = new ContentValues();
                    optionValue.put(SurveyQuestionOptionTable.COLUMN_OPTION_ID, option.id);
                    optionValue.put(SurveyQuestionOptionTable.COLUMN_QUESTION_ID, question.id);
                    optionValue.put(SurveyQuestionOptionTable.COLUMN_VALUE, option.value);
                    optionValue.put(SurveyQuestionOptionTable.COLUMN_SEQUENCE, option.sequence);
                    optionValue.put(SurveyQuestionOptionTable.COLUMN_IS_CHECKED, option.isChecked ? 1 : 0);
                    optionValues.add(optionValue);
                }
            }
        }
        surveyQuestionApi.insertBulkQuestions(values);
        if (optionValues.size() > 0) {
            surveyQuestionApi.insertBulkOptions(optionValues.toArray(new ContentValues[optionValues.size()]));
        }
    }

    /**
     * Refills the list with the questions in sequence order, each option list sorted by sequence
     * and also kept in the options map keyed by option id.
     */
    private void setQuestions(ArrayList<JsonModels.SurveyQuestionObj> questions) {
        mSurveyQuestionses.clear();
        if (questions == null) {
            return;
        }
        for (int i = 0; i < questions.size(); i++) {
            JsonModels.SurveyQuestionObj question = questions.get(i);
            question.options = new SortedListHashMap<>(JsonModels.SurveyQuestionOptionObj.SurveyPopularOptionnComparator);
            if (question.default_values != null) {
                Collections.sort(question.default_values, JsonModels.SurveyQuestionOptionObj.SurveyPopularOptionnComparator);
                for (int j = 0; j < question.default_values.size(); j++) {
                    JsonModels.SurveyQuestionOptionObj option = question.default_values.get(j);
                    option.question_id = question.id;
                    question.options.add(option.id, option);
                }
            }
            mSurveyQuestionses.add(question);
        }
        Collections.sort(mSurveyQuestionses, JsonModels.SurveyQuestionObj.SurveyQuestionSequenceComparator);
    }

    // Puts the saved answer of the question, if one is stored, back into it.
    private void restoreSavedAnswer(JsonModels.SurveyQuestionObj question) {
        Cursor cursor = surveyQuestionApi.getQuestion(question.id);
        if (cursor == null) {
            return;
        }
        if (cursor.moveToFirst()) {
            question.comment = cursor.getString(cursor.getColumnIndex(SurveyQuestionTable.COLUMN_COMMENT));
            question.furtherdetails = cursor.getString(cursor.getColumnIndex(SurveyQuestionTable.COLUMN_FURTHER_DETAILS));
            question.rating = cursor.getFloat(cursor.getColumnIndex(SurveyQuestionTable.COLUMN_RATING));
            question.answer = cursor.getInt(cursor.getColumnIndex(SurveyQuestionTable.COLUMN_ANSWER));
            question.optionsSelected = cursor.getInt(cursor.getColumnIndex(SurveyQuestionTable.COLUMN_OPTIONS_SELECTED));
            question.is_filled = cursor.getInt(cursor.getColumnIndex(SurveyQuestionTable.COLUMN_IS_FILLED)) == 1;
            question.isSaved = cursor.getInt(cursor.getColumnIndex(SurveyQuestionTable.COLUMN_IS_SAVED)) == 1;
            question.is_skiped = cursor.getInt(cursor.getColumnIndex(SurveyQuestionTable.COLUMN_IS_SKIPED));

            Cursor optionCursor = surveyQuestionApi.getOptions(question.id);
            if (optionCursor != null) {
                optionCursor.moveToFirst();
                while (!optionCursor.isAfterLast()) {
                    int optionId = optionCursor.getInt(optionCursor.getColumnIndex(SurveyQuestionOptionTable.COLUMN_OPTION_ID));
                    JsonModels.SurveyQuestionOptionObj option = question.options.getByKey(optionId);
                    if (option != null) {
                        option.isChecked = optionCursor.getInt(optionCursor.getColumnIndex(SurveyQuestionOptionTable.COLUMN_IS_CHECKED)) == 1;
                    }
                    optionCursor.moveToNext();
                }
                optionCursor.close();
            }
        }
        cursor.close();
    }
}

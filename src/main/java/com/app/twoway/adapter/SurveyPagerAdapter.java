/*
 * Builds the pages of a survey in a ViewPager and keeps the answers in the question models
 * themselves: listeners on each page write the comment, each option's isChecked, the rating, the
 * slider answer or the ranked order of default_values into the SurveyQuestionObj, then call
 * updateContinueBtn so SurveyActivity can set its continue, reset and skip buttons. The activity's
 * reset calls act on the page view it passes in, using the question kept in that view's tag.
 * is_participated and is_skiped are read here, never written. The submit page turns the models
 * into one JSON request through getSurveyAnswers, and the request callbacks set mRequestSuccess
 * and switch that page to its thank-you state.
 */
package com.app.twoway.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.app.twoway.R;
import com.app.twoway.activity.SurveyActivity;
import com.app.twoway.data.AppConstant;
import com.app.twoway.databinding.AttributeRadioButtonBinding;
import com.app.twoway.databinding.CheckboxSingleItemLayoutBinding;
import com.app.twoway.databinding.SurveyEmptyLayoutBinding;
import com.app.twoway.databinding.SurveyMultipleChoiceResponseLayoutBinding;
import com.app.twoway.databinding.SurveyRankItemLayoutBinding;
import com.app.twoway.databinding.SurveyRankProgressLayoutBinding;
import com.app.twoway.databinding.SurveyRankSlidingLayoutBinding;
import com.app.twoway.databinding.SurveyRankingResponseLayoutBinding;
import com.app.twoway.databinding.SurveyRatingResponseLayoutBinding;
import com.app.twoway.databinding.SurveyResponseRatingContainerLayoutBinding;
import com.app.twoway.databinding.SurveySingleTextBoxLayoutBinding;
import com.app.twoway.databinding.SurveySubmitLayoutBinding;
import com.app.twoway.network.api.AppRequest;
import com.app.twoway.network.api.BaseTask;
import com.app.twoway.network.api.RequestApi;
import com.app.twoway.object.JsonModels;
import com.app.twoway.util.NetworkUtil;
import com.app.twoway.views.SimpleRatingBar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Locale;

/**
 * One page per survey question, by element type: 1 a text box, 2 a text area, 5 a slider, 7 a
 * single choice, 8 a multiple choice, 17 a star rating and 18 a ranking of the options. When
 * answering, a last page sends the answers; when showing results, each page shows the results of
 * its question read-only. Each question page carries its question as its tag.
 */
public class SurveyPagerAdapter extends PagerAdapter implements AppConstant, AppRequest {

    /**
     * Values of ele_type_id; any other value gets an empty page in both modes and counts as
     * answered.
     */
    private static final int TYPE_TEXT_BOX = 1;
    private static final int TYPE_TEXT_AREA = 2;
    private static final int TYPE_SLIDER = 5;
    private static final int TYPE_SINGLE_CHOICE = 7;
    private static final int TYPE_MULTIPLE_CHOICE = 8;
    private static final int TYPE_RATING = 17;
    private static final int TYPE_RANKING = 18;

    private SurveyActivity mActivity;
    private LayoutInflater mInflater;
    private ArrayList<JsonModels.SurveyQuestionObj> mSurveyQuestionObjs;
    /**
     * Fixed at construction: it picks result pages over answer pages and drops the submit page.
     */
    private boolean mIsShowingResult;
    /**
     * 1 once the server has accepted the answers, 0 before.
     */
    private int mRequestSuccess;
    /**
     * Set each time the submit page is instantiated and null before that, so updateSubmitView does
     * nothing until the submit page has been built.
     */
    private SurveySubmitLayoutBinding mSubmitBinding;
    /**
     * Keyed by question id and replaced each time a ranking page is instantiated, so
     * resetRankOrderLayout reaches the latest list; entries are not removed when a page is
     * destroyed.
     */
    private HashMap<Integer, RankOrderAdapter> mRankAdapters = new HashMap<>();

    public SurveyPagerAdapter(SurveyActivity activity, ArrayList<JsonModels.SurveyQuestionObj> surveyQuestionObjs,
                              boolean isShowingResult, int questionType) {
        mActivity = activity;
        mInflater = LayoutInflater.from(activity);
        mSurveyQuestionObjs = surveyQuestionObjs;
        mIsShowingResult = isShowingResult;
    }

    /**
     * The questions, plus the submit page when answering.
     */
    @Override
    public int getCount() {
        // Example: 4 questions give 5 pages when answering, with the submit page at position 4,
        // and 4 pages when showing results.
        return mIsShowingResult ? mSurveyQuestionObjs.size() : mSurveyQuestionObjs.size() + 1;
    }

    /**
     * The question of the page, or null for the submit page and positions past the end.
     */
    public JsonModels.SurveyQuestionObj getItem(int position) {
        // Position equal to the question count is the submit page, which is how instantiateItem
        // tells it apart.
        if (position < 0 || position >= mSurveyQuestionObjs.size()) {
            return null;
        }
        return mSurveyQuestionObjs.get(position);
    }

    public int getRequestSuccess() {
        return mRequestSuccess;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page's view is itself the key object returned from instantiateItem.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view;
        JsonModels.SurveyQuestionObj surveyQuestionObj = getItem(position);
        if (surveyQuestionObj == null) {
            // The submit page gets no tag; only question pages carry their question.
            view = getSubmitView(container);
        } else {
            view = mIsShowingResult ? getResultView(surveyQuestionObj, container) : getAnswerView(surveyQuestionObj, container);
            view.setTag(surveyQuestionObj);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Only the view is dropped; answers live in the models, so a page built again shows them
        // restored.
        container.removeView((View) object);
    }

    /**
     * Sets the screen's buttons for the question now showing: continue and reset work once it is
     * answered, skip only while it is optional. Null stands for the submit page, where only that
     * page's own buttons work. Showing results, continue always works.
     */
    public void updateContinueBtn(JsonModels.SurveyQuestionObj surveyQuestionObj) {
        if (mIsShowingResult) {
            mActivity.enableContinueBtn(true);
            return;
        }
        // Null stands for the submit page; refreshing it here keeps its progress ring in step when
        // the user arrives on it.
        if (surveyQuestionObj == null) {
            mActivity.enableContinueBtn(false);
            mActivity.enableResetBtn(false);
            mActivity.skipQuestionBtn(false, null);
            updateSubmitView();
            return;
        }
        boolean isAnswered = isAnswered(surveyQuestionObj);
        // Written back so other code reading is_filled sees the current state; for the slider this
        // is the same value isAnswered just read.
        surveyQuestionObj.is_filled = isAnswered;
        mActivity.enableContinueBtn(isAnswered);
        mActivity.enableResetBtn(isAnswered);
        // Skip is offered whenever required is not 1, for example 0.
        mActivity.skipQuestionBtn(surveyQuestionObj.required != 1, surveyQuestionObj);
    }

    private boolean isAnswered(JsonModels.SurveyQuestionObj surveyQuestionObj) {
        switch (surveyQuestionObj.ele_type_id) {
            case TYPE_TEXT_BOX:
            case TYPE_TEXT_AREA:
                // A comment of only spaces does not count as an answer.
                return surveyQuestionObj.comment != null && !TextUtils.isEmpty(surveyQuestionObj.comment.trim());
            case TYPE_SINGLE_CHOICE:
            case TYPE_MULTIPLE_CHOICE:
                // optionsSelected is kept by the check box listeners and cleared by
                // resetMultipleChoiceLayout.
                return surveyQuestionObj.optionsSelected > 0;
            case TYPE_RATING:
                return surveyQuestionObj.rating > 0;
            case TYPE_SLIDER:
                // For the slider is_filled is set only by a user drag and cleared by a reset, so
                // it is the answered flag itself.
                return surveyQuestionObj.is_filled;
            case TYPE_RANKING:
                // The options are always in some order, so the order shown counts as an answer.
                return true;
            default:
                // Unknown types count as answered, so continue stays enabled on their empty page.
                return true;
        }
    }

    public void resetRatingLayout(View currentView) {
        // The page must be a question page, as the question comes from its tag; a missing tag
        // leaves the model and buttons untouched.
        JsonModels.SurveyQuestionObj surveyQuestionObj = (JsonModels.SurveyQuestionObj) currentView.getTag();
        ((SimpleRatingBar) currentView.findViewById(R.id.rating_bar)).setRating(0);
        if (surveyQuestionObj != null) {
            // A rating of 0 fails the greater-than-zero test, so continue and reset turn off.
            surveyQuestionObj.rating = 0;
            updateContinueBtn(surveyQuestionObj);
        }
    }

    public void resetSlideProgressLayout(View currentView, JsonModels.SurveyQuestionObj surveyQuestionObj) {
        surveyQuestionObj.is_filled = false;
        // The answer drops back to the minimum, which matches progress 0, and is_filled is cleared
        // so the value does not count as an answer.
        surveyQuestionObj.answer = getMinValue(surveyQuestionObj);
        ((SeekBar) currentView.findViewById(R.id.seekbar)).setProgress(0);
        // The popup is hidden as on a page never touched.
        currentView.findViewById(R.id.progress_popup).setVisibility(View.INVISIBLE);
        updateContinueBtn(surveyQuestionObj);
    }

    public void resetMultipleChoiceLayout(View currentView, JsonModels.SurveyQuestionObj surveyQuestionObj) {
        // The model is cleared before the views, so listeners fired by setChecked(false) recount
        // from options already cleared.
        for (JsonModels.SurveyQuestionOptionObj option : getOptions(surveyQuestionObj)) {
            option.isChecked = false;
        }
        LinearLayout container = (LinearLayout) currentView.findViewById(R.id.radio_container);
        for (int i = 0; i < container.getChildCount(); i++) {
            ((CheckBox) container.getChildAt(i)).setChecked(false);
        }
        // Set to 0 after the loop in any case, whatever the listeners counted.
        surveyQuestionObj.optionsSelected = 0;
        updateContinueBtn(surveyQuestionObj);
    }

    public void resetTextBoxLayout(View currentView) {
        // The text watcher clears the comment and updates the buttons.
        ((EditText) currentView.findViewById(R.id.single_box_edit_text)).setText("");
    }

    /**
     * Puts the options back in their original order.
     */
    public void resetRankOrderLayout(JsonModels.SurveyQuestionObj surveyQuestionObj) {
        // Sorts the very list the ranking adapter holds, so a notify is enough to show the new
        // order; a null list is left alone.
        if (surveyQuestionObj.default_values != null) {
            Collections.sort(surveyQuestionObj.default_values, JsonModels.SurveyQuestionOptionObj.SurveyPopularOptionnComparator);
        }
        // Null when the ranking page for this question has not been built yet.
        RankOrderAdapter rankOrderAdapter = mRankAdapters.get(surveyQuestionObj.id);
        if (rankOrderAdapter != null) {
            rankOrderAdapter.notifyDataSetChanged();
        }
        updateContinueBtn(surveyQuestionObj);
    }

    // ---------------------------------------------------------------- answer pages

    private View getAnswerView(final JsonModels.SurveyQuestionObj surveyQuestionObj, ViewGroup container) {
        switch (surveyQuestionObj.ele_type_id) {
            case TYPE_TEXT_BOX:
            case TYPE_TEXT_AREA:
                // Text box and text area share one layout and differ only in the line settings
                // applied below.
                return getTextBoxView(surveyQuestionObj, container, true);
            case TYPE_SINGLE_CHOICE:
            case TYPE_MULTIPLE_CHOICE:
                return getChoiceView(surveyQuestionObj, container);
            case TYPE_RATING:
                return getRatingView(surveyQuestionObj, container);
            case TYPE_SLIDER:
                return getSliderView(surveyQuestionObj, container);
            case TYPE_RANKING:
                return getRankingView(surveyQuestionObj, container);
            default:
                return SurveyEmptyLayoutBinding.inflate(mInflater, container, false).getRoot();
        }
    }

    private View getTextBoxView(final JsonModels.SurveyQuestionObj surveyQuestionObj, ViewGroup container, boolean isEditable) {
        SurveySingleTextBoxLayoutBinding binding = SurveySingleTextBoxLayoutBinding.inflate(mInflater, container, false);
        EditText editText = binding.singleBoxEditText;
        if (surveyQuestionObj.ele_type_id == TYPE_TEXT_AREA) {
            // Text area: multi-line input with at least four lines; the text box is kept to one
            // line.
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            editText.setMinLines(4);
        } else {
            editText.setSingleLine(true);
        }
        // The stored comment is restored before the watcher is added, so the restore does not fire
        // updateContinueBtn.
        editText.setText(surveyQuestionObj.comment);
        editText.setEnabled(isEditable);
        // Only answer pages listen for edits; result pages show the comment disabled.
        if (isEditable) {
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The raw text is stored on every change; it is trimmed only when checked and
                    // when sent.
                    surveyQuestionObj.comment = s.toString();
                    updateContinueBtn(surveyQuestionObj);
                }
            });
        }
        return binding.getRoot();
    }

    /**
     * One check box per option. For a single choice, checking an option unchecks the others.
     */
    private View getChoiceView(final JsonModels.SurveyQuestionObj surveyQuestionObj, ViewGroup container) {
        AttributeRadioButtonBinding binding = AttributeRadioButtonBinding.inflate(mInflater, container, false);
        final LinearLayout radioContainer = binding.radioContainer;
        // Options come from getOptions; an empty list gives no check boxes, and such a question
        // can never be answered.
        final ArrayList<JsonModels.SurveyQuestionOptionObj> options = getOptions(surveyQuestionObj);
        for (int i = 0; i < options.size(); i++) {
            final JsonModels.SurveyQuestionOptionObj option = options.get(i);
            CheckBox checkBox = CheckboxSingleItemLayoutBinding.inflate(mInflater, radioContainer, false).btnCheckboxSingle;
            checkBox.setText(option.value);
            // Checked state is restored before the listener is attached, so restoring fires no
            // callback.
            checkBox.setChecked(option.isChecked);
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    option.isChecked = isChecked;
                    // For a single choice, each setChecked(false) on another box re-enters this
                    // listener with isChecked false, which only clears that option and recounts.
                    // Example: A is checked, tapping B unchecks A and leaves the count at 1.
                    if (isChecked && surveyQuestionObj.ele_type_id == TYPE_SINGLE_CHOICE) {
                        for (int j = 0; j < radioContainer.getChildCount(); j++) {
                            CheckBox other = (CheckBox) radioContainer.getChildAt(j);
                            if (other != buttonView && other.isChecked()) {
                                other.setChecked(false);
                            }
                        }
                    }
                    // A full recount rather than adding or subtracting one keeps the count right
                    // through the nested calls above.
                    surveyQuestionObj.optionsSelected = getCheckedCount(options);
                    updateContinueBtn(surveyQuestionObj);
                }
            });
            radioContainer.addView(checkBox);
        }
        // Counted when the page is built, so isAnswered is right before any tap.
        surveyQuestionObj.optionsSelected = getCheckedCount(options);
        return binding.getRoot();
    }

    private View getRatingView(final JsonModels.SurveyQuestionObj surveyQuestionObj, ViewGroup container) {
        SurveyResponseRatingContainerLayoutBinding binding = SurveyResponseRatingContainerLayoutBinding.inflate(mInflater, container, false);
        // Average texts and per-option rows are used only on the result page.
        binding.ratingLeftTextView.setVisibility(View.GONE);
        binding.ratingRightTextView.setVisibility(View.GONE);
        binding.textGroupContainer.setVisibility(View.GONE);
        binding.ratingBar.setRating(surveyQuestionObj.rating);
        binding.ratingBar.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
                // Any rating above zero counts as an answer.
                surveyQuestionObj.rating = rating;
                updateContinueBtn(surveyQuestionObj);
            }
        });
        return binding.getRoot();
    }

    /**
     * A slider from attr_min_value to attr_max_value. The question counts as answered once the
     * slider has been moved.
     */
    private View getSliderView(final JsonModels.SurveyQuestionObj surveyQuestionObj, ViewGroup container) {
        final SurveyRankProgressLayoutBinding binding = SurveyRankProgressLayoutBinding.inflate(mInflater, container, false);
        // Minimum defaults to 0 and maximum to 10, never below the minimum. Example: min 1 and max
        // 5 give a seek bar of 0 to 4, and progress 2 means an answer of 3.
        final int min = getMinValue(surveyQuestionObj);
        int max = getMaxValue(surveyQuestionObj);
        binding.answerRadioBtn.setVisibility(View.GONE);
        binding.progressPopupAverage.setVisibility(View.GONE);
        binding.leftRangeTextView.setText(String.valueOf(min));
        binding.rightRangeTextView.setText(String.valueOf(max));
        binding.seekbar.setMax(max - min);
        // A slider moved before shows its earlier answer again, measured from the minimum.
        if (surveyQuestionObj.is_filled) {
            binding.seekbar.setProgress(surveyQuestionObj.answer - min);
            binding.progressPopup.setText(String.valueOf(surveyQuestionObj.answer));
        } else {
            binding.progressPopup.setVisibility(View.INVISIBLE);
        }
        binding.seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags count; the progress set by a reset does not mark the question
                // answered.
                if (fromUser) {
                    surveyQuestionObj.answer = min + progress;
                    surveyQuestionObj.is_filled = true;
                    binding.progressPopup.setVisibility(View.VISIBLE);
                    binding.progressPopup.setText(String.valueOf(surveyQuestionObj.answer));
                    updateContinueBtn(surveyQuestionObj);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        return binding.getRoot();
    }

    /**
     * The options in a list the user reorders by dragging; the first is ranked highest. The
     * order is kept in the question's option list.
     */
    private View getRankingView(final JsonModels.SurveyQuestionObj surveyQuestionObj, ViewGroup container) {
        SurveyRankSlidingLayoutBinding binding = SurveyRankSlidingLayoutBinding.inflate(mInflater, container, false);
        // An empty list is created so the adapter, the drag callback and the reset all share the
        // same list instance.
        if (surveyQuestionObj.default_values == null) {
            surveyQuestionObj.default_values = new ArrayList<>();
        }
        final RankOrderAdapter rankOrderAdapter = new RankOrderAdapter(surveyQuestionObj.default_values);
        mRankAdapters.put(surveyQuestionObj.id, rankOrderAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.recyclerView.setAdapter(rankOrderAdapter);
        // Rows can be dragged up and down; swiping is off, as no swipe direction is given.
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                                  @NonNull RecyclerView.ViewHolder target) {
                int from = viewHolder.getAdapterPosition();
                int to = target.getAdapterPosition();
                // Moves one element, for example [A, B, C] with from 0 and to 2 becomes [B, C, A];
                // the order of default_values is what gets sent.
                surveyQuestionObj.default_values.add(to, surveyQuestionObj.default_values.remove(from));
                // This only animates the move; the numbers in the row text stay stale until the
                // drag ends.
                rankOrderAdapter.notifyItemMoved(from, to);
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            }

            @Override
            public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                // Renumbers the rows once the drag ends.
                rankOrderAdapter.notifyDataSetChanged();
                // A ranking is always answered, so this turns continue and reset on.
                updateContinueBtn(surveyQuestionObj);
            }
        }).attachToRecyclerView(binding.recyclerView);
        return binding.getRoot();
    }

    // ---------------------------------------------------------------- result pages

    private View getResultView(JsonModels.SurveyQuestionObj surveyQuestionObj, ViewGroup container) {
        switch (surveyQuestionObj.ele_type_id) {
            case TYPE_TEXT_BOX:
            case TYPE_TEXT_AREA:
                // Result pages reuse the text layout disabled, showing the user's own comment.
                return getTextBoxView(surveyQuestionObj, container, false);
            case TYPE_SINGLE_CHOICE:
            case TYPE_MULTIPLE_CHOICE:
                return getChoiceResultView(surveyQuestionObj, container);
            case TYPE_RATING:
                return getRatingResultView(surveyQuestionObj, container);
            case TYPE_SLIDER:
                return getSliderResultView(surveyQuestionObj, container);
            case TYPE_RANKING:
                return getRankingResultView(surveyQuestionObj, container);
            default:
                return SurveyEmptyLayoutBinding.inflate(mInflater, container, false).getRoot();
        }
    }

    /**
     * Each option with the share of participants that chose it; the user's own choice is
     * highlighted.
     */
    private View getChoiceResultView(JsonModels.SurveyQuestionObj surveyQuestionObj, ViewGroup container) {
        AttributeRadioButtonBinding binding = AttributeRadioButtonBinding.inflate(mInflater, container, false);
        for (JsonModels.SurveyQuestionOptionObj option : getOptions(surveyQuestionObj)) {
            SurveyMultipleChoiceResponseLayoutBinding row = SurveyMultipleChoiceResponseLayoutBinding.inflate(mInflater, binding.radioContainer, false);
            // The float share is rounded for the 0 to 100 bar, for example 33.4 becomes 33 and
            // reads "33%".
            int percentage = Math.round(option.percentage);
            row.answerTextView.setText(option.value);
            row.answerProgressTextView.setText(formatPercentage(option.percentage));
            row.answerProgressBar.setMax(100);
            row.answerProgressBar.setProgress(percentage);
            row.answerProgressBarSelected.setMax(100);
            row.answerProgressBarSelected.setProgress(percentage);
            // Two bars share one row and only one is visible: the selected style for the user's
            // own choices, the plain one for the rest.
            row.answerProgressBar.setVisibility(option.isChecked ? View.GONE : View.VISIBLE);
            row.answerProgressBarSelected.setVisibility(option.isChecked ? View.VISIBLE : View.GONE);
            binding.radioContainer.addView(row.getRoot());
        }
        return binding.getRoot();
    }

    /**
     * The average rating in stars and figures, then the share of each option when the results
     * carry them.
     */
    private View getRatingResultView(JsonModels.SurveyQuestionObj surveyQuestionObj, ViewGroup container) {
        SurveyResponseRatingContainerLayoutBinding binding = SurveyResponseRatingContainerLayoutBinding.inflate(mInflater, container, false);
        // The bar shows the average and is disabled, so it cannot be changed.
        binding.ratingBar.setRating(surveyQuestionObj.average);
        binding.ratingBar.setEnabled(false);
        // One decimal in the device locale, for example 3.46 reads "3.5".
        binding.ratingLeftTextView.setText(String.format(Locale.getDefault(), "%.1f", surveyQuestionObj.average));
        // The user's own rating is shown as a whole number only when above zero; otherwise its
        // text is hidden.
        if (surveyQuestionObj.rating > 0) {
            binding.ratingRightTextView.setText(String.format(Locale.getDefault(), "%.0f", surveyQuestionObj.rating));
        } else {
            binding.ratingRightTextView.setVisibility(View.GONE);
        }
        for (JsonModels.SurveyQuestionOptionObj option : getOptions(surveyQuestionObj)) {
            SurveyRatingResponseLayoutBinding row = SurveyRatingResponseLayoutBinding.inflate(mInflater, binding.textGroupContainer, false);
            row.ratingLeftTextView.setText(option.value);
            row.ratingProgressBar.setMax(100);
            row.ratingProgressBar.setProgress(Math.round(option.percentage));
            row.ratingRightTextView.setText(formatPercentage(option.percentage));
            binding.textGroupContainer.addView(row.getRoot());
        }
        return binding.getRoot();
    }

    /**
     * The slider at the average answer, with the user's own answer when there is one.
     */
    private View getSliderResultView(JsonModels.SurveyQuestionObj surveyQuestionObj, ViewGroup container) {
        SurveyRankProgressLayoutBinding binding = SurveyRankProgressLayoutBinding.inflate(mInflater, container, false);
        int min = getMinValue(surveyQuestionObj);
        int max = getMaxValue(surveyQuestionObj);
        binding.answerRadioBtn.setVisibility(View.GONE);
        binding.leftRangeTextView.setText(String.valueOf(min));
        binding.rightRangeTextView.setText(String.valueOf(max));
        binding.seekbar.setMax(max - min);
        // Set at the rounded average, offset by the minimum. Example: min 1 and average 3.6 give
        // progress 3; the popup shows the exact "3.6".
        binding.seekbar.setProgress(Math.round(surveyQuestionObj.average) - min);
        binding.seekbar.setEnabled(false);
        binding.progressPopupAverage.setText(String.format(Locale.getDefault(), "%.1f", surveyQuestionObj.average));
        // The user's own answer is shown only when the slider was moved.
        if (surveyQuestionObj.is_filled) {
            binding.progressPopup.setText(String.valueOf(surveyQuestionObj.answer));
        } else {
            binding.progressPopup.setVisibility(View.GONE);
        }
        return binding.getRoot();
    }

    /**
     * The options in their overall rank, highest score first.
     */
    private View getRankingResultView(JsonModels.SurveyQuestionObj surveyQuestionObj, ViewGroup container) {
        AttributeRadioButtonBinding binding = AttributeRadioButtonBinding.inflate(mInflater, container, false);
        // Sorted on a copy, so the order held in the question model is not changed.
        ArrayList<JsonModels.SurveyQuestionOptionObj> options = new ArrayList<>(getOptions(surveyQuestionObj));
        Collections.sort(options, new Comparator<JsonModels.SurveyQuestionOptionObj>() {
            @Override
            public int compare(JsonModels.SurveyQuestionOptionObj option1, JsonModels.SurveyQuestionOptionObj option2) {
                // Highest share first; Collections.sort keeps options with equal shares in their
                // earlier order.
                return Float.compare(option2.percentage, option1.percentage);
            }
        });
        for (int i = 0; i < options.size(); i++) {
            SurveyRankingResponseLayoutBinding row = SurveyRankingResponseLayoutBinding.inflate(mInflater, binding.radioContainer, false);
            // Rank numbers start at 1 and follow the sorted order.
            row.rankingOrderNumberTextView.setContent(String.valueOf(i + 1));
            row.rankingOrderNameTextView.setText(options.get(i).value);
            row.rankingBottomText.setText(formatPercentage(options.get(i).percentage));
            binding.radioContainer.addView(row.getRoot());
        }
        return binding.getRoot();
    }

    // ---------------------------------------------------------------- submit page

    private View getSubmitView(ViewGroup container) {
        // Every build of the submit page replaces the stored binding, so updateSubmitView affects
        // only the newest page.
        mSubmitBinding = SurveySubmitLayoutBinding.inflate(mInflater, container, false);
        mSubmitBinding.submitSurvey.setText(R.string.submit);
        mSubmitBinding.goToSurveyPage.setText(R.string.surveys);
        mSubmitBinding.thankYou.setText(R.string.thank_you);
        mSubmitBinding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.showPreviousPage();
            }
        });
        mSubmitBinding.submitSurvey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitSurvey();
            }
        });
        mSubmitBinding.goToSurveyPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tells the caller the survey flow is done, then closes the screen.
                mActivity.setResult(Activity.RESULT_OK);
                mActivity.finish();
            }
        });
        // The current state is applied at once, so a page built after a successful send shows the
        // thanks straight away.
        updateSubmitView();
        return mSubmitBinding.getRoot();
    }

    /**
     * Before sending, the ring shows the share of questions answered; once the answers are
     * accepted, the tick and thanks replace it.
     */
    private void updateSubmitView() {
        if (mSubmitBinding == null) {
            return;
        }
        boolean isSent = mRequestSuccess == 1;
        int answered = 0;
        for (JsonModels.SurveyQuestionObj surveyQuestionObj : mSurveyQuestionObjs) {
            // Only questions that were participated in and not skipped count. Example: 3 of 4 give
            // 75; with integer division 2 of 3 give 66.
            if (surveyQuestionObj.is_participated && surveyQuestionObj.is_skiped == 0) {
                answered++;
            }
        }
        // The guard keeps a survey without questions from dividing by zero.
        mSubmitBinding.progressSpinner.setProgress(mSurveyQuestionObjs.size() == 0 ? 0 : answered * 100 / mSurveyQuestionObjs.size());
        mSubmitBinding.progressSpinner.setVisibility(isSent ? View.GONE : View.VISIBLE);
        mSubmitBinding.yesTickView.setVisibility(isSent ? View.VISIBLE : View.GONE);
        mSubmitBinding.thankYou.setVisibility(isSent ? View.VISIBLE : View.GONE);
        mSubmitBinding.goToSurveyPage.setVisibility(isSent ? View.VISIBLE : View.GONE);
        mSubmitBinding.submitSurvey.setVisibility(isSent ? View.GONE : View.VISIBLE);
        mSubmitBinding.backImage.setVisibility(isSent ? View.GONE : View.VISIBLE);
    }

    private void submitSurvey() {
        // Nothing is sent without questions, since the survey id comes from the first question, or
        // without a connection.
        if (mSurveyQuestionObjs.size() == 0 || !NetworkUtil.getConnectivity(mActivity, true)) {
            return;
        }
        // This adapter receives the request callbacks.
        RequestApi.getInstance().submitSurveyToServer(this, mActivity, getSurveyAnswers());
    }

    /**
     * The answers as sent to the server: the survey id and one entry per question with its id,
     * whether it was skipped and, when answered, the comment, the chosen option ids (for a ranking
     * in ranked order), the rating or the slider value.
     */
    private JSONObject getSurveyAnswers() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The survey id is taken from the first question only.
            jsonObject.put("survey_id", mSurveyQuestionObjs.get(0).survey_id);
            JSONArray answers = new JSONArray();
            for (JsonModels.SurveyQuestionObj surveyQuestionObj : mSurveyQuestionObjs) {
                JSONObject answer = new JSONObject();
                answer.put("question_id", surveyQuestionObj.id);
                // A question not participated in counts as skipped even when is_skiped is 0, and
                // it gets no answer fields.
                boolean isSkipped = surveyQuestionObj.is_skiped == 1 || !surveyQuestionObj.is_participated;
                answer.put("is_skiped", isSkipped ? 1 : 0);
                if (!isSkipped) {
                    switch (surveyQuestionObj.ele_type_id) {
                        case TYPE_TEXT_BOX:
                        case TYPE_TEXT_AREA:
                            // A null comment is sent as an empty string; otherwise it is trimmed.
                            answer.put("comment", surveyQuestionObj.comment == null ? "" : surveyQuestionObj.comment.trim());
                            break;
                        case TYPE_SINGLE_CHOICE:
                        case TYPE_MULTIPLE_CHOICE:
                            JSONArray optionIds = new JSONArray();
                            for (JsonModels.SurveyQuestionOptionObj option : getOptions(surveyQuestionObj)) {
                                if (option.isChecked) {
                                    // Ids of the checked options, in option order.
                                    optionIds.put(option.id);
                                }
                            }
                            answer.put("option_ids", optionIds);
                            break;
                        case TYPE_RANKING:
                            JSONArray rankedIds = new JSONArray();
                            // The current order of the list, first ranked highest.
                            for (JsonModels.SurveyQuestionOptionObj option : surveyQuestionObj.default_values) {
                                rankedIds.put(option.id);
                            }
                            answer.put("option_ids", rankedIds);
                            break;
                        case TYPE_RATING:
                            // Rounded to a whole number, for example 3.5 becomes 4.
                            answer.put("rating", Math.round(surveyQuestionObj.rating));
                            break;
                        case TYPE_SLIDER:
                            // The slider value itself, not its offset from the minimum.
                            answer.put("answer", surveyQuestionObj.answer);
                            break;
                    }
                }
                answers.put(answer);
            }
            jsonObject.put("answers", answers);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public <T> void onRequestStarted(BaseTask<T> task) {
        mActivity.showProgressDialog();
    }

    /**
     * Accepted answers end the survey: the caller is told to reload its list.
     */
    @Override
    public <T> void onRequestCompleted(BaseTask<T> task) {
        mActivity.hidePorogressDialog();
        // A missing status and a false status both count as failure; mRequestSuccess stays 0, so
        // the submit button stays shown.
        if (task.getStatus() != null && task.getStatus().status) {
            mRequestSuccess = 1;
            // Set here as well, so the caller sees the result even if the user leaves by other
            // means.
            mActivity.setResult(Activity.RESULT_OK);
            // Swaps the ring and submit button for the tick, the thanks and the link back to the
            // surveys.
            updateSubmitView();
        } else {
            mActivity.showToastShort(R.string.request_failed);
        }
    }

    @Override
    public <T> void onRequestFailed(BaseTask<T> task) {
        mActivity.hidePorogressDialog();
        // The submit page is kept as it was, so the user can send again.
        mActivity.showToastShort(R.string.request_failed);
    }

    // ---------------------------------------------------------------- helpers

    private ArrayList<JsonModels.SurveyQuestionOptionObj> getOptions(JsonModels.SurveyQuestionObj surveyQuestionObj) {
        if (surveyQuestionObj.options != null) {
            // The options object is used whenever present; default_values comes second, then an
            // empty list.
            return surveyQuestionObj.options.getValues();
        }
        return surveyQuestionObj.default_values != null ? surveyQuestionObj.default_values
                : new ArrayList<JsonModels.SurveyQuestionOptionObj>();
    }

    private int getCheckedCount(ArrayList<JsonModels.SurveyQuestionOptionObj> options) {
        int count = 0;
        for (JsonModels.SurveyQuestionOptionObj option : options) {
            if (option.isChecked) {
                count++;
            }
        }
        return count;
    }

    private int getMinValue(JsonModels.SurveyQuestionObj surveyQuestionObj) {
        return parseInt(surveyQuestionObj.attr_min_value, 0);
    }

    private int getMaxValue(JsonModels.SurveyQuestionObj surveyQuestionObj) {
        // Example: min 20 with no max gives max 20, so the seek bar has a range of 0.
        return Math.max(getMinValue(surveyQuestionObj), parseInt(surveyQuestionObj.attr_max_value, 10));
    }

    private int parseInt(String value, int defaultValue) {
        try {
            // Surrounding spaces are ignored, so " 7 " gives 7; null or text that is not a number
            // gives the default, since any exception is caught.
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    private String formatPercentage(float percentage) {
        // Rounded to whole percent, for example 12.5 gives "13%".
        return Math.round(percentage) + "%";
    }

    /**
     * Rows of a ranking question, numbered in their current order.
     */
    private class RankOrderAdapter extends RecyclerView.Adapter<RankOrderAdapter.RankViewHolder> {

        /**
         * The same list as the question's default_values, shared with the drag callback and
         * resetRankOrderLayout.
         */
        private final ArrayList<JsonModels.SurveyQuestionOptionObj> mOptions;

        RankOrderAdapter(ArrayList<JsonModels.SurveyQuestionOptionObj> options) {
            mOptions = options;
        }

        @NonNull
        @Override
        public RankViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RankViewHolder(SurveyRankItemLayoutBinding.inflate(mInflater, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RankViewHolder holder, int position) {
            // Numbered by position, so after a move the numbers are right only once the data is
            // rebound, as in clearView.
            holder.binding.rankName.setText((position + 1) + ". " + mOptions.get(position).value);
        }

        @Override
        public int getItemCount() {
            return mOptions.size();
        }

        class RankViewHolder extends RecyclerView.ViewHolder {
            final SurveyRankItemLayoutBinding binding;

            RankViewHolder(SurveyRankItemLayoutBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}

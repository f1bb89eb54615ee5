/*
 * Draws a thin rounded track with a filled part that shows how far a survey has got. The three
 * setters store the question count, the current question number and whether it is answered, and
 * each calls invalidate, so onDraw recomputes the fill from whatever values are current and the
 * calls can come in any order. onMeasure asks for a fixed-thickness bar plus vertical padding and
 * takes its width from the parent.
 */
package com.app.twoway.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.app.twoway.R;

/**
 * Survey progress track split into one equal part per question. Parts before the current
 * question are filled; the current question's part is filled too once it has an answer. With 4
 * questions, on question 2 without an answer a quarter is filled, and half once it is answered.
 */
public class QuestionProgressBar extends View {

    /**
     * Bar thickness before padding, turned into pixels with the display density in onMeasure; at
     * density 3 it is 12px.
     */
    private static final float DEFAULT_HEIGHT_DP = 4f;

    /**
     * Paints the whole padded area underneath; mProgressPaint then covers only the done part.
     */
    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * One rect reused for both shapes, so each onDraw allocates none.
     */
    private final RectF mRect = new RectF();
    /**
     * Starts at 0, which makes onDraw show only the empty track until a count is set.
     */
    private int mTotalQuestion;
    /**
     * Starts at 1, so before any setter runs and with no answer nothing is filled.
     */
    private int mCurrentQuestionNumber = 1;
    private boolean mIsAnswerSelected;

    public QuestionProgressBar(Context context) {
        super(context);
        init(context);
    }

    public QuestionProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public QuestionProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mTrackPaint.setColor(ContextCompat.getColor(context, R.color.black_5_percent_opacity));
        mProgressPaint.setColor(ContextCompat.getColor(context, R.color.green_light));
    }

    /**
     * No check is made here; zero or a negative count makes onDraw skip the fill.
     */
    public void setmTotalQuestion(int totalQuestion) {
        mTotalQuestion = totalQuestion;
        invalidate();
    }

    /**
     * The 1-based number of the question showing now.
     */
    public void setmCurrentQuestionNumber(int currentQuestionNumber) {
        mCurrentQuestionNumber = currentQuestionNumber;
        invalidate();
    }

    public void setmIsAnswerSelected(boolean isAnswerSelected) {
        mIsAnswerSelected = isAnswerSelected;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The int cast truncates, e.g. 4dp at density 2.625 is 10.5, giving 10px plus the padding.
        int height = (int) (DEFAULT_HEIGHT_DP * getResources().getDisplayMetrics().density)
                + getPaddingTop() + getPaddingBottom();
        // getDefaultSize takes the offered width for both AT_MOST and EXACTLY specs, so the bar
        // stretches across its space, while resolveSize keeps the height within an AT_MOST limit.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        // Half the height as corner radius gives fully round ends to both the track and the fill.
        float radius = (bottom - top) / 2f;
        mRect.set(left, top, right, bottom);
        // The track is drawn before the guards, so it shows even with no count or no progress.
        canvas.drawRoundRect(mRect, radius, radius, mTrackPaint);
        // Guards the division by mTotalQuestion in the fill width below.
        if (mTotalQuestion <= 0) {
            return;
        }
        int doneQuestions = mCurrentQuestionNumber - 1 + (mIsAnswerSelected ? 1 : 0);
        // Keeps the fill inside the track: with 4 questions, question 4 answered gives 4, and a
        // number of 6 would give 5, clamped to 4.
        doneQuestions = Math.max(0, Math.min(doneQuestions, mTotalQuestion));
        if (doneQuestions == 0) {
            return;
        }
        // right - left is a float, so the product is float before dividing; 300px wide with 3 of 4
        // done ends the fill at left + 225.
        mRect.set(left, top, left + (right - left) * doneQuestions / mTotalQuestion, bottom);
        canvas.drawRoundRect(mRect, radius, radius, mProgressPaint);
    }
}

/*
 * Draws the dots itself from two counts: setPinLength sets how many dots there are, and refresh
 * sets how many are filled. Both paints share the theme colour and differ only in fill or stroke.
 * onMeasure sizes the view to fit the dot row, and onDraw centres the row in the content area.
 */
package com.app.twoway.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.app.twoway.R;

/**
 * Row of round dots, one per digit of the pass code. The dots for the digits typed so far are
 * filled and the rest are drawn as outlines, so with a length of 4 and 2 digits typed the first
 * two dots are filled.
 */
public class PinCodeRoundView extends View {

    /**
     * Dot sizes in dp; init turns them into pixels with the screen density.
     */
    private static final float DOT_RADIUS_DP = 7f;
    private static final float DOT_SPACING_DP = 16f;
    private static final float STROKE_DP = 1.5f;

    private final Paint mFilledPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mEmptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mRadius;
    private float mSpacing;
    /**
     * Number of dots; 0 until setPinLength is called, and then nothing is drawn.
     */
    private int mPinLength;
    /**
     * Dots with an index below this are filled; a value above mPinLength just fills every dot.
     */
    private int mEnteredLength;

    public PinCodeRoundView(Context context) {
        super(context);
        init(context);
    }

    public PinCodeRoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PinCodeRoundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        float density = getResources().getDisplayMetrics().density;
        mRadius = DOT_RADIUS_DP * density;
        mSpacing = DOT_SPACING_DP * density;
        int color = ContextCompat.getColor(context, R.color.app_theme_color);
        mFilledPaint.setStyle(Paint.Style.FILL);
        mFilledPaint.setColor(color);
        mEmptyPaint.setStyle(Paint.Style.STROKE);
        mEmptyPaint.setStrokeWidth(STROKE_DP * density);
        mEmptyPaint.setColor(color);
    }

    /**
     * Sets how many dots are shown.
     */
    public void setPinLength(int pinLength) {
        mPinLength = pinLength;
        // The width depends on the dot count, so the view must be measured again as well as
        // redrawn.
        requestLayout();
        invalidate();
    }

    /**
     * Fills as many dots as digits have been typed.
     */
    public void refresh(int enteredLength) {
        mEnteredLength = enteredLength;
        // The size does not change here, so a redraw is enough.
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float stroke = mEmptyPaint.getStrokeWidth();
        // Each dot takes its diameter plus the stroke width, so the outline is not cut off. At
        // density 2 a dot is 2 × 14 + 3 = 31 px, so 4 dots with 32 px spacing need 4 × 31 + 3 × 32
        // = 220 px plus padding.
        int width = (int) (mPinLength * (2 * mRadius + stroke) + Math.max(0, mPinLength - 1) * mSpacing)
                + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * mRadius + stroke) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A length of 0 or below draws nothing.
        if (mPinLength <= 0) {
            return;
        }
        float dotWidth = 2 * mRadius + mEmptyPaint.getStrokeWidth();
        float rowWidth = mPinLength * dotWidth + (mPinLength - 1) * mSpacing;
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // x is the centre of the first dot: the left edge of the centred row plus half a dot.
        float x = getPaddingLeft() + (contentWidth - rowWidth) / 2f + dotWidth / 2f;
        float y = getPaddingTop() + contentHeight / 2f;
        for (int i = 0; i < mPinLength; i++) {
            // With 4 dots and 2 digits typed, dots 0 and 1 use the fill paint and dots 2 and 3 the
            // outline paint.
            canvas.drawCircle(x, y, mRadius, i < mEnteredLength ? mFilledPaint : mEmptyPaint);
            x += dotWidth + mSpacing;
        }
    }
}

/*
 * Draws a faint track circle with the progress arc over it, both sharing the stroke width set up
 * in init. setProgress clamps the value and asks for a redraw, and onDraw rebuilds the square arc
 * bounds from the current size and padding on every pass, so changes in size need no extra
 * handling.
 */
package com.app.twoway.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.app.twoway.R;

/**
 * Ring showing a percentage: a faint full circle with an arc over it from the top, clockwise.
 * Progress runs from 0 to 100, so 25 draws a quarter of the ring.
 */
public class SurveyCircularProgressBar extends View {

    private static final int MAX_PROGRESS = 100;
    private static final float STROKE_DP = 2.5f;

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArcBounds = new RectF();
    private int mProgress;

    public SurveyCircularProgressBar(Context context) {
        super(context);
        init(context);
    }

    public SurveyCircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SurveyCircularProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // The stroke is set in dp and turned into pixels with the screen density, so at density 2
        // it is 5 px wide.
        float strokeWidth = STROKE_DP * getResources().getDisplayMetrics().density;
        mTrackPaint.setStyle(Paint.Style.STROKE);
        mTrackPaint.setStrokeWidth(strokeWidth);
        mTrackPaint.setColor(ContextCompat.getColor(context, R.color.black_5_percent_opacity));
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(strokeWidth);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setColor(ContextCompat.getColor(context, R.color.app_theme_color));
    }

    /**
     * Sets the percentage shown, kept between 0 and 100.
     */
    public void setProgress(int progress) {
        // Out-of-range input is clamped rather than rejected: 150 becomes 100 and -5 becomes 0.
        mProgress = Math.max(0, Math.min(progress, MAX_PROGRESS));
        invalidate();
    }

    public void setProgressColor(int color) {
        mProgressPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // The ring fits the smaller side of the padded area, so a 100 by 60 content area gives a
        // 60 px square shifted right by (100 - 60) / 2 = 20 px.
        float size = Math.min(contentWidth, contentHeight);
        // The bounds are pulled in by half the stroke width because a stroke is centred on its
        // path, and without this its outer half would be clipped at the view's edge.
        float inset = mProgressPaint.getStrokeWidth() / 2f;
        float left = getPaddingLeft() + (contentWidth - size) / 2f;
        float top = getPaddingTop() + (contentHeight - size) / 2f;
        mArcBounds.set(left + inset, top + inset, left + size - inset, top + size - inset);
        canvas.drawOval(mArcBounds, mTrackPaint);
        // At 0 only the track is drawn.
        if (mProgress > 0) {
            // A start of -90 degrees is the top of the circle, and the sweep is scaled from
            // progress, so 25 gives 360 * 25 / 100 = 90 degrees.
            canvas.drawArc(mArcBounds, -90f, 360f * mProgress / MAX_PROGRESS, false, mProgressPaint);
        }
    }
}

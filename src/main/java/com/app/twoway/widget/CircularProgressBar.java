/*
 * Draws a fixed-length arc whose start angle is driven by a repeating ValueAnimator. showProgress
 * creates and starts the animator, each update stores the new angle and calls invalidate, and
 * onDraw paints the arc at that angle. hideProgress and onDetachedFromWindow both cancel the
 * animator and set it to null, so a later showProgress always builds a fresh one instead of
 * reusing a stopped animator.
 */
package com.app.twoway.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import com.app.twoway.R;

/**
 * Spinning arc shown while the login data loads. showProgress makes it visible and starts the
 * rotation; hideProgress stops the rotation and hides it, leaving its space in the layout.
 */
public class CircularProgressBar extends View {

    private static final float STROKE_DP = 3f;
    /**
     * A 270 degree sweep leaves a 90 degree gap, and the moving gap is what makes the rotation
     * visible.
     */
    private static final float SWEEP_ANGLE = 270f;
    /**
     * One full turn per second.
     */
    private static final long ROTATION_DURATION_MS = 1000;

    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArcBounds = new RectF();
    private ValueAnimator mRotationAnimator;
    private float mStartAngle;

    public CircularProgressBar(Context context) {
        super(context);
        init(context);
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CircularProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
        mArcPaint.setStrokeWidth(STROKE_DP * getResources().getDisplayMetrics().density);
        mArcPaint.setColor(ContextCompat.getColor(context, R.color.app_theme_color));
    }

    /**
     * Shows the bar and starts spinning it. Calling it while it already spins changes nothing.
     */
    public void showProgress() {
        setVisibility(View.VISIBLE);
        // Only a running animator stops a new one from being built, so calling this twice does not
        // stack two animators driving the same angle.
        if (mRotationAnimator != null && mRotationAnimator.isRunning()) {
            return;
        }
        // The animated value is used directly as the start angle in degrees.
        mRotationAnimator = ValueAnimator.ofFloat(0f, 360f);
        mRotationAnimator.setDuration(ROTATION_DURATION_MS);
        mRotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
        // A linear interpolator keeps the speed constant, and the jump from 360 back to 0 on each
        // repeat is the same angle, so there is no visible stutter.
        mRotationAnimator.setInterpolator(new LinearInterpolator());
        mRotationAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mStartAngle = (float) animation.getAnimatedValue();
                // The stored angle only takes effect in the next onDraw, which invalidate
                // schedules.
                invalidate();
            }
        });
        mRotationAnimator.start();
    }

    /**
     * Stops the spinning and hides the bar.
     */
    public void hideProgress() {
        if (mRotationAnimator != null) {
            mRotationAnimator.cancel();
            // Clearing the reference lets the guard in showProgress build a new animator next
            // time.
            mRotationAnimator = null;
        }
        setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The dialog holding the bar can be dismissed while it spins.
        if (mRotationAnimator != null) {
            mRotationAnimator.cancel();
            mRotationAnimator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = mArcPaint.getStrokeWidth() / 2f;
        // The arc fits the smaller side of the padded area, so 80 by 48 content gives a 48 px
        // square centred 16 px in from the left padding.
        int size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        // The bounds are inset by half the stroke width so the stroke is not clipped at the edges.
        mArcBounds.set(left + inset, top + inset, left + size - inset, top + size - inset);
        // drawArc measures angles clockwise from the 3 o'clock position, and passing false for
        // useCenter draws only the stroke, not a pie slice.
        canvas.drawArc(mArcBounds, mStartAngle, SWEEP_ANGLE, false, mArcPaint);
    }
}

/*
 * Keeps one float rating and draws it as five stars. setRating and touches both go through the
 * private setRating, which clamps the value to the 0 to 5 range, redraws, and calls the listener
 * only when the value changes. Touch handling and drawing both use getStartX, so a touch maps to
 * the star drawn under it. Each star is drawn as a grey outline shape and then refilled in orange,
 * clipped to the filled fraction of that star.
 */
package com.app.twoway.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.app.twoway.R;

/**
 * Row of five stars showing a rating from 0 to 5. A fractional rating fills part of a star, so
 * 3.5 fills three and a half stars. Touching or dragging across the stars sets a whole-star
 * rating: the star under the finger and all stars before it. Every change is reported to the
 * listener, with fromUser telling touches apart from setRating.
 */
public class SimpleRatingBar extends View {

    /**
     * fromUser is true for ratings set by touch and false for those from setRating.
     */
    public interface OnRatingBarChangeListener {
        void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser);
    }

    private static final int NUMBER_OF_STARS = 5;
    private static final float STAR_SIZE_DP = 28f;
    private static final float STAR_SPACING_DP = 6f;

    private final Paint mFilledPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mEmptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStarPath = new Path();
    /**
     * Star square size and gap between stars in pixels, from the dp constants and the screen
     * density.
     */
    private float mStarSize;
    private float mStarSpacing;
    /**
     * Always between 0 and 5, since every change goes through the clamp in setRating.
     */
    private float mRating;
    private OnRatingBarChangeListener mOnRatingBarChangeListener;

    public SimpleRatingBar(Context context) {
        super(context);
        init(context);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        float density = getResources().getDisplayMetrics().density;
        mStarSize = STAR_SIZE_DP * density;
        mStarSpacing = STAR_SPACING_DP * density;
        mFilledPaint.setStyle(Paint.Style.FILL);
        mFilledPaint.setColor(ContextCompat.getColor(context, R.color.orange));
        mEmptyPaint.setStyle(Paint.Style.FILL);
        mEmptyPaint.setColor(ContextCompat.getColor(context, R.color.off_gray));
    }

    public void setOnRatingBarChangeListener(OnRatingBarChangeListener onRatingBarChangeListener) {
        mOnRatingBarChangeListener = onRatingBarChangeListener;
    }

    public float getRating() {
        return mRating;
    }

    /**
     * Sets the rating, kept between 0 and 5. The listener hears of it only when the value changes.
     */
    public void setRating(float rating) {
        // Goes through the shared path with fromUser false.
        setRating(rating, false);
    }

    private void setRating(float rating, boolean fromUser) {
        // Out-of-range values are clamped rather than rejected: -1 becomes 0 and 7 becomes 5.
        float newRating = Math.max(0f, Math.min(rating, NUMBER_OF_STARS));
        // Dragging within one star sets the same value again, and this check stops repeated calls
        // to the listener.
        if (newRating == mRating) {
            return;
        }
        mRating = newRating;
        invalidate();
        if (mOnRatingBarChangeListener != null) {
            // The listener is called after mRating is updated, so getRating inside the callback
            // already returns the new value.
            mOnRatingBarChangeListener.onRatingChanged(this, mRating, fromUser);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 2 each star is 56 px with 12 px gaps: 5 × 56 + 4 × 12 = 328 px plus padding.
        int width = (int) (NUMBER_OF_STARS * mStarSize + (NUMBER_OF_STARS - 1) * mStarSpacing)
                + getPaddingLeft() + getPaddingRight();
        int height = (int) mStarSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled bar passes touches on and keeps its rating.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking over the drag across the stars.
                getParent().requestDisallowInterceptTouchEvent(true);
                updateRatingFromTouch(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                updateRatingFromTouch(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
                updateRatingFromTouch(event.getX());
                // Lets a click listener and accessibility services see the tap.
                performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture keeps the last rating set while dragging.
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * The star under x and all stars before it; left of the first star gives 0.
     */
    private void updateRatingFromTouch(float x) {
        // Distance from the first star's left edge.
        float offset = x - getStartX();
        int rating;
        if (offset < 0) {
            rating = 0;
        } else {
            // Each star and the gap after it count as one step. With 56 px stars and 12 px gaps
            // the step is 68 px, so an offset of 150 gives 150 / 68 = 2, plus 1 = 3 stars. Offsets
            // past the row are capped at 5.
            rating = Math.min(NUMBER_OF_STARS, (int) (offset / (mStarSize + mStarSpacing)) + 1);
        }
        setRating(rating, true);
    }

    private float getStartX() {
        float rowWidth = NUMBER_OF_STARS * mStarSize + (NUMBER_OF_STARS - 1) * mStarSpacing;
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        // Same centring as in onDraw; when the view is narrower than the row, the row starts at
        // the left padding.
        return getPaddingLeft() + Math.max(0f, (contentWidth - rowWidth) / 2f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // The stars are centred vertically in the content area.
        float top = getPaddingTop() + (contentHeight - mStarSize) / 2f;
        float left = getStartX();
        for (int i = 0; i < NUMBER_OF_STARS; i++) {
            buildStar(left, top);
            // The full grey star is drawn first, and the filled part is painted over it.
            canvas.drawPath(mStarPath, mEmptyPaint);
            // Fraction of star i to fill: a rating of 3.5 gives 1 for stars 0 to 2, 0.5 for star 3
            // and 0 for star 4.
            float fill = Math.max(0f, Math.min(1f, mRating - i));
            if (fill > 0f) {
                int saveCount = canvas.save();
                // Clips to the left part of the star's square, so a half star is filled from its
                // left edge.
                canvas.clipRect(left, top, left + mStarSize * fill, top + mStarSize);
                canvas.drawPath(mStarPath, mFilledPaint);
                canvas.restoreToCount(saveCount);
            }
            left += mStarSize + mStarSpacing;
        }
    }

    /**
     * Five-pointed star inside the square at (left, top), point up.
     */
    private void buildStar(float left, float top) {
        float outerRadius = mStarSize / 2f;
        // The inner points lie at 0.4 of the outer radius, which sets how deep the notches between
        // the points are.
        float innerRadius = outerRadius * 0.4f;
        float centerX = left + outerRadius;
        float centerY = top + outerRadius;
        mStarPath.reset();
        for (int i = 0; i < 10; i++) {
            // Ten points, 36° apart, starting straight up at -90°; even indices are the outer tips
            // and odd ones the inner corners.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float radius = i % 2 == 0 ? outerRadius : innerRadius;
            float x = centerX + (float) (radius * Math.cos(angle));
            float y = centerY + (float) (radius * Math.sin(angle));
            if (i == 0) {
                mStarPath.moveTo(x, y);
            } else {
                mStarPath.lineTo(x, y);
            }
        }
        // Closing the path joins the last inner corner back to the top tip.
        mStarPath.close();
    }
}

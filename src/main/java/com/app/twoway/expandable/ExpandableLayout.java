/*
 * Shows its content through a height that is animated from zero to the full measured height and
 * back. onMeasure lets FrameLayout measure as usual, then scales the height by mExpansion. expand,
 * collapse and toggle all go through setExpanded, which animates mExpansion starting from its
 * current value.
 */
package com.app.twoway.expandable;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Container that opens and closes by animating its height between nothing and the full height
 * of its content. It starts closed.
 */
public class ExpandableLayout extends FrameLayout {

    private static final long ANIMATION_DURATION_MS = 300;

    private boolean mExpanded;
    /**
     * Share of the content height shown: 0 when closed, 1 when open.
     */
    private float mExpansion;
    private ValueAnimator mAnimator;

    public ExpandableLayout(Context context) {
        super(context);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Whether the layout is open or opening.
     */
    public boolean isExpanded() {
        return mExpanded;
    }

    public void expand() {
        setExpanded(true);
    }

    public void collapse() {
        setExpanded(false);
    }

    public void toggle() {
        setExpanded(!mExpanded);
    }

    private void setExpanded(boolean expanded) {
        if (expanded == mExpanded) {
            return;
        }
        mExpanded = expanded;
        if (mAnimator != null) {
            // Stops the earlier animation, so its updates no longer change mExpansion.
            mAnimator.cancel();
        }
        // Starting from the current mExpansion means that a reversal partway through, for example
        // at 0.4, animates from 0.4 down to 0 instead of jumping.
        mAnimator = ValueAnimator.ofFloat(mExpansion, expanded ? 1f : 0f);
        mAnimator.setDuration(ANIMATION_DURATION_MS);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mExpansion = (float) animation.getAnimatedValue();
                // Each frame remeasures the view with the new share.
                requestLayout();
            }
        });
        mAnimator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // For example, content measured at 200 px with mExpansion at 0.25 gives 50 px; the width
        // stays as measured.
        int height = Math.round(getMeasuredHeight() * mExpansion);
        setMeasuredDimension(getMeasuredWidth(), height);
    }
}

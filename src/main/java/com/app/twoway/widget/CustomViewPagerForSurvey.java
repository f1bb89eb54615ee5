package com.app.twoway.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

/**
 * Pager holding one survey question per page. Swiping can be turned off so that only the
 * screen's buttons change the question, and getCurrentView gives the page showing now so its
 * answer views can be reset.
 * <p>
 * The pager sits inside a scroll view, where a plain ViewPager measures to no height at all. When
 * its height is not fixed, it takes the height of its tallest page instead.
 */
public class CustomViewPagerForSurvey extends ViewPager {

    private boolean mPagingEnabled = true;

    public CustomViewPagerForSurvey(Context context) {
        super(context);
    }

    public CustomViewPagerForSurvey(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        mPagingEnabled = pagingEnabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mPagingEnabled && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return mPagingEnabled && super.onInterceptTouchEvent(event);
    }

    /**
     * The page view of the current item, or null when no page has been added yet. ViewPager lays
     * each page out at its own offset and scrolls by the same amount, so the page whose left edge
     * lines up with the scroll position is the one on screen.
     */
    public View getCurrentView() {
        View currentView = null;
        int bestDistance = Integer.MAX_VALUE;
        int scrollX = getScrollX();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (((LayoutParams) child.getLayoutParams()).isDecor) {
                continue;
            }
            int distance = Math.abs(child.getLeft() - getPaddingLeft() - scrollX);
            if (distance < bestDistance) {
                bestDistance = distance;
                currentView = child;
            }
        }
        return currentView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first pass lets ViewPager add the pages around the current item.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            return;
        }
        int childWidthSpec = getChildMeasureSpec(widthMeasureSpec,
                getPaddingLeft() + getPaddingRight(), ViewGroup.LayoutParams.MATCH_PARENT);
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (((LayoutParams) child.getLayoutParams()).isDecor) {
                continue;
            }
            child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = Math.max(height, child.getMeasuredHeight());
        }
        height += getPaddingTop() + getPaddingBottom();
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}

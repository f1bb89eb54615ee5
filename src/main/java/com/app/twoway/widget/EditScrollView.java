package com.app.twoway.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

/**
 * Scroll view holding editable fields. A drag that starts on a multi-line EditText whose text can
 * scroll is left to that EditText, so its own text scrolls instead of the whole form.
 */
public class EditScrollView extends ScrollView {

    private final Rect mHitRect = new Rect();
    private boolean mTouchOnScrollableEdit;

    public EditScrollView(Context context) {
        super(context);
    }

    public EditScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Content coordinates: the touch point shifted by how far this view has scrolled.
            int x = (int) event.getX() + getScrollX();
            int y = (int) event.getY() + getScrollY();
            mTouchOnScrollableEdit = findScrollableEditText(this, x, y);
        }
        if (mTouchOnScrollableEdit) {
            return false;
        }
        return super.onInterceptTouchEvent(event);
    }

    /**
     * Whether (x, y), given in the parent's content coordinates, lies on an EditText that can
     * scroll its text up or down.
     */
    private boolean findScrollableEditText(ViewGroup parent, int x, int y) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child.getVisibility() != View.VISIBLE) {
                continue;
            }
            child.getHitRect(mHitRect);
            if (!mHitRect.contains(x, y)) {
                continue;
            }
            if (child instanceof EditText) {
                return child.canScrollVertically(1) || child.canScrollVertically(-1);
            }
            if (child instanceof ViewGroup) {
                return findScrollableEditText((ViewGroup) child,
                        x - child.getLeft() + child.getScrollX(), y - child.getTop() + child.getScrollY());
            }
        }
        return false;
    }
}

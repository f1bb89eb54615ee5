/*
 * Detects the soft keyboard opening and closing by watching layout passes on the activity's
 * content root and comparing the visible window frame with the root view's height. A single static
 * field holds the latest registration, so removeListener detaches only the listener from the last
 * setEventListener call.
 */
package com.app.twoway.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.app.twoway.listener.KeyboardVisibilityEventListener;

public class KeyboardVisibilityEvent {
    private static final int KEYBOARD_VISIBLE_THRESHOLD_DP = 100;
    private static ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener;
    private static int mNavigationHeight;

    /**
     * Set keyboard visibility event listener
     *
     * @param activity Activity
     * @param listener KeyboardVisibilityEventListener
     */
    public static void setEventListener(final Activity activity,
                                        final KeyboardVisibilityEventListener listener) {
        final View activityRoot = getActivityRoot(activity);
        mGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            private final Rect r = new Rect();
            // 100 dp in pixels, e.g. 300 px at density 3; smaller height gaps, such as those from
            // system bars, do not count as an open keyboard.
            private final int visibleThreshold = Math.round(dpToPx(KEYBOARD_VISIBLE_THRESHOLD_DP, activity.getResources()));
            private boolean wasOpened = false;

            @Override
            public void onGlobalLayout() {
                activityRoot.getWindowVisibleDisplayFrame(r);
                int heightDiff = activityRoot.getRootView().getHeight() - r.height();
                boolean isOpen = (heightDiff > visibleThreshold);

                // Only changes of state are reported; repeated layouts in the same state are
                // ignored.
                if (isOpen == wasOpened) {
                    return;
                }

                wasOpened = isOpen;

                if (listener != null) {
                    // The reported height is the gap minus the navigation and status bar heights.
                    listener.onVisibilityChanged(isOpen, heightDiff - getNavigationBarHeight(activity));
                }
            }
        };
        activityRoot.getViewTreeObserver().addOnGlobalLayoutListener(mGlobalLayoutListener);
    }

    public static void removeListener(Activity activity) {
        if (activity != null) {
            if (mGlobalLayoutListener != null) {
                getActivityRoot(activity).getViewTreeObserver()
                        .removeOnGlobalLayoutListener(mGlobalLayoutListener);
            }
        }
    }

    /**
     * Takes the first child of the content frame, so setContentView must have run before either
     * public method is called.
     */
    private static View getActivityRoot(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return content.getChildAt(0);
    }

    private static int getNavigationBarHeight(Context context) {
        // Holds the sum of the navigation and status bar heights, cached after the first nonzero
        // lookup; if neither dimension exists it stays 0 and is looked up again on each call.
        if (mNavigationHeight == 0) {
            int id;
            //navigation bar height
            id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            if (id > 0) {
                mNavigationHeight =
                        context.getResources().getDimensionPixelSize(id);
            }
            //status bar height
            id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (id > 0) {
                mNavigationHeight +=
                        context.getResources().getDimensionPixelSize(id);
            }
        }
        return mNavigationHeight;
    }

    public static int dpToPx(float dp, Resources resources) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }
}

package com.app.twoway.util.image_parallax;

import android.view.View;
import android.widget.ScrollView;

import com.app.twoway.listener.QuickReturnViewType;

/**
 * Scroll listener for a ParallaxScrollView that slides a quick-return header out of sight while
 * the content scrolls down and brings it back as soon as it scrolls up. The header moves by the
 * scrolled distance, between 0 (fully shown) and minHeaderTranslation (a negative value, usually
 * minus the header's height, for fully hidden). At the top of the content it is always shown.
 * <p>
 * Built with {@link Builder}: new Builder(QuickReturnViewType.HEADER).header(view)
 * .minHeaderTranslation(-height).build().
 */
public class QuickReturnScrollViewOnScrollChangedListener implements ParallaxScrollView.OnScrollChangedListener {

    private final QuickReturnViewType mQuickReturnViewType;
    private final View mHeader;
    private final int mMinHeaderTranslation;

    private QuickReturnScrollViewOnScrollChangedListener(Builder builder) {
        mQuickReturnViewType = builder.mQuickReturnViewType;
        mHeader = builder.mHeader;
        mMinHeaderTranslation = builder.mMinHeaderTranslation;
    }

    @Override
    public void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt) {
        if (mQuickReturnViewType != QuickReturnViewType.HEADER) {
            return;
        }
        int diff = oldt - t;
        float translationY;
        if (t <= 0) {
            translationY = 0;
        } else if (diff < 0) {
            // Scrolling down: slide the header up, no further than fully hidden.
            translationY = Math.max(mHeader.getTranslationY() + diff, mMinHeaderTranslation);
        } else {
            // Scrolling up: slide the header back down, no further than fully shown.
            translationY = Math.min(mHeader.getTranslationY() + diff, 0);
        }
        mHeader.setTranslationY(translationY);
    }

    public static class Builder {
        private final QuickReturnViewType mQuickReturnViewType;
        private View mHeader;
        private int mMinHeaderTranslation;

        public Builder(QuickReturnViewType quickReturnViewType) {
            mQuickReturnViewType = quickReturnViewType;
        }

        public Builder header(View header) {
            mHeader = header;
            return this;
        }

        public Builder minHeaderTranslation(int minHeaderTranslation) {
            mMinHeaderTranslation = minHeaderTranslation;
            return this;
        }

        public QuickReturnScrollViewOnScrollChangedListener build() {
            return new QuickReturnScrollViewOnScrollChangedListener(this);
        }
    }
}

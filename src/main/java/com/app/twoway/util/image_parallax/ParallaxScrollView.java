package com.app.twoway.util.image_parallax;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.ScrollView;

/**
 * Scroll view with a header image that moves at half the scroll speed, so the content slides up
 * over it. Scroll changes are also passed to an OnScrollChangedListener, such as the listener
 * that hides and shows a quick-return toolbar.
 */
public class ParallaxScrollView extends ScrollView {

    /**
     * Share of the scroll distance by which the image is held back: at 0.5 the image moves half as
     * fast as the content.
     */
    private static final float PARALLAX_FACTOR = 0.5f;

    public interface OnScrollChangedListener {
        void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt);
    }

    private ImageView mImageView;
    private OnScrollChangedListener mOnScrollChangedListener;

    public ParallaxScrollView(Context context) {
        super(context);
    }

    public ParallaxScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ParallaxScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The header image, a view inside this scroll view, that scrolls with the parallax effect.
     */
    public void setImageViewToParallax(ImageView imageView) {
        mImageView = imageView;
        applyParallax(getScrollY());
    }

    public void setOnScrollChangedListener(OnScrollChangedListener onScrollChangedListener) {
        mOnScrollChangedListener = onScrollChangedListener;
    }

    /**
     * Turns the over-scroll effect at the ends of the content on or off.
     */
    public void setOverScrollEnabled(boolean enabled) {
        setOverScrollMode(enabled ? OVER_SCROLL_IF_CONTENT_SCROLLS : OVER_SCROLL_NEVER);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        applyParallax(t);
        if (mOnScrollChangedListener != null) {
            mOnScrollChangedListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    private void applyParallax(int scrollY) {
        if (mImageView != null) {
            mImageView.setTranslationY(Math.max(0, scrollY) * PARALLAX_FACTOR);
        }
    }
}

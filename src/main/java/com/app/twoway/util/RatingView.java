package com.app.twoway.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

/**
 * Star rating input of a rating attribute. The user picks whole stars; getRating gives the
 * chosen number and an OnRatingBarChangeListener hears each change.
 */
public class RatingView extends AppCompatRatingBar {

    public RatingView(Context context) {
        super(context);
        init();
    }

    public RatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setStepSize(1f);
    }
}

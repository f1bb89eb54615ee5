package com.app.twoway.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.app.twoway.R;

/**
 * Text view set in the bold weight of the SF Pro Text font.
 */
public class SfUiBoldTextView extends AppCompatTextView {

    public SfUiBoldTextView(Context context) {
        super(context);
        init(context);
    }

    public SfUiBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SfUiBoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The layout editor cannot load app fonts, and a font that fails to load leaves the default
     * typeface in place.
     */
    private void init(Context context) {
        if (isInEditMode()) {
            return;
        }
        try {
            Typeface typeface = ResourcesCompat.getFont(context, R.font.sf_pro_text_bold);
            if (typeface != null) {
                setTypeface(typeface);
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }
}

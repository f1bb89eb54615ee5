/*
 * Builds the number pad in code when the view is created: a vertical stack of horizontal rows
 * taken from KEY_ROWS, with each key a TextView tagged with its KeyboardButtonEnum. Every key
 * shares this view as its click listener, and onClick reads the tag back to report which key was
 * pressed. No key is reported until setKeyboardButtonClickedListener has been called.
 */
package com.app.twoway.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.app.twoway.R;
import com.app.twoway.enums.KeyboardButtonEnum;
import com.app.twoway.listener.KeyboardButtonClickedListener;

/**
 * Number pad of the pass code screen: digits 1 to 9 in three rows, then 0 and a clear key. Each
 * press is passed to the listener as its KeyboardButtonEnum.
 */
public class KeyboardView extends LinearLayout implements View.OnClickListener {

    /**
     * Key label size in sp, so it scales with the user's font setting.
     */
    private static final float KEY_TEXT_SIZE_SP = 28f;
    /**
     * Height of each key in dp; init turns it into pixels.
     */
    private static final float KEY_HEIGHT_DP = 64f;
    /**
     * Label shown on the clear key in place of a button value.
     */
    private static final String CLEAR_KEY_LABEL = "\u232B";

    /**
     * Key rows from top to bottom; null leaves an empty cell.
     */
    private static final KeyboardButtonEnum[][] KEY_ROWS = {
            {KeyboardButtonEnum.BUTTON_1, KeyboardButtonEnum.BUTTON_2, KeyboardButtonEnum.BUTTON_3},
            {KeyboardButtonEnum.BUTTON_4, KeyboardButtonEnum.BUTTON_5, KeyboardButtonEnum.BUTTON_6},
            {KeyboardButtonEnum.BUTTON_7, KeyboardButtonEnum.BUTTON_8, KeyboardButtonEnum.BUTTON_9},
            {null, KeyboardButtonEnum.BUTTON_0, KeyboardButtonEnum.BUTTON_CLEAR}
    };

    /**
     * May be null; presses are then ignored.
     */
    private KeyboardButtonClickedListener mKeyboardButtonClickedListener;

    public KeyboardView(Context context) {
        super(context);
        init(context);
    }

    public KeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public KeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        // Truncates to whole pixels: at a density of 2.75, 64 dp gives 176 px.
        int keyHeight = (int) (KEY_HEIGHT_DP * getResources().getDisplayMetrics().density);
        // The theme's touch-feedback background, read as a resource id; 0 means the theme has
        // none, and keys then keep no background.
        TypedArray typedArray = context.obtainStyledAttributes(new int[]{android.R.attr.selectableItemBackground});
        int keyBackground = typedArray.getResourceId(0, 0);
        typedArray.recycle();
        for (KeyboardButtonEnum[] keyRow : KEY_ROWS) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(HORIZONTAL);
            // Every cell, including the empty one, gets width 0 and weight 1, so the three columns
            // are equally wide and 0 stays under 8.
            for (KeyboardButtonEnum key : keyRow) {
                TextView keyView = new TextView(context);
                keyView.setGravity(Gravity.CENTER);
                keyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, KEY_TEXT_SIZE_SP);
                keyView.setTextColor(ContextCompat.getColor(context, R.color.black));
                // The null cell stays a blank, non-clickable TextView that only holds its column's
                // space.
                if (key != null) {
                    // Digit keys show their button value; the clear key shows CLEAR_KEY_LABEL.
                    keyView.setText(key == KeyboardButtonEnum.BUTTON_CLEAR ? CLEAR_KEY_LABEL : String.valueOf(key.getButtonValue()));
                    // The tag carries the key so that onClick can report it without a lookup.
                    keyView.setTag(key);
                    keyView.setOnClickListener(this);
                    if (keyBackground != 0) {
                        keyView.setBackgroundResource(keyBackground);
                    }
                }
                row.addView(keyView, new LayoutParams(0, keyHeight, 1f));
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setKeyboardButtonClickedListener(KeyboardButtonClickedListener keyboardButtonClickedListener) {
        mKeyboardButtonClickedListener = keyboardButtonClickedListener;
    }

    @Override
    public void onClick(View view) {
        if (mKeyboardButtonClickedListener != null) {
            // Only keys with a KeyboardButtonEnum tag are given this listener, so the cast always
            // finds a key.
            mKeyboardButtonClickedListener.onKeyboardClick((KeyboardButtonEnum) view.getTag());
        }
    }
}

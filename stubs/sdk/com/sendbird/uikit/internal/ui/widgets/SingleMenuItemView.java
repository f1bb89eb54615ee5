// Stand-in for the Sendbird UIKit: only the members this app calls, working on the in-memory chat SDK.
package com.sendbird.uikit.internal.ui.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sendbird.uikit.internal.ui.Views;

/**
 * One settings row: icon, name, description and, for Type.NEXT, a "›" action area.
 */
public class SingleMenuItemView extends LinearLayout {

    /**
     * This stub has only NEXT and NONE, whereas the UIKit's Type also has SWITCH, which shows an
     * on/off toggle in the action area.
     */
    public enum Type {
        NEXT,
        NONE
    }

    private final ImageView icon;
    private final TextView name;
    private final TextView description;
    private final TextView action;

    public SingleMenuItemView(Context context) {
        this(context, null);
    }

    public SingleMenuItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingleMenuItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = Views.dp(context, 16);
        setPadding(padding, padding, padding, padding);
        icon = new ImageView(context);
        name = new TextView(context);
        description = new TextView(context);
        action = new TextView(context);
        name.setTextSize(16);
        name.setPadding(padding, 0, padding, 0);
        action.setText("›");
        action.setTextSize(20);
        action.setPadding(padding, 0, 0, 0);
        action.setVisibility(GONE);
        int iconSize = Views.dp(context, 24);
        addView(icon, new LayoutParams(iconSize, iconSize));
        addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(description, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(action, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setName(String text) {
        name.setText(text);
    }

    public void setDescription(String text) {
        description.setText(text);
    }

    public void setIcon(int drawableResId) {
        icon.setImageResource(drawableResId);
    }

    public void setIconTint(ColorStateList tint) {
        icon.setImageTintList(tint);
    }

    public void setMenuType(Type type) {
        action.setVisibility(type == Type.NEXT ? VISIBLE : GONE);
    }

    public void setOnActionMenuClickListener(View.OnClickListener listener) {
        action.setOnClickListener(listener);
    }
}

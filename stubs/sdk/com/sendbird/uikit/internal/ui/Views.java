// Stand-in for the Sendbird UIKit: only the members this app calls, working on the in-memory chat SDK.
package com.sendbird.uikit.internal.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Builders of the plain views the stand-in screens are made of.
 */
public final class Views {

    private Views() {
    }

    public static int dp(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * A vertical LinearLayout filling its parent.
     */
    public static LinearLayout column(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return layout;
    }

    /**
     * Adds the view at full width, taking the remaining height when fill is set (and its own
     * height where the screen's container wraps its content).
     */
    public static void add(LinearLayout column, View view, boolean fill) {
        column.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, fill ? 1f : 0f));
    }

    public static RecyclerView list(Context context) {
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        return list;
    }

    public static TextView button(Context context, String text) {
        TextView button = new TextView(context);
        int padding = dp(context, 12);
        button.setPadding(padding, padding, padding, padding);
        button.setTextSize(16);
        button.setText(text);
        return button;
    }
}

/*
 * Wraps the attribute_text_edit_only layout, whose root is a LinearLayout also exposed as
 * textGroupContainer; inflate() builds the view tree and hands it to bind(), which only checks and
 * casts the root.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.twoway.R;

public final class AttributeTextEditOnlyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout textGroupContainer;

    private AttributeTextEditOnlyBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout textGroupContainer) {
        this.rootView = rootView;
        this.textGroupContainer = textGroupContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AttributeTextEditOnlyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AttributeTextEditOnlyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater give the root layout params suited to that parent,
        // while false keeps the returned view the layout root; attaching happens separately below,
        // so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.attribute_text_edit_only, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AttributeTextEditOnlyBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is the container itself, so both fields refer to one LinearLayout, and a root
        // of any other type fails this cast with ClassCastException.
        LinearLayout textGroupContainer = (LinearLayout) rootView;

        return new AttributeTextEditOnlyBinding((LinearLayout) rootView, textGroupContainer);
    }
}

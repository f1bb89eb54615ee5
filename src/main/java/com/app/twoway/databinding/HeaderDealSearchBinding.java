/*
 * Binds the deal search header layout to typed fields: inflate builds the view tree from
 * header_deal_search, and bind looks up each required child by ID. bind returns a binding only
 * when every child is present; otherwise it throws with the first missing ID's name. Callers read
 * the views through the public final fields and place getRoot on screen.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;
import com.app.twoway.widget.SfUiMediumTextView;
import com.app.twoway.widget.SfUiRegularEditText;

public final class HeaderDealSearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SfUiMediumTextView cancelText;

    @NonNull
    public final SfUiRegularEditText editTextSearch;

    @NonNull
    public final ImageView ivViewCross;

    /**
     * Not looked up by ID: bind fills it with the root cast to LinearLayout, so it is the same
     * object that getRoot returns.
     */
    @NonNull
    public final LinearLayout linearLayoutSearch;

    private HeaderDealSearchBinding(@NonNull LinearLayout rootView, @NonNull SfUiMediumTextView cancelText,
                                    @NonNull SfUiRegularEditText editTextSearch, @NonNull ImageView ivViewCross,
                                    @NonNull LinearLayout linearLayoutSearch) {
        this.rootView = rootView;
        this.cancelText = cancelText;
        this.editTextSearch = editTextSearch;
        this.ivViewCross = ivViewCross;
        this.linearLayoutSearch = linearLayoutSearch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderDealSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderDealSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Passing parent without attaching lets the root take layout params suited to that parent.
        // Attaching is done separately by addView, so attachToParent may be true only when parent
        // is non-null.
        View root = inflater.inflate(R.layout.header_deal_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderDealSearchBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so a missing view can be reported by name.
        int id;
        // A failed lookup breaks out of this block to the error lines below and skips the return,
        // while id still holds the ID that failed.
        missingId: {
            id = R.id.cancel_text;
            SfUiMediumTextView cancelText = ViewBindings.findChildViewById(rootView, id);
            if (cancelText == null) {
                break missingId;
            }

            id = R.id.edit_text_search;
            SfUiRegularEditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
            if (editTextSearch == null) {
                break missingId;
            }

            id = R.id.iv_view_cross;
            ImageView ivViewCross = ViewBindings.findChildViewById(rootView, id);
            if (ivViewCross == null) {
                break missingId;
            }

            LinearLayout linearLayoutSearch = (LinearLayout) rootView;

            return new HeaderDealSearchBinding((LinearLayout) rootView, cancelText, editTextSearch, ivViewCross,
                    linearLayoutSearch);
        }
        // Reached only after a break, and only the first missing view is reported because the
        // lookups stop there.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

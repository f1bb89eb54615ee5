/*
 * Gives typed access to the dialog_alert_for_download_all layout: a CardView holding a title, a
 * message, a progress bar, a progress count text and cancel and okay buttons. Either inflate
 * overload inflates the layout and calls bind, and bind can also be used on a root inflated
 * elsewhere. bind looks up the six children in declaration order and returns an instance only when
 * all are present. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;

public final class DialogAlertForDownloadAllBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final Button buttonCancel;

    @NonNull
    public final Button buttonOkay;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView textMessage;

    @NonNull
    public final TextView textProgressCount;

    @NonNull
    public final TextView textTitle;

    /**
     * Private; bind is the only way to get an instance, so all six child fields are known to be
     * non-null.
     */
    private DialogAlertForDownloadAllBinding(@NonNull CardView rootView, @NonNull Button buttonCancel,
            @NonNull Button buttonOkay, @NonNull ProgressBar progressBar,
            @NonNull TextView textMessage, @NonNull TextView textProgressCount,
            @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.buttonCancel = buttonCancel;
        this.buttonOkay = buttonOkay;
        this.progressBar = progressBar;
        this.textMessage = textMessage;
        this.textProgressCount = textProgressCount;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAlertForDownloadAllBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, which always works because addView is
        // skipped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAlertForDownloadAllBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching. When attachToParent is true, the root is added
        // explicitly below and parent must then be non-null.
        View root = inflater.inflate(R.layout.dialog_alert_for_download_all, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAlertForDownloadAllBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so the error can name the missing view.
        int id;
        // Each failed lookup breaks to the code after this block. For a layout lacking both
        // text_message and text_title, the message names text_message because it is checked first.
        missingId: {
            id = R.id.button_cancel;
            Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
            if (buttonCancel == null) {
                break missingId;
            }

            id = R.id.button_okay;
            Button buttonOkay = ViewBindings.findChildViewById(rootView, id);
            if (buttonOkay == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.text_message;
            TextView textMessage = ViewBindings.findChildViewById(rootView, id);
            if (textMessage == null) {
                break missingId;
            }

            id = R.id.text_progress_count;
            TextView textProgressCount = ViewBindings.findChildViewById(rootView, id);
            if (textProgressCount == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            // The CardView cast runs after every lookup, so missing children are reported before
            // any mismatch in the root type.
            return new DialogAlertForDownloadAllBinding((CardView) rootView, buttonCancel, buttonOkay,
                    progressBar, textMessage, textProgressCount, textTitle);
        }
        // Reached only through a break, so id holds the failing lookup and getResourceName can
        // name it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Builds a modal dialog with a title, a message and up to two buttons, all filled in once by the
 * six-argument constructor. The constructor sets the content layout before setupDialog runs,
 * because setupDialog looks up the title, message and button views in that layout. Each button
 * that gets a handler dismisses the dialog first and then reports the choice to the optional
 * DialogClickListener.
 */
package com.app.twoway.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.app.twoway.R;
import com.app.twoway.listener.DialogClickListener;

public class ShowMessageDialog extends Dialog {
    /**
     * Set only by the six-argument constructor, so it stays null when the theme-only constructor
     * is used.
     */
    private Context mContext;

    /**
     * Applies the theme only and sets no content view, title or buttons.
     */
    public ShowMessageDialog(Context context, int themeResId) {
        super(context, themeResId);

    }

    public ShowMessageDialog(Context context, String title, String msg, final DialogClickListener listener, String positiveButtonText, String negativeButtonText) {
        super(context, R.style.CustomDialogTheme);
        this.mContext = context;
        // Must come before setupDialog, which finds its views in this layout; with outside touches
        // and cancel both disabled, the buttons are the only way to close the dialog.
        setContentView(R.layout.alert_dialog_with_both_btns);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setupDialog(title, msg, listener, positiveButtonText, negativeButtonText);

    }


    private void setupDialog(String txtTitle, String txtMsg, final DialogClickListener listener, String positiveButtonText, String negativeButtonText) {
        TextView txtTitleDialog, txtMsgDialog;
        txtTitleDialog = findViewById(R.id.tv_title);
        txtMsgDialog = findViewById(R.id.tv_msg);

        // A null or empty title hides the title view entirely, while a null message just keeps the
        // layout's default message text.
        if (!TextUtils.isEmpty(txtTitle)) {
            txtTitleDialog.setText(txtTitle);
        }else{
            txtTitleDialog.setVisibility(View.GONE);
        }
        if (txtMsg != null) {
            txtMsgDialog.setText(txtMsg);
        }

        TextView btnPositive = findViewById(R.id.btn_positive);
        btnPositive.setText(positiveButtonText);
        // A null positive label still leaves the button in place, but with no click handler.
        if (positiveButtonText != null) {
            btnPositive.setOnClickListener(
                    new View.OnClickListener() {

                        public void onClick(View v) {
                            dismiss();
                            if (listener != null) {
                                listener.onPositiveClick();
                            }
                        }
                    });
        }
        TextView btnNegative = findViewById(R.id.btn_negative);
        btnNegative.setText(negativeButtonText);
        // Visibility depends only on null, while the click handler below needs a non-empty label,
        // so an empty string gives a visible negative button with no handler.
        if (negativeButtonText != null) {
            btnNegative.setVisibility(View.VISIBLE);
        } else {
            btnNegative.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(negativeButtonText)) {
            btnNegative.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dismiss();
                    if (listener != null) {
                        listener.onNegativeClick();
                    }
                }
            });
        }
        btnNegative.setVisibility(negativeButtonText != null ? View.VISIBLE : View.GONE);
    }
}

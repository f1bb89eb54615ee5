/*
 * Asks for a login ID, checks it with the server, and sends the user on to OTP verification for a
 * first login or to password entry otherwise. The keyboard's Done action and the next button both
 * go through loginAction, which starts one check at a time and turns the button into a spinner.
 * The request callbacks put the button back, then open the next screen with profile details or
 * show a not-found dialog. The lost-details link drops any pending check by counting it in
 * mAbandonedChecks, so that check's answer is swallowed when it arrives.
 */
package com.app.twoway.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.app.twoway.R;
import com.app.twoway.data.FirebaseAnalyticsConstant;
import com.app.twoway.network.api.AppRequest;
import com.app.twoway.network.api.BaseTask;
import com.app.twoway.network.api.RequestApi;
import com.app.twoway.object.LoginIdModel;
import com.app.twoway.util.NetworkUtil;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

public class LoginActivity extends BaseActivity implements View.OnClickListener, AppRequest, FirebaseAnalyticsConstant {

    private EditText userName;
    private View mLayoutNextBtn;
    private Dialog dialog;
    /**
     * True while a login-ID check is pending; it is set only through showLoginButtonProgress, and
     * loginAction starts nothing while it is true.
     */
    private boolean mIsBtnPressed;
    /**
     * Login-ID checks still pending when the user left for lost login details. Their answers are
     * dropped, so they open no screen.
     */
    private int mAbandonedChecks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_v3);

        findViewById(R.id.app_bar).setVisibility(View.INVISIBLE);

        initViews();
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "User Login");
        eventAnalytic(bundle, "login_screen");

        userName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    loginAction();
                }
                // Returning false lets the default handling of the editor action run as well.
                return false;
            }
        });

        // With isForceLogout present, the inactivity dialog shows unless is_show is also present
        // and false; a missing is_show counts as show.
        if (getIntent().hasExtra("isForceLogout")) {
            if (getIntent().hasExtra("is_show")) {
                if (getIntent().getBooleanExtra("is_show", true))
                    logoutDialog(getString(R.string.error), getString(R.string.logout_inactive), true);
            } else
                logoutDialog(getString(R.string.error), getString(R.string.logout_inactive), true);
        }
    }


    private void initViews() {
        View layoutHeader = findViewById(R.id.layout_header_login);
        ((TextView) layoutHeader.findViewById(R.id.textview_title)).setText(getString(R.string.log_in));
        layoutHeader.findViewById(R.id.textview_description).setVisibility(View.INVISIBLE);

        View layoutEditText = findViewById(R.id.layout_edittext_login);
        ((TextInputLayout) layoutEditText).setHint(getString(R.string.enter_your_login_id));
        userName = layoutEditText.findViewById(R.id.edittext_username);
        // The autofill opt-out exists only from API 26, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            userName.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
        }


        mLayoutNextBtn = findViewById(R.id.layout_btn_login);
        mLayoutNextBtn.findViewById(R.id.framelayout_next_btn).setOnClickListener(this);

        TextView tvLostLoginDetails = mLayoutNextBtn.findViewById(R.id.textview_bottom_login);
        tvLostLoginDetails.setText(getString(R.string.lost_login_detail));
        tvLostLoginDetails.setOnClickListener(this);

        findViewById(R.id.framelayout_app_logo).setVisibility(View.VISIBLE);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.framelayout_next_btn:
                loginAction();
                break;

            case R.id.textview_bottom_login:
                // A check still pending is abandoned, and the button works again on return.
                if (mIsBtnPressed)
                    mAbandonedChecks++;
                showLoginButtonProgress(false);
                switchActivity(LostIdActivity.class);
                break;
        }

    }

    private void loginAction() {
        // Repeated taps or Done presses during a pending check are ignored here until a callback
        // clears the flag.
        if (!mIsBtnPressed) {
            // The ID is trimmed, so "   " counts as empty and only shows a toast, while " bob " is
            // sent as "bob".
            String username = userName.getText().toString().trim();
            if (TextUtils.isEmpty(username))
                showToastShort(R.string.enter_your_id);
            else if (NetworkUtil.getConnectivity(this, true)) {
                RequestApi.getInstance().checkLoginId(this, this, username);
                // The spinner also sets mIsBtnPressed, locking out further checks until a callback
                // or the lost-details link resets it.
                showLoginButtonProgress(true);
            }
        }
    }


    @Override
    public <T> void onRequestStarted(BaseTask<T> request) {
    }

    @Override
    public <T> void onRequestCompleted(BaseTask<T> request) {
        if (request.getTag().toString().equalsIgnoreCase("tag_login_id_check")) {
            // Example: the user taps next, then the lost-details link, so the counter is 1; this
            // answer takes it back to 0 and returns without touching the UI, and the next check is
            // handled normally.
            if (mAbandonedChecks > 0) {
                mAbandonedChecks--;
                return;
            }
            // The button change is posted to the UI thread whichever thread delivers this
            // callback.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showLoginButtonProgress(false);
                }
            });

            LoginIdModel response = (LoginIdModel) request.getResponseObject();
            // A null response and a response whose status is false both lead to the not-found
            // dialog.
            if (response != null && response.status) {
                Bundle bundle = new Bundle();
                // These keys carry the first-login flag and profile fields to whichever screen
                // opens next.
                bundle.putBoolean("is_first_login", response.data.first_time);
                bundle.putString("displayname", response.data.profile.display_name);
                bundle.putString("username", response.data.profile.username);
                bundle.putString("user_id", response.data.profile.user_id);
                bundle.putString("Email", response.data.profile.contact_email_private);

                if (response.data.first_time)
                    switchActivityWithData(OtpVerificationActivity.class, bundle);
                else
                    switchActivityWithData(PasswordActivity.class, bundle);
            } else {
                showWrongIdDialog(getResources().getString(R.string.id_not_found), getResources().getString(R.string.enter_correct_id));
            }
        }
    }

    @Override
    public <T> void onRequestFailed(BaseTask<T> request) {
        // Only a login-ID check consumes an abandoned count; a failure with any other tag still
        // resets the button and shows the toast.
        if (mAbandonedChecks > 0 && request.getTag().toString().equalsIgnoreCase("tag_login_id_check")) {
            mAbandonedChecks--;
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showLoginButtonProgress(false);
            }
        });

        showToastShort(R.string.request_failed);
    }


    private void showWrongIdDialog(String title, String message) {
        try {
            // No dialog is built once the activity is finishing, and any exception while building
            // it is logged and swallowed.
            if (!LoginActivity.this.isFinishing()) {

                // The dialog is kept in a field so onDestroy can cancel it if it is still showing.
                dialog = new Dialog(LoginActivity.this, R.style.CustomDialogTheme);
                dialog.setContentView(R.layout.dialog_alert_like_ios);
                dialog.setCanceledOnTouchOutside(false);
                TextView dialogTitle = dialog.findViewById(R.id.text_title);
                dialogTitle.setText(title);
                dialogTitle.setTextColor(Color.BLACK);
                dialogTitle.setTypeface(dialogTitle.getTypeface(), Typeface.BOLD);
                ((TextView) dialog.findViewById(R.id.text_message)).setText(message);
                dialog.findViewById(R.id.button_okay).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                dialog.show();

            }
        } catch (Exception e) {
            Log.d("showWrongIdDialog", "showWrongIdDialog: Handled");
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling here keeps an open wrong-ID dialog from outliving the activity window.
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
        }
        super.onDestroy();
    }

    /**
     * The single place that sets mIsBtnPressed, so the flag and the spinner/label swap stay in
     * step.
     */
    private void showLoginButtonProgress(boolean isShow) {
        this.mIsBtnPressed = isShow;
        mLayoutNextBtn.findViewById(R.id.progressbar_login).setVisibility(isShow ? View.VISIBLE : View.GONE);
        mLayoutNextBtn.findViewById(R.id.textview_next).setVisibility(isShow ? View.GONE : View.VISIBLE);
    }
}

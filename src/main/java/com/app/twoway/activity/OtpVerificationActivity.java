/*
 * Collects a verification code for a user whose details arrive in the launching intent, then
 * either verifies the code or asks for a new one through the shared request API. The submit
 * button, the keyboard Done action and the resend link lead to verifyOtp or resendOtp. Results
 * come back through the AppRequest callbacks, which tell the two requests apart by task tag. A
 * verified code passes the same user values on to PasswordActivity and closes this screen, while a
 * rejected code shows a dialog whose OK button clears the digits. The resendRequestInProgress flag
 * blocks overlapping resend requests until a tag_login_id_check completion or failure resets it.
 */
package com.app.twoway.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.app.twoway.R;
import com.app.twoway.network.api.AppRequest;
import com.app.twoway.network.api.BaseTask;
import com.app.twoway.network.api.RequestApi;
import com.app.twoway.object.LoginIdModel;
import com.app.twoway.util.NetworkUtil;
import com.app.twoway.views.PinView.PinView;

public class OtpVerificationActivity extends BaseActivity implements View.OnClickListener, AppRequest {
    private String userName;
    private String userId;
    private String email;
    /**
     * Holds the submit-button container; showButtonProgress swaps its progress bar and label, and
     * its lower text view serves as the resend link.
     */
    private View mLayoutSubmitBtn;
    /**
     * Read from the intent only to be handed on to PasswordActivity after a successful check; it
     * does not change how this screen behaves.
     */
    private boolean isFirstLogin;
    private String displayName;
    private PinView otpView;
    /**
     * Set when a resend request is sent and cleared only by a tag_login_id_check callback, so taps
     * on the resend link do nothing while one is pending.
     */
    private boolean resendRequestInProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_verification_v3);
        initToolbar();
        initViews();
    }

    /**
     * Initialize activity views
     */
    private void initViews() {
        View header_view = findViewById(R.id.layout_header_login);
        TextView headerTitle = header_view.findViewById(R.id.textview_title);
        headerTitle.setText(getString(R.string.verification_code));

        TextView headerDescription = header_view.findViewById(R.id.textview_description);
        headerDescription.setText(getString(R.string.enter_verification_code));

        mLayoutSubmitBtn = findViewById(R.id.layout_btn_login);

        TextView btnTitle = mLayoutSubmitBtn.findViewById(R.id.textview_next);
        btnTitle.setText(getString(R.string.submit));

        mLayoutSubmitBtn.findViewById(R.id.framelayout_next_btn).setOnClickListener(this);

        TextView bottomTextView = mLayoutSubmitBtn.findViewById(R.id.textview_bottom_login);
        bottomTextView.setText(getString(R.string.resend_the_code));
        bottomTextView.setOnClickListener(this);

        otpView = findViewById(R.id.otp_view);

        // All five values come from the bundle under the "data" extra. userId is sent with the
        // code, userName is used for resending, and email appears only in the resend toast.
        userName = getIntent().getBundleExtra("data").getString("username", null);
        isFirstLogin = getIntent().getBundleExtra("data").getBoolean("is_first_login", false);
        displayName = getIntent().getBundleExtra("data").getString("displayname", null);
        userId = getIntent().getBundleExtra("data").getString("user_id", null);
        email = getIntent().getBundleExtra("data").getString("Email", null);

        otpView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Done on the keyboard acts like the submit button; returning false leaves the
                // default Done handling in place.
                if (i == EditorInfo.IME_ACTION_DONE) {
                    verifyOtp();
                }

                return false;
            }
        });

    }

    private void setOtpView() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        System.out.println(metrics.widthPixels);
        int width = (metrics.widthPixels - (getResources().getDimensionPixelSize(R.dimen.layout_padding) * 2) - (getResources().getDimensionPixelSize(R.dimen.pv_pin_view_item_spacing) * 5)) / (5 - 1);
        otpView.setItemWidth(width);
        otpView.setItemHeight(width);

    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        switch (viewId) {
            case R.id.framelayout_next_btn:
                verifyOtp();
                break;
            case R.id.textview_bottom_login:
                resendOtp();
                break;
        }
    }

    private void verifyOtp() {
        // Codes shorter than four characters get an alert and no request. For example, 3 digits
        // shows the alert, while 4 or more are sent as typed.
        if (otpView.getText().toString().length() < 4) {
            showAlertDialog(getString(R.string.please_enter_otp), false, false);
            return;
        }

        // The request is sent only when getConnectivity, given true, reports a connection.
        if (NetworkUtil.getConnectivity(this, true)) {
            RequestApi.getInstance().verifyOtp(this, this, otpView.getText().toString(), userId);
        }
    }

    private void resendOtp() {
        // Resending reuses the login-id check for the stored user name. The flag is set after the
        // call goes out and holds off further resends until its callback arrives.
        if (NetworkUtil.getConnectivity(this, true) && !resendRequestInProgress) {
            RequestApi.getInstance().checkLoginId(this, this, userName);
            resendRequestInProgress = true;
        }
    }

    private void showWrongIdDialog(String title, String message) {
        Dialog alertDialog = new Dialog(this, R.style.CustomDialogTheme);
        alertDialog.setContentView(R.layout.dialog_alert_like_ios);
        alertDialog.setCanceledOnTouchOutside(false);

        TextView textViewTitle = alertDialog.findViewById(R.id.text_title);
        textViewTitle.setText(title);
        textViewTitle.setTextColor(Color.BLACK);
        textViewTitle.setTypeface(textViewTitle.getTypeface(), Typeface.BOLD);

        TextView textViewMessage = alertDialog.findViewById(R.id.text_message);
        textViewMessage.setText(message);

        alertDialog.findViewById(R.id.button_okay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                // Clearing the pin view lets the user type a fresh code after a rejected one.
                otpView.getText().clear();
            }
        });

        alertDialog.show();
    }

    @Override
    public <T> void onRequestStarted(BaseTask<T> task) {
        super.onRequestStarted(task);
        // Only the verify request shows progress on the button; a resend runs without it.
        if (task.getTag().toString().equalsIgnoreCase("tag_verify_otp")) {
            showButtonProgress(true);
        }
    }

    @Override
    public <T> void onRequestCompleted(BaseTask<T> task) {
        super.onRequestCompleted(task);
        // Progress is hidden for every completed task, resends included.
        showButtonProgress(false);
        if (task.getTag().toString().equalsIgnoreCase("tag_verify_otp")) {
            LoginIdModel response = (LoginIdModel) task.getResponseObject();
            // A null response object and a false status are both treated as an invalid code.
            if (response != null && response.status) {
                // The new bundle repeats the keys this screen read, except the email, so the
                // password screen receives the same user values.
                Bundle b = new Bundle();
                b.putBoolean("is_first_login", isFirstLogin);
                b.putString("displayname", displayName);
                b.putString("user_id", userId);
                b.putString("username", userName);
                switchActivityWithData(PasswordActivity.class, b);
                // Finishing here removes this screen, so going back from the password screen skips
                // it.
                finish();
            } else
                showWrongIdDialog(getResources().getString(R.string.invalid_otp_code), getResources().getString(R.string.invalid_otp_message_desc));
        } else if(task.getTag().toString().equalsIgnoreCase("tag_login_id_check")) {
            // The email read from the intent fills the resend message format.
            showToastShort(String.format(getResources().getString(R.string.resend_otp),email));
            resendRequestInProgress = false;
        }
    }

    @Override
    public <T> void onRequestFailed(BaseTask<T> task) {
        super.onRequestFailed(task);
        showButtonProgress(false);
        // A failed verify request only hides the progress; only a failed resend resets the flag
        // and shows a retry toast.
        if(task.getTag().toString().equalsIgnoreCase("tag_login_id_check")) {
            resendRequestInProgress = false;
            showToastShort(getResources().getString(R.string.error_retry));
        }
    }

    /**
     * While true, the progress bar replaces the button label; while false, the label comes back.
     */
    private void showButtonProgress(boolean isShow) {
        mLayoutSubmitBtn.findViewById(R.id.progressbar_login).setVisibility(isShow ? View.VISIBLE : View.GONE);
        mLayoutSubmitBtn.findViewById(R.id.textview_next).setVisibility(isShow ? View.GONE : View.VISIBLE);
    }
}

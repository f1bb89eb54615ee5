/*
 * Handles the password step in one of two modes, chosen by the is_first_login value in the
 * launching intent's data bundle. On a first login, the user sets and confirms a new password.
 * That password is sent with setPassword and, once accepted, used for a normal login; otherwise
 * the typed password goes straight to login. A successful login stores the password, copies
 * notification flags from the stored user profile and calls moveForward. moveForward either opens
 * the terms screen for a result or starts the follow-up requests through LoginUiHelper.
 * mIsBtnPressed follows the button's progress state and blocks new submissions while a request
 * runs.
 */
package com.app.twoway.activity;

import android.content.Intent;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.app.twoway.R;
import com.app.twoway.data.AppPreference;
import com.app.twoway.database.users.UserDetailsHelper;
import com.app.twoway.network.api.AppRequest;
import com.app.twoway.network.api.BaseTask;
import com.app.twoway.network.api.RequestApi;
import com.app.twoway.object.ErrorJsonModel;
import com.app.twoway.object.JsonModels;
import com.app.twoway.object.LoginIdModel;
import com.app.twoway.uihelper.LoginUiHelper;
import com.app.twoway.util.NetworkUtil;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputLayout;

public class PasswordActivity extends BaseActivity implements View.OnClickListener, AppRequest {
    private View mLayoutNextBtn;
    private EditText password;
    private EditText confirmPassword;
    /**
     * Chooses between set-password mode (confirm field shown, lost-password link hidden) and
     * sign-in mode (single field, link shown).
     */
    private boolean isFirstTimeLogin;
    private String username;
    private String userId;

    private LoginUiHelper mLoginUiHelper;
    /**
     * Mirrors the button's progress state; loginAction returns early while it is true, so extra
     * taps or Done presses during a request are ignored.
     */
    private boolean mIsBtnPressed;
    private boolean isCredentialViaManager;
    /**
     * Request code for the terms screen; onActivityResult continues only when this code comes back
     * with RESULT_OK.
     */
    private final int REQUEST_CODE_TERMS_CONDITION = 1;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an accepted terms screen starts the follow-up requests. Progress is hidden in every
        // case, so the button becomes usable again after a cancel.
        if (requestCode == REQUEST_CODE_TERMS_CONDITION && resultCode == RESULT_OK) {
            sendAllApiRequest();
        }
        showProgressButton(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Keep this screen out of autofill
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
        }

        setContentView(R.layout.activity_login_v3);
        initToolbar();
        initViews();
    }

    /**
     * Initialize activity views
     */
    private void initViews() {

        View header_view = findViewById(R.id.layout_header_login);
        TextView headerTitle = header_view.findViewById(R.id.textview_title);
        TextView headerDescription = header_view.findViewById(R.id.textview_description);

        View passwordLayout = findViewById(R.id.layout_edittext_login);
        // Both password containers hold an EditText with the same id, so initializePasswordView
        // searches inside each container to get two separate fields.
        password = initializePasswordView(passwordLayout);

        View confirmPasswordLayout = findViewById(R.id.layout_confirm_password);
        ((TextInputLayout) confirmPasswordLayout).setHint(getString(R.string.confirm_password));
        confirmPassword = initializePasswordView(confirmPasswordLayout);

        mLayoutNextBtn = findViewById(R.id.layout_btn_login);
        TextView btnTitle = mLayoutNextBtn.findViewById(R.id.textview_next);
        btnTitle.setText(getString(R.string.submit));

        mLayoutNextBtn.findViewById(R.id.framelayout_next_btn).setOnClickListener(this);

        TextView bottomTextView = mLayoutNextBtn.findViewById(R.id.textview_bottom_login);
        bottomTextView.setText(getString(R.string.lost_password));
        bottomTextView.setOnClickListener(this);

        // getBoolean defaults to false here, so a missing flag means sign-in mode.
        isFirstTimeLogin = getIntent().getBundleExtra("data").getBoolean("is_first_login");
        String displayName = getIntent().getBundleExtra("data").getString("displayname");
        username = getIntent().getBundleExtra("data").getString("username");
        userId = getIntent().getBundleExtra("data").getString("user_id");

        // Done is attached to the last visible field: the confirm field in set-password mode, the
        // password field in sign-in mode.
        if (isFirstTimeLogin) {
            headerTitle.setText(String.format(getString(R.string.welcome_comma), displayName));
            headerDescription.setText(getString(R.string.please_set_password));
            headerDescription.setVisibility(View.VISIBLE);
            ((TextInputLayout) passwordLayout).setHint(getString(R.string.password));
            confirmPasswordLayout.setVisibility(View.VISIBLE);
            bottomTextView.setVisibility(View.GONE);
            setEditorAction(confirmPassword);
        } else {
            headerTitle.setText(String.format(getString(R.string.hi), displayName));
            headerDescription.setVisibility(View.INVISIBLE);
            ((TextInputLayout) passwordLayout).setHint(getString(R.string.enter_your_password));
            confirmPasswordLayout.setVisibility(View.GONE);
            bottomTextView.setVisibility(View.VISIBLE);
            setEditorAction(password);
        }
    }

    /*Set password view for password and confirm password field*/
    private EditText initializePasswordView(View view) {
        TextInputLayout firstLayout = (TextInputLayout) view;
        firstLayout.setPasswordVisibilityToggleEnabled(true);
        StateListDrawable stateListDrawable = new StateListDrawable();
        // The visibility toggle gets one eye icon for its checked state and another for its
        // unchecked state.
        stateListDrawable.addState(new int[]{android.R.attr.state_checked}, getDrawable(R.drawable.ic_eye_password_disable));
        stateListDrawable.addState(new int[]{-android.R.attr.state_checked}, getDrawable(R.drawable.ic_eye_password_enable));
        firstLayout.setPasswordVisibilityToggleDrawable(stateListDrawable);
        EditText userNameEditText = view.findViewById(R.id.edittext_username);
        userNameEditText.setInputType(129);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Each field also opts out of autofill on API 26 and later, matching the window-level
            // setting made in onCreate.
            userNameEditText.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
        }

        return userNameEditText;
    }

    private void setEditorAction(EditText editText) {
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_DONE) {
                    loginAction();
                }

                return false;
            }
        });
    }

    private void loginAction() {
        // Returns while a request is in flight; onRequestStarted sets the flag through
        // showProgressButton.
        if (mIsBtnPressed) return;

        // This runs before any validation, so it happens even when the input is then rejected.
        clearDatabase(true);
        // Inputs are compared after trimming, so leading and trailing spaces never count, and a
        // blank password stops here in both modes.
        if (TextUtils.isEmpty(password.getText().toString().trim())) {
            showToastShort(getResources().getString(R.string.error_empty_password));
            return;
        }
        // First-login checks run in order: confirm field not empty, both fields match, at least
        // six characters. For example, "abc12" typed twice passes the match check and then fails
        // on length.
        if (isFirstTimeLogin) {
            if (TextUtils.isEmpty(confirmPassword.getText().toString().trim())) {
                showToastShort(getResources().getString(R.string.error_empty_confirm_password));
                return;
            }

            if (!password.getText().toString().trim().equals(confirmPassword.getText().toString().trim())) {
                showToastShort(getString(R.string.password_mismatch));
                return;
            }

            if (password.getText().toString().trim().length() < 6) {
                showToastShort(getResources().getString(R.string.min_password_length));
                return;
            }

            // The trimmed password is sent with the user id; the tag_set_password branch handles
            // the reply and then logs in.
            if (NetworkUtil.getConnectivity(this, true))
                RequestApi.getInstance().setPassword(this, this, password.getText().toString().trim(), userId);
        } else {
            sendLoginRequest();
        }
    }

    private void sendLoginRequest() {
        // Login uses the user name from the intent and the trimmed password.
        hideKeyBoard();
        if (NetworkUtil.getConnectivity(this, true)) {
            RequestApi.getInstance().login(this, username, password.getText().toString().trim(), this);
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        switch (viewId) {
            case R.id.framelayout_next_btn:
                loginAction();
                break;
            case R.id.textview_bottom_login:
                // The lost-password link opens LostPasswordActivity without finishing this screen.
                switchActivity(LostPasswordActivity.class);
                break;
        }
    }

    /**
     * Bottom sheet with caller-supplied texts. Each button dismisses it first; the positive button
     * then opens settings, and the negative button continues with moveForward.
     */
    public void showErrorDialogInSavingPassword(String title, String msg, String positiveButton, String negativeButton) {
        BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(this, R.style.Theme_Design_BottomSheetDialog);
        mBottomSheetDialog.setContentView(R.layout.layout_save_password_permission);
        final TextView title1 = (TextView) mBottomSheetDialog.findViewById(R.id.tv_title);
        final TextView msg1 = (TextView) mBottomSheetDialog.findViewById(R.id.tv_msg);
        final Button btnPositive = (Button) mBottomSheetDialog.findViewById(R.id.btn_positive);
        final Button btnNegative = (Button) mBottomSheetDialog.findViewById(R.id.btn_negative);

        btnPositive.setText(positiveButton);
        btnNegative.setText(negativeButton);
        title1.setText(title);
        msg1.setText(msg);
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
                openSettings(1250);
            }
        });
        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
                moveForward();
            }
        });
        mBottomSheetDialog.show();
    }

    /**
     * Sets the first-time notification popup preference, then checks the stored disclaimer status.
     * A status of 0 opens the terms screen for a result, which onActivityResult handles; any other
     * value starts the follow-up requests directly.
     */
    public void moveForward() {
        AppPreference.getInstance(this).setIsShowFirstTimeNotificationPermissionPopup(true);
        if (AppPreference.getInstance(this).getDisclaimerStatus() == 0) {
            switchActivityForResult(TermsConditionActivity.class,REQUEST_CODE_TERMS_CONDITION);
        } else {
            sendAllApiRequest();
        }
    }

    @Override
    public <T> void onRequestStarted(BaseTask<T> task) {
        super.onRequestStarted(task);
        // Every request started here, login or set-password, switches the button to progress and
        // sets mIsBtnPressed.
        showProgressButton(true);
    }

    @Override
    public <T> void onRequestCompleted(BaseTask<T> task) {
        super.onRequestCompleted(task);
        // Progress is cleared before the tag check, so it is hidden for every completed task.
        showProgressButton(false);
        // The login task is matched by its endpoint string rather than a short tag name.
        if (task.getTag().toString().equalsIgnoreCase("https://admin.backend.example/rest/user/login")) {
            hideProgressDialog();
            if (task.getStatus() != null && task.getStatus().status) {
                // The trimmed password is saved only after the server accepts it, and notification
                // settings are written before moveForward may start the follow-up requests.
                AppPreference.getInstance(this).setUserPassword(password.getText().toString().trim());
                deleteAllDownloadedDocuments();
                setNotificationStatus();
                moveForward();


            } else {
                ErrorJsonModel.ErrorResponse errorResponse = task.getErrorResponse();
                // Each level of the error response is null-checked; if any level is missing, the
                // failed login shows no message.
                if (errorResponse != null && errorResponse.data != null && errorResponse.data.message != null)
                    showAlertDialog(errorResponse.data.message, false, true);
            }
        } else if (task.getTag().toString().equalsIgnoreCase("tag_set_password")) {
            LoginIdModel response = (LoginIdModel) task.getResponseObject();
            // An accepted new password leads straight into a login with the same password, so the
            // user does not type it again.
            if (response != null && response.status) {
                sendLoginRequest();
            } else {
                showToastShort(getResources().getString(R.string.error));
            }
        }
    }

    @Override
    public <T> void onRequestFailed(BaseTask<T> task) {
        super.onRequestFailed(task);
        // A failure only restores the button; this screen shows no message for it.
        showProgressButton(false);
    }

    private void sendAllApiRequest() {
        // A new helper is made on each call and kept in the field so onDestroy can close its
        // progress dialog.
        mLoginUiHelper = new LoginUiHelper(this);
        mLoginUiHelper.sendAllApiRequest();
    }

    private void setNotificationStatus() {
        JsonModels.UserProfile userData = UserDetailsHelper.getInstance(this).getUserData();
        // Each profile flag counts as on only when it equals the string "1"; any other value turns
        // the matching setting off.
        AppPreference.getInstance(this).setNewsletterNotification(userData.news_pn_status.equals("1") ? true : false);
        AppPreference.getInstance(this).setJournalNotification(userData.journal_pn_status.equals("1") ? true : false);
        AppPreference.getInstance(this).setEventNotification(userData.event_pn_status.equals("1") ? true : false);
        AppPreference.getInstance(this).setFeedbackNotification(userData.report_pn_status.equals("1") ? true : false);
        AppPreference.getInstance(this).setOtherNotification(userData.manual_pn_status.equals("1") ? true : false);
        AppPreference.getInstance(this).setSurveyNotification(userData.survey_pn_status.equals("1") ? true : false);
        AppPreference.getInstance(this).setDocumentNotification(userData.document_pn_status.equals("1") ? true : false);
        // The profile is stored after the seven flags are copied, and then the device notification
        // status is sent.
        AppPreference.getInstance(this).setUserData(userData);
        sendDeviceNotificationStatus();
    }

    @Override
    protected void onDestroy() {
        // The helper exists only once sendAllApiRequest has run, which is why it is checked for
        // null.
        if (mLoginUiHelper != null) mLoginUiHelper.destroyProgressDialog();
        super.onDestroy();
    }

    private void showProgressButton(boolean isShow) {
        // The busy flag is tied to the progress display, so hiding progress is what allows
        // submitting again.
        mIsBtnPressed = isShow;
        mLayoutNextBtn.findViewById(R.id.progressbar_login).setVisibility(isShow ? View.VISIBLE : View.GONE);
        mLayoutNextBtn.findViewById(R.id.textview_next).setVisibility(isShow ? View.GONE : View.VISIBLE);
    }
}

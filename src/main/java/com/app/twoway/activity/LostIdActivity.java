/*
 * Collects an email address for recovering a lost login ID, checks it locally, sends a lostId
 * request, and reports the outcome in an alert. It reuses the login layout, relabels the button as
 * submit and hides the lost-details link. A progress dialog appears when the request starts and is
 * hidden after either callback has shown its alert.
 */
package com.app.twoway.activity;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.twoway.R;
import com.app.twoway.network.api.AppRequest;
import com.app.twoway.network.api.BaseTask;
import com.app.twoway.network.api.RequestApi;
import com.app.twoway.object.ErrorJsonModel;
import com.app.twoway.util.UtilityFunctions;
import com.google.android.material.textfield.TextInputLayout;

public class LostIdActivity extends BaseActivity implements View.OnClickListener, AppRequest {

    private EditText userName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_v3);

        initToolbar();

        initViews();
    }


    private void initViews() {
        View layoutHeader = findViewById(R.id.layout_header_login);
        ((TextView) layoutHeader.findViewById(R.id.textview_title)).setText(getString(R.string.lost_login_id_detail));
        ((TextView) layoutHeader.findViewById(R.id.textview_description)).setText(getString(R.string.enter_ur_email_to_identify_u));

        View layoutEditText = findViewById(R.id.layout_edittext_login);
        ((TextInputLayout) layoutEditText).setHint(getString(R.string.email));
        userName = layoutEditText.findViewById(R.id.edittext_username);
        // Email input type gives the field an email keyboard layout.
        userName.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);


        View layoutNextBtn = findViewById(R.id.layout_btn_login);
        ((TextView) layoutNextBtn.findViewById(R.id.textview_next)).setText(getString(R.string.submit));
        // The lost-details link is hidden because this screen is where that link leads.
        layoutNextBtn.findViewById(R.id.textview_bottom_login).setVisibility(View.GONE);
        layoutNextBtn.findViewById(R.id.framelayout_next_btn).setOnClickListener(this);

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.framelayout_next_btn:
                String email = userName.getText().toString();
                // The text is not trimmed, so "  " passes this check and is rejected, if at all,
                // by isEmailValid.
                if (email.equals("")) {
                    showToastShort(R.string.empty_email);
                } else if (!UtilityFunctions.isEmailValid(email)) {
                    showToastShort(R.string.enter_valid_email_address);
                } else {
                    RequestApi.getInstance().lostId(this, email, this);
                }
                break;
        }
    }


    @Override
    public <T> void onRequestStarted(BaseTask<T> request) {
        showProgressDialog(R.string.sending_request);
    }

    @Override
    public <T> void onRequestCompleted(BaseTask<T> request) {
        // Success is decided from the error response: only status false with data.status matching
        // the failed string shows the email error; a null response or any other shape counts as
        // sent.
        ErrorJsonModel.ErrorResponse response = request.getErrorResponse();
        if (response != null && !response.status && response.data != null &&
                response.data.status.equalsIgnoreCase(getString(R.string.failed))) {
            // Example: an error response whose data.status equals the failed string, in any letter
            // case, reaches this branch.
            showAlertDialog(getString(R.string.error_email_address), false, true);
        } else {
            showAlertDialog(getString(R.string.sent_login_id), true, true);
        }
        hideProgressDialog();
    }

    @Override
    public <T> void onRequestFailed(BaseTask<T> request) {
        // Any transport failure is reported with the offline message, whatever its cause.
        showAlertDialog(getString(R.string.seem_like_u_r_offline), false, true);
        hideProgressDialog();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The keyboard is hidden after the back press is handled.
        hideKeyBoard();
    }
}

/*
 * Lets a user ask for a password link by login ID. The login layout is reused: its header, input
 * hint and button label are rewritten, and the bottom text under the button is hidden. A tap on
 * the button either asks for the ID or sends it through RequestApi, with this activity as the
 * callback. The three callbacks then show progress, a result alert or an offline alert.
 */
package com.app.twoway.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.twoway.R;
import com.app.twoway.network.api.AppRequest;
import com.app.twoway.network.api.BaseTask;
import com.app.twoway.network.api.RequestApi;
import com.app.twoway.object.ErrorJsonModel;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Lost password screen, opened from the password screen. Like the lost login ID screen it reuses
 * the login layout, relabelled, and asks the server to send a password link for the login ID.
 */
public class LostPasswordActivity extends BaseActivity implements View.OnClickListener, AppRequest {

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
        ((TextView) layoutHeader.findViewById(R.id.textview_title)).setText(getString(R.string.lost_password));
        ((TextView) layoutHeader.findViewById(R.id.textview_description)).setText(getString(R.string.enter_your_login_id));

        View layoutEditText = findViewById(R.id.layout_edittext_login);
        ((TextInputLayout) layoutEditText).setHint(getString(R.string.login_id));
        userName = layoutEditText.findViewById(R.id.edittext_username);

        View layoutNextBtn = findViewById(R.id.layout_btn_login);
        ((TextView) layoutNextBtn.findViewById(R.id.textview_next)).setText(getString(R.string.submit));
        // The reused layout's bottom text under the button is hidden on this screen.
        layoutNextBtn.findViewById(R.id.textview_bottom_login).setVisibility(View.GONE);
        layoutNextBtn.findViewById(R.id.framelayout_next_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.framelayout_next_btn) {
            // Trimming makes whitespace-only input count as empty, so "   " becomes "" and shows
            // the toast instead of sending a request.
            String loginId = userName.getText().toString().trim();
            if (loginId.isEmpty()) {
                showToastShort(R.string.enter_your_login_id);
            } else {
                // This activity is passed both as the context and as the AppRequest listener that
                // receives the start, completion and failure callbacks.
                RequestApi.getInstance().lostPassword(this, loginId, this);
            }
        }
    }

    @Override
    public <T> void onRequestStarted(BaseTask<T> request) {
        showProgressDialog(R.string.sending_request);
    }

    @Override
    public <T> void onRequestCompleted(BaseTask<T> request) {
        ErrorJsonModel.ErrorResponse response = request.getErrorResponse();
        // Only a reply with status false and a data status equal to the failed string (ignoring
        // case) counts as an unknown ID. Any other completion shows the link-sent alert, including
        // one with no error response at all.
        if (response != null && !response.status && response.data != null &&
                response.data.status.equalsIgnoreCase(getString(R.string.failed))) {
            showAlertDialog(getString(R.string.id_not_found), false, true);
        } else {
            showAlertDialog(getString(R.string.password_link_sent), true, true);
        }
        hideProgressDialog();
    }

    @Override
    public <T> void onRequestFailed(BaseTask<T> request) {
        // Every failed request is reported as being offline.
        showAlertDialog(getString(R.string.seem_like_u_r_offline), false, true);
        hideProgressDialog();
    }
}

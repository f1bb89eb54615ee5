/*
 * Shows the user's disclaimer in a WebView and asks them to accept it. Agreeing sends an
 * update-disclaimer-status request while a progress dialog shows. On success the status is stored
 * as 1 and the user either continues to the main tabs or returns to the caller. Disagreeing opens
 * a dialog that offers to go back or to log out.
 */
package com.app.twoway.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.app.twoway.R;
import com.app.twoway.data.AppPreference;
import com.app.twoway.database.users.UserDetailsHelper;
import com.app.twoway.network.api.AppRequest;
import com.app.twoway.network.api.BaseTask;
import com.app.twoway.network.api.RequestApi;
import com.app.twoway.util.NetworkUtil;
import com.app.twoway.util.UtilityFunctions;

public class TermsConditionActivity extends BaseActivity implements View.OnClickListener, AppRequest {

    /**
     * Set only when the launching intent has a "data" bundle. Its presence decides whether a
     * successful acceptance opens MainTabViewActivity with it or returns to the caller.
     */
    private Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        restartActivity();

        setContentView(R.layout.activity_terms_condition);

        if (getIntent() != null && getIntent().getBundleExtra("data") != null) {
            bundle = getIntent().getBundleExtra("data");
        }

        findViewById(R.id.disagree).setOnClickListener(this);
        findViewById(R.id.agree).setOnClickListener(this);

        WebView webView = (WebView) findViewById(R.id.web_view);
        // The disclaimer text comes from locally stored user data.
        UtilityFunctions.loadDataInWebView(this, webView, UserDetailsHelper.getInstance(this).getUserData().disclaimer);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.agree:
                // Without connectivity nothing is sent and the screen stays open.
                if (!NetworkUtil.getConnectivity(this, true)) {
                    return;
                }
                RequestApi.getInstance().updateDisclaimerStatus(this, this);
                break;

            case R.id.disagree:
                showAlertDialog(getString(R.string.alert_disclaimer));
                break;

        }
    }

    @Override
    public <T> void onRequestStarted(BaseTask<T> baseTask) {
        showProgressDialog();
    }

    @Override
    public <T> void onRequestCompleted(BaseTask<T> baseTask) {
        hidePorogressDialog();
        // Only the update-disclaimer-status response is acted on, matched by comparing the task
        // tag with its endpoint address.
        if (baseTask.getTag().toString().equals("https://admin.backend.example/rest/user/update-disclaimer-status")) {
            // The accepted status is stored before moving on, on both exit paths.
            AppPreference.getInstance(this).setDisclaimerStatus(1);

            if (bundle != null) {
                switchActivityWithData(MainTabViewActivity.class, bundle);
            } else {
                // RESULT_OK tells the caller that the disclaimer was accepted before this screen
                // closes.
                setResult(RESULT_OK);
                onBackPressed();
            }
        }
    }

    @Override
    public <T> void onRequestFailed(BaseTask<T> baseTask) {
        // A failure only hides the progress dialog. The disclaimer stays unaccepted and the user
        // can press agree again.
        hidePorogressDialog();
    }

    private void showAlertDialog(String msg) {
        final Dialog dialog = new Dialog(this, R.style.CustomDialogTheme);
        dialog.setContentView(R.layout.dialog_alert_v3);
        dialog.setCanceledOnTouchOutside(false);

        TextView textView = (TextView) dialog.findViewById(R.id.text_title);
        textView.setText(msg);

        // Okay is relabelled go back and only dismisses; the cancel button is made visible and
        // relabelled log out.
        TextView tvOkay = dialog.findViewById(R.id.textview_okay);
        tvOkay.setText(getString(R.string.go_back));

        TextView tvCancel = dialog.findViewById(R.id.textview_cancel);
        tvCancel.setVisibility(View.VISIBLE);
        tvCancel.setText(getString(R.string.log_out));

        dialog.findViewById(R.id.textview_okay).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }


        });

        dialog.findViewById(R.id.textview_cancel).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Choosing log out dismisses the dialog first, then calls logout.
                logout(false, false);
            }
        });

        dialog.show();
    }

    @Override
    public void initToolbar() {
        setSupportActionBar((Toolbar) findViewById(R.id.app_bar));
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The up arrow is disabled, so the toolbar offers no way back from this screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_back_blue));
    }
}

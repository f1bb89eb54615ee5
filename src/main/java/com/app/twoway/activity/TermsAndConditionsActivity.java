package com.app.twoway.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.app.twoway.R;
import com.app.twoway.util.UtilityFunctions;

/**
 * Shows the terms and conditions of a report type, given as HTML under "terms_conditions" in the
 * "data" bundle. Back returns to the information screen that opened it.
 */
public class TermsAndConditionsActivity extends BaseActivity {

    private ProgressBar mProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        restartActivity();
        setContentView(R.layout.activity_app_info_activity);
        initToolbar();
        setTitle(getString(R.string.terms_and_conditions));

        mProgressBar = findViewById(R.id.progress_bar);
        WebView webView = findViewById(R.id.web_view);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100)
                    mProgressBar.setVisibility(View.GONE);
            }
        });
        UtilityFunctions.loadDataInWebView(this, webView,
                getIntent().getBundleExtra("data").getString("terms_conditions"));
    }
}

/*
 * Shows one information page as HTML in a web view. The page type sets both the title and the
 * content, and the loading bar is hidden once the web view reports the page fully loaded.
 */
package com.app.twoway.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.app.twoway.R;
import com.app.twoway.database.users.UserDetailsHelper;
import com.app.twoway.util.UtilityFunctions;

/**
 * One page of the app information. "info_type" in the "data" bundle picks it: 1 is what's new,
 * 2 is the disclaimer the user accepted, 3 is about the app.
 */
public class AppInfoActivity extends BaseActivity {

    private ProgressBar mProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        restartActivity();
        setContentView(R.layout.activity_app_info_activity);
        initToolbar();

        String content;
        // A missing info_type reads as 0, and like any value other than 1 or 2 it falls to the
        // default branch, so the about page is the fallback.
        switch (getIntent().getBundleExtra("data").getInt("info_type")) {
            case 1:
                setTitle(getString(R.string.whats_new));
                content = getString(R.string.whats_new_content);
                break;
            case 2:
                setTitle(getString(R.string.disclaimer));
                // The disclaimer is not a string resource; it comes from the stored user data held
                // by UserDetailsHelper.
                content = UserDetailsHelper.getInstance(this).getUserData().disclaimer;
                break;
            default:
                setTitle(getString(R.string.about_2way));
                content = getString(R.string.about_2way_content);
                break;
        }

        mProgressBar = findViewById(R.id.progress_bar);
        WebView webView = findViewById(R.id.web_view);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress arrives in steps up to 100, and only the last step hides the bar, so it
                // stays visible while loading continues.
                if (newProgress == 100)
                    mProgressBar.setVisibility(View.GONE);
            }
        });
        UtilityFunctions.loadDataInWebView(this, webView, content);
    }
}

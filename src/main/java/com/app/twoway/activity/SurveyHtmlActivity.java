/*
 * Displays a survey question's further-details text in a WebView, reading it from the "name" key
 * of the "data" bundle that SurveyActivity sends.
 */
package com.app.twoway.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.app.twoway.R;
import com.app.twoway.util.UtilityFunctions;

public class SurveyHtmlActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey_html);
        initToolbar();

        setTitle(getString(R.string.web_view));

        Bundle bundle = getIntent().getBundleExtra("data");
        // An absent bundle loads an empty string.
        String name = bundle != null ? bundle.getString("name") : "";

        WebView webView = (WebView) findViewById(R.id.web_view);

        UtilityFunctions.loadDataInWebView(this, webView, name);
    }
}

package com.app.twoway.webview;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.app.twoway.R;
import com.app.twoway.activity.BaseActivity;
import com.app.twoway.databinding.LayoutWebviewBinding;

/**
 * Shows a web page inside the app. The caller passes the address as the "data" extra and the
 * page's name, shown as the title, as the "name" extra.
 * Links on the page open in the same view.
 */
public class WebViewActivity extends BaseActivity {

    private LayoutWebviewBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        initToolbar();
        String name = getIntent().getStringExtra("name");
        setTitle(TextUtils.isEmpty(name) ? getString(R.string.web_view) : name);

        mBinding = LayoutWebviewBinding.bind(findViewById(R.id.layout_webview));
        mBinding.webView.getSettings().setJavaScriptEnabled(true);
        mBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                mBinding.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mBinding.progressBar.setVisibility(View.GONE);
            }
        });

        mBinding.webView.loadUrl(getIntent().getStringExtra("data"));
    }
}

/*
 * Shows an information screen for the report described by the "data" bundle extra: an optional
 * header image, HTML content in a WebView, and an apply button that may be gated by a terms
 * checkbox. The page content stays hidden until the header image load ends, whatever the outcome,
 * or is shown at once when there is no image. Tapping the terms link opens the terms screen and
 * covers this screen with a blurred snapshot of itself, which onResume hides again. Apply opens
 * the report details screen for a result, and a successful result is passed back to this screen's
 * caller before it closes.
 */
package com.app.twoway.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.app.twoway.R;
import com.app.twoway.data.AppPreference;
import com.app.twoway.listener.QuickReturnViewType;
import com.app.twoway.util.ImageUtils;
import com.app.twoway.util.UtilityFunctions;
import com.app.twoway.util.image_parallax.ParallaxScrollView;
import com.app.twoway.util.image_parallax.QuickReturnScrollViewOnScrollChangedListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class ApplicationInformationActivity extends BaseActivity {
    /**
     * Strength passed to ImageUtils.getBlurBitmap when blurring the snapshot.
     */
    private static final float BLUR_RADIUS = 25f;
    private ParallaxScrollView mParallaxScrollView;
    /**
     * True when the bundle holds a non-empty "terms_conditions" string; it stays false when no
     * bundle was passed, and when false the checkbox row is hidden and apply is enabled at once.
     */
    private boolean mHasTermsConditions;
    /**
     * Overlay that holds the blurred snapshot; its visibility also acts as a guard, so a new
     * snapshot is taken only while it is GONE.
     */
    private FrameLayout mFrameLayout;
    private ImageView mInfoImage;
    /**
     * Bundle read from the intent, also forwarded whole to ReportDetailsActivity when apply is
     * tapped.
     */
    private Bundle mBundle;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result from the report details screen is forwarded unchanged to this
        // activity's caller, and the screen then closes itself.
        if (requestCode == ACTIVITY_REPORT_DETAILS_REQUEST_CODE && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_application_information);
        mBundle = getIntent().getBundleExtra("data");

        if (mBundle != null) {
            mHasTermsConditions = !TextUtils.isEmpty(mBundle.getString("terms_conditions"));
        }
        // Must run before the image block, because it assigns mInfoImage and mParallaxScrollView,
        // which that block and loadPageData use.
        initViews();

        String thumbnailImage = mBundle.getString("image");
        initToolbar();
        setTitle(mBundle.getString("key_report_name"));

        // A null or empty image name skips the network load, hides the image view and shows the
        // content at once.
        if (!TextUtils.isEmpty(thumbnailImage)) {
            mInfoImage.setVisibility(View.VISIBLE);
            DisplayImageOptions defaultOptions =
                    new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_place_holder_app_info)
                            .showImageForEmptyUri(R.drawable.ic_place_holder_app_info)
                            .showImageOnFail(R.drawable.ic_place_holder_app_info).cacheOnDisk(true)
                            .cacheInMemory(true).bitmapConfig(Bitmap.Config.ARGB_8888)
                            .build();
            // The URL is the fixed upload path plus the image name. The failed, complete and
            // cancelled callbacks all end in loadPageData, so the content appears whatever the
            // outcome of the load.
            ImageLoader.getInstance().displayImage("https://storage.example/uploads/reporttype/" +
                            thumbnailImage, mInfoImage, defaultOptions,
                    new ImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String s, View view) {
                            findViewById(R.id.load_page_progress_bar).setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onLoadingFailed(String s, View view,
                                                    FailReason failReason) {
                            findViewById(R.id.load_page_progress_bar).setVisibility(View.GONE);
                            loadPageData();
                        }

                        @Override
                        public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                            findViewById(R.id.load_page_progress_bar).setVisibility(View.GONE);
                            loadPageData();
                        }

                        @Override
                        public void onLoadingCancelled(String s, View view) {
                            findViewById(R.id.load_page_progress_bar).setVisibility(View.GONE);
                            loadPageData();
                        }
                    });
        } else {
            mInfoImage.setVisibility(View.GONE);
            loadPageData();
        }
    }

    private void loadPageData() {
        // Reveals the scroll view, divider and apply row that stay hidden while the image loads,
        // then passes the "infoscreen_content" string to the WebView helper.
        mParallaxScrollView.setVisibility(View.VISIBLE);
        findViewById(R.id.view_divider).setVisibility(View.VISIBLE);
        findViewById(R.id.linearlayout_apply).setVisibility(View.VISIBLE);
        findViewById(R.id.load_page_progress_bar).setVisibility(View.GONE);
        WebView webView = (WebView) findViewById(R.id.web_view);
        UtilityFunctions.loadDataInWebView(this, webView,
                mBundle.getString("infoscreen_content"));
    }

    private void initViews() {
        // Separate bundle that carries only the terms text to the terms screen.
        final Bundle bundle = new Bundle();
        bundle.putString("terms_conditions", mBundle.getString("terms_conditions"));
        ClickableSpan mClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                switchActivityWithData(TermsAndConditionsActivity.class, bundle);
                // The snapshot is taken right after the switch is requested, while this screen's
                // views are still attached and drawable.
                setScreenShortImage();
            }
        };
        final LinearLayout mTermsConditionsLayout = (LinearLayout) findViewById(R.id
                .layout_terms_conditions);
        CheckBox mAppCheckBox = (CheckBox) findViewById(R.id.checkbox_terms);
        mFrameLayout = (FrameLayout) findViewById(R.id.frame_layout);
        mInfoImage = (ImageView) findViewById(R.id.image_info);

        mParallaxScrollView = (ParallaxScrollView) findViewById(R.id.parallax_scroll_view);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // The image height is one third of the display height; for example, a 1920 px tall display
        // gives a 640 px image.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.MATCH_PARENT, metrics.heightPixels / 3);
        params.gravity = Gravity.CENTER;
        mInfoImage.setLayoutParams(params);
        // Registers the image with the scroll view so that it moves with a parallax effect while
        // scrolling.
        mParallaxScrollView.setImageViewToParallax(mInfoImage);

        final LinearLayout toolBarLayout = (LinearLayout) findViewById(R.id.layout_toolbar);
        final Handler handler = new Handler();
        // Wait until the toolbar is measured before attaching the quick-return header
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                final int headerHeight = toolBarLayout.getMeasuredHeight();
                final int minHeaderHeight = 0;
                // With minHeaderHeight 0 this equals the negative toolbar height; for example, a
                // 168 px toolbar gives -168, so the header can slide fully off screen.
                final int minHeaderTranslation = -headerHeight + minHeaderHeight;
                // The toolbar is shown only once its height is known and the quick-return listener
                // is about to be attached.
                toolBarLayout.setVisibility(View.VISIBLE);
                QuickReturnScrollViewOnScrollChangedListener mListener =
                        new QuickReturnScrollViewOnScrollChangedListener.Builder
                                (QuickReturnViewType.HEADER).header(toolBarLayout)
                                .minHeaderTranslation(minHeaderTranslation).build();
                mParallaxScrollView.setOnScrollChangedListener(mListener);
                mParallaxScrollView.setOverScrollEnabled(false);
            }
        }, 100);

        TextView mTermsAndConditions = (TextView) findViewById(R.id.text_terms_conditions);
        // A transparent highlight keeps a coloured box from flashing over the link when it is
        // tapped.
        mTermsAndConditions.setHighlightColor(ContextCompat.getColor(this, R.color.transparent));
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        mTermsAndConditions.setMovementMethod(LinkMovementMethod.getInstance());
        String termsAndConditions = getString(R.string.application_terms_conditions);
        SpannableString spannableString = new SpannableString(termsAndConditions);

        // Make the terms part of the text clickable and coloured for the current language
        String language = AppPreference.getInstance(this).getLanguage();
        // For each supported language, the link and colour run from the first occurrence of the
        // language's keyword to the end of the text. No link is added for any other language. The
        // string resource must contain the keyword, because indexOf returns -1 otherwise and
        // setSpan rejects a negative start.
        if (language.equals("is")) {
            spannableString.setSpan(mClickableSpan,
                    termsAndConditions.indexOf("Skilmála"),
                    termsAndConditions.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R
                            .color.green_light)), termsAndConditions.indexOf("Skilmála"),
                    termsAndConditions.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (language.equals("en")) {
            spannableString.setSpan(mClickableSpan,
                    termsAndConditions.indexOf("Terms"), termsAndConditions
                            .length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R
                            .color.green_light)), termsAndConditions.indexOf("Terms"),
                    termsAndConditions.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (language.equals("es")) {
            spannableString.setSpan(mClickableSpan,
                    termsAndConditions.indexOf("términos"), termsAndConditions.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R
                            .color.green_light)), termsAndConditions.indexOf("términos"),
                    termsAndConditions.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mTermsAndConditions.setText(spannableString);

        // Its enabled state is driven either by the checkbox or, when there are no terms, by the
        // block at the end of this method.
        final TextView mApplyButton = (TextView) findViewById(R.id.text_apply);
        mApplyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the full incoming bundle on, and the result is handled in
                // onActivityResult.
                switchActivityForResult(ReportDetailsActivity.class, mBundle, ACTIVITY_REPORT_DETAILS_REQUEST_CODE);
            }
        });

        mAppCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking the box enables apply and colours it green; unchecking disables it and
                // gives it the divider colour. Until the box is first toggled, the button keeps
                // the state set in the layout.
                if (isChecked) {
                    mApplyButton.setEnabled(true);
                    mApplyButton.setBackgroundColor(ContextCompat.getColor
                            (ApplicationInformationActivity.this, R.color.green_light));
                } else {
                    mApplyButton.setEnabled(false);
                    mApplyButton.setBackgroundColor(ContextCompat.getColor
                            (ApplicationInformationActivity.this, R.color
                                    .terms_conditions_divider));
                }
            }
        });
        // With no terms to accept, the checkbox row is removed and apply is enabled directly.
        if (!mHasTermsConditions) {
            mTermsConditionsLayout.setVisibility(View.GONE);
            mApplyButton.setEnabled(true);
            mApplyButton.setBackgroundColor(ContextCompat.getColor
                    (ApplicationInformationActivity.this, R.color.green_light));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the blurred overlay on returning from the terms screen, which also resets the
        // guard in setScreenShortImage.
        mFrameLayout.setVisibility(View.GONE);
    }

    public void setScreenShortImage() {
        // Only one snapshot is taken while the overlay is already showing.
        if (mFrameLayout.getVisibility() == View.GONE) {
            View mRootView = findViewById(R.id.root_view);
            // The drawing cache must be enabled for getDrawingCache to build a bitmap. If it still
            // returns null, the overlay stays hidden.
            mRootView.setDrawingCacheEnabled(true);
            Bitmap mViewBitmap = mRootView.getDrawingCache();
            if (mViewBitmap != null) {
                mFrameLayout.setVisibility(View.VISIBLE);
                ImageView imageView = (ImageView) findViewById(R.id.blur_image);
                // The blurred copy replaces the view visually, so the screen looks frosted while
                // the terms screen opens over it.
                imageView.setImageBitmap(ImageUtils.getBlurBitmap(this, mViewBitmap, BLUR_RADIUS));
            }
        }
    }
}

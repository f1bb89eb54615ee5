/*
 * Shows one deal handed over in the launching intent, fills its detail views, and reports the view
 * to the server, or stores it through DealHelper when offline. It also runs the redeem flow. For a
 * deal whose is_discount_activated is 1, the server is asked whether it can be redeemed. The
 * answer either resumes a ten-minute countdown measured from the deal's activated_on time or shows
 * the redeem or redeemed state. Tapping redeem shows a pulsing press-to-redeem panel, and pressing
 * it sends a redeem request. Success stamps activated_on, stores it and starts the countdown, and
 * the end of the countdown runs the check again. dealModel's canRedeem, nextDate and activated_on,
 * together with isDealActive, are the state these steps share.
 */
package com.app.twoway.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.twoway.R;
import com.app.twoway.TwoWayApp;
import com.app.twoway.adapter.AddressAdapter;
import com.app.twoway.adapter.ImageViewPagerAdapter;
import com.app.twoway.database.deal.DealHelper;
import com.app.twoway.network.api.AppRequest;
import com.app.twoway.network.api.BaseTask;
import com.app.twoway.network.api.RequestApi;
import com.app.twoway.object.AddressModel;
import com.app.twoway.object.DealModel;
import com.app.twoway.object.DealViewModel;
import com.app.twoway.object.RedeemModel;
import com.app.twoway.util.NetworkUtil;
import com.app.twoway.util.TimeUtils;
import com.app.twoway.util.UtilityFunctions;
import com.app.twoway.views.DividerItemDecoration;
import com.app.twoway.webview.WebViewActivity;
import com.app.twoway.widget.CirclePageIndicator;

import java.util.ArrayList;
import java.util.Calendar;

public class DealDetailActivity extends BaseActivity implements View.OnClickListener, AppRequest {

    /**
     * Read from the "data" bundle in onCreate; most methods use it without a null check, which
     * holds because onCreate returns before building the screen when it is null.
     */
    private DealModel.DealsModel dealModel;
    private ImageViewPagerAdapter imageViewPagerAdapter;
    private ViewPager viewPager;
    private CirclePageIndicator indicator;
    private Button btnRedeem, btnPressRedeem;
    private View viewPressToRedeem, viewDealActivated, viewRedeemed;
    private View framePressToRedeem;
    private DealHelper dealHelper;

    private Dialog mLocationDialog;

    /**
     * Kept so onDestroy can cancel the running countdown.
     */
    private CountDownTimer counterTimer;
    private TextView tvTimer;
    /**
     * Index of the deal in the caller's list, handed back by onBack; stays -1 only when no "data"
     * bundle arrives, since getInt gives 0 for a missing key.
     */
    private int dealPosition = -1;
    /**
     * True from startCountDown until the timer's onFinish; onBack uses it to decide whether to
     * return a result.
     */
    private boolean isDealActive;

    // Deal is valid for 10 minutes. Once customer activates the deals, after that he can redeem that deal.
    private long COUNT_DOWN_TIME = 10 * 60 * 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal_detail);
        dealHelper = DealHelper.getInstance(this);

        if (getIntent() != null) {
            // The extras hold a nested bundle under "data" that carries both the parcelable deal
            // (also keyed "data") and its list position.
            Bundle bundle = getIntent().getBundleExtra("data");
            if (bundle != null) {
                dealModel = bundle.getParcelable("data");
                dealPosition = bundle.getInt("position");
            }
        }

        // Without a deal nothing is bound: no toolbar, no listeners, no requests.
        if (dealModel == null) return;
        // Deal viewed event
        if (dealModel.vendor != null) {
            Bundle bundleAnalytic = new Bundle();
            bundleAnalytic.putString("item_name", dealModel.vendor);
            eventAnalytic(bundleAnalytic, "deal_viewed");
        }
        setToolBar();
        initView();

        markDealViewed();

        // Only deals with is_discount_activated equal to 1 take part in redeeming; for any other
        // value the redeem button is hidden and the redeem panels keep their layout defaults.
        if (dealModel != null && dealModel.is_discount_activated == 1) {
            checkRedeemDeal();
        } else {
            btnRedeem.setVisibility(View.GONE);
        }
    }

    /**
     * Online, this sends a one-element list with count 1 for this deal id; offline, DealHelper
     * records the view locally. The offline branch does not test the id for emptiness.
     */
    private void markDealViewed() {
        if (NetworkUtil.getConnectivity(this, false)) {
            if (dealModel != null && !TextUtils.isEmpty(dealModel.id)) {
                ArrayList<DealViewModel> dealList = new ArrayList<>();
                DealViewModel dealViewModel = new DealViewModel();
                dealViewModel.count = 1;
                dealViewModel.deal_id = dealModel.id;
                dealList.add(dealViewModel);
                RequestApi.getInstance().markDealViewed(this, this, dealList);
            }
        } else {
            dealHelper.markDealViewedInOffline(dealModel.id);
        }
    }

    /**
     * Online, the server's answer arrives in onRequestCompleted. Offline, only the stored
     * activation time decides the state: a deal activated 4 minutes ago gives 600000 - 240000 =
     * 360000 ms, so the countdown resumes at 06:00. A non-positive remainder falls back to the
     * plain redeem button.
     */
    private void checkRedeemDeal() {
        if (NetworkUtil.getConnectivity(this, true)) {
            if (dealModel != null && !TextUtils.isEmpty(dealModel.id)) {
                RequestApi.getInstance().checkCanRedeemDealOrNot(this, this, dealModel.id);
            }
        } else {
            long endTime = isDealActive();
            if (endTime > 0) {
                //Deal is active because we already redeemed that deal. Open deal activate UI
                startCountDown(endTime);
            } else {
                //Deal is in expired state.
                defaultRedeemSetting();
            }
        }
    }

    /**
     * Returns to the idle redeem state: redeem button shown, pulse stopped, press panel and
     * activated banner hidden. viewRedeemed is left as it was.
     */
    private void defaultRedeemSetting() {
        btnRedeem.setVisibility(View.VISIBLE);
        framePressToRedeem.clearAnimation();
        viewPressToRedeem.setVisibility(View.GONE);
        viewDealActivated.setVisibility(View.GONE);
        viewPressToRedeem.setVisibility(View.GONE);
    }

    private void setToolBar() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        TextView tvTitle = (TextView) findViewById(R.id.title);
        // An empty vendor gives an empty title rather than a null one.
        tvTitle.setText(dealModel == null || TextUtils.isEmpty(dealModel.vendor) ? "" : dealModel.vendor);
    }

    /**
     * Views and click listeners are bound first, so listeners exist even though the text is filled
     * only when a deal is present.
     */
    private void initView() {
        TextView tvName = (TextView) findViewById(R.id.tv_name);
        TextView tvLocation = (TextView) findViewById(R.id.tv_location);
        ImageView ivLocation = (ImageView) findViewById(R.id.iv_location);
        TextView tvDesc = (TextView) findViewById(R.id.tv_desc);
        TextView tvDiscountOrigin = (TextView) findViewById(R.id.tv_discount_origin);
        TextView tvDiscount = (TextView) findViewById(R.id.tv_discount);
        TextView tvDate = (TextView) findViewById(R.id.tv_date);
        TextView tvCategories = (TextView) findViewById(R.id.tv_categories);
        TextView tvInfo = (TextView) findViewById(R.id.tv_info);
        TextView tvCondition = (TextView) findViewById(R.id.tv_condition);
        TextView tvMoreLocation = (TextView) findViewById(R.id.tv_more_location);
        TextView tvWebsite = (TextView) findViewById(R.id.tv_website);
        ImageView ivBarCode = (ImageView) findViewById(R.id.iv_bar_code);

        tvWebsite.setOnClickListener(this);

        View llCondition = findViewById(R.id.ll_condition);

        btnRedeem = (Button) findViewById(R.id.btn_redeem_deal);
        btnRedeem.setOnClickListener(this);

        btnPressRedeem = (Button) findViewById(R.id.btn_press_to_redeem);
        btnPressRedeem.setOnClickListener(this);

        findViewById(R.id.tv_cancel).setOnClickListener(this);

        viewPressToRedeem = findViewById(R.id.ll_press_to_redeem);
        viewDealActivated = findViewById(R.id.ll_activated);
        viewRedeemed = findViewById(R.id.ll_redeemed);

        tvTimer = (TextView) findViewById(R.id.tv_timer);
        framePressToRedeem = findViewById(R.id.frame_press_to_redeem);

        tvMoreLocation.setOnClickListener(this);

        if (dealModel != null) {
            tvName.setText(dealModel.vendor);
            // 1- online deal
            // 0- offline deal

            int isOnlineDeal = 0;
            // is_online is a string flag; when it is empty the deal counts as offline (0), and
            // when it is not empty it must be an integer string for parseInt.
            if (!TextUtils.isEmpty(dealModel.is_online)) {
                isOnlineDeal = Integer.parseInt(dealModel.is_online);
            }
            // Offline deals show the first location's address with the green pin, and with no
            // locations the default icon and text stay. Online deals show the web icon and
            // whatever getAddress returns for a null address.
            if (isOnlineDeal == 0) {
                if (dealModel.locations != null && dealModel.locations.size() > 0) {
                    ivLocation.setImageResource(R.drawable.ic_deal_location_green);
                    AddressModel addressModel = dealModel.locations.get(0);
                    tvLocation.setText(dealHelper.getAddress(isOnlineDeal, addressModel, false));
                }
            } else {
                ivLocation.setImageResource(R.drawable.ic_deal_web);
                tvLocation.setText(dealHelper.getAddress(isOnlineDeal, null, false));
            }
            tvLocation.setOnClickListener(this);
            ivLocation.setOnClickListener(this);

            if (!TextUtils.isEmpty(dealModel.vendor_website)) {
                tvWebsite.setVisibility(View.VISIBLE);
            } else {
                tvWebsite.setVisibility(View.GONE);
            }

            tvDesc.setText(dealModel.long_description_notags);
            if (!TextUtils.isEmpty(dealModel.discount_origin)) {
                // Capitalises only the first character, so "store" becomes "Store"; empty values
                // show "-".
                tvDiscountOrigin.setText(dealModel.discount_origin.substring(0, 1).toUpperCase() + dealModel.discount_origin.substring(1));
            } else {
                tvDiscountOrigin.setText("-");
            }

            if (dealModel.deal_categories != null && dealModel.deal_categories.size() > 0) {
                tvCategories.setText(UtilityFunctions.getCommaSperatedString(dealModel.deal_categories, true));
            } else {
                tvCategories.setText("-");
            }

            // The condition row is hidden entirely when there is no condition text.
            if (!TextUtils.isEmpty(dealModel.condition)) {
                llCondition.setVisibility(View.VISIBLE);
                tvCondition.setText(dealModel.condition);
            } else {
                llCondition.setVisibility(View.GONE);
                tvCondition.setText("-");
            }

            findViewById(R.id.ll_info).setVisibility(View.GONE);
            tvDiscount.setText(dealHelper.getDiscount(dealModel.deal_type, dealModel.discount));
            // expiry_date is in seconds; the long literal keeps the multiplication in long, since
            // a seconds value like 1,700,000,000 times 1000 would overflow int.
            tvDate.setText(TimeUtils.getDate(dealModel.expiry_date * 1000L));
            setImageViewPager();

            // Any exception while loading the barcode image is printed and swallowed, so the rest
            // of the screen still fills in.
            try {
                if (!TextUtils.isEmpty(dealModel.barcode)) {
                    ivBarCode.setVisibility(View.VISIBLE);
                    UtilityFunctions.displayImage(ivBarCode, "https://files.example/uploads/deal/", dealModel.barcode, TwoWayApp.getListDisplayOption());
                } else {
                    ivBarCode.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The "more locations" link appears only with two or more locations, and its text
            // carries the total, e.g. 3 locations fill the placeholder with 3.
            if (dealModel.locations != null && dealModel.locations.size() > 1) {
                tvMoreLocation.setText(String.format(getString(R.string.more_location_placeholder), dealModel.locations.size()));
                tvMoreLocation.setVisibility(View.VISIBLE);
            } else {
                tvMoreLocation.setVisibility(View.GONE);
            }

        }
    }

    /**
     * The pager gets at most one page, the deal's own image prefixed with the upload path; when
     * there is none, the placeholder image shows instead. Tapping the pager opens
     * FullImageActivity with the same list under the IMAGE_URL key.
     */
    private void setImageViewPager() {
        final ArrayList<String> imageList = new ArrayList<>();
        if (!TextUtils.isEmpty(dealModel.image)) {
            imageList.add("https://files.example/uploads/deal/" + dealModel.image);
        }

        if (imageList.size() > 0) {
            findViewById(R.id.iv_placeholder).setVisibility(View.GONE);
        } else {
            findViewById(R.id.iv_placeholder).setVisibility(View.VISIBLE);
        }

        imageViewPagerAdapter = new ImageViewPagerAdapter(this, imageList);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(imageViewPagerAdapter);
        viewPager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent fullImageIntent = new Intent(DealDetailActivity.this, FullImageActivity.class);
                fullImageIntent.putStringArrayListExtra(IMAGE_URL, imageList);
                startActivity(fullImageIntent);
            }
        });
        indicator = (CirclePageIndicator) findViewById(R.id.indicator);
        indicator.setViewPager(viewPager);

        setIndicator();
    }

    private void setIndicator() {
        if (viewPager == null || indicator == null) return;
        // Page dots are shown only for more than one page, so with the single image built above
        // they stay hidden.
        indicator.setVisibility(imageViewPagerAdapter.getCount() > 1 ? View.VISIBLE : View.GONE);
        indicator.notifyDataSetChanged();
    }


    /**
     * The redeem request carries the device's current time as epoch seconds in string form;
     * nothing is sent when offline.
     */
    private void redeemDeal() {
        if (NetworkUtil.getConnectivity(this, true)) {
            if (dealModel != null && !TextUtils.isEmpty(dealModel.id)) {
                long currentTime = System.currentTimeMillis() / 1000;
                RequestApi.getInstance().redeemDeal(this, this, dealModel.id, String.valueOf(currentTime));
            }
        }
    }

    @Override
    public void onBackPressed() {
        onBack();
    }

    /**
     * While a countdown runs, RESULT_OK is returned with the position, deal id and activated_on
     * (seconds) so the caller can update its copy; otherwise the activity just finishes with no
     * result set.
     */
    private void onBack() {
        if (isDealActive) {
            Intent intent = new Intent();
            intent.putExtra("position", dealPosition);
            intent.putExtra("key_id", dealModel.id);
            intent.putExtra("deal_activated_time", dealModel.activated_on);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_location:
            case R.id.tv_location:
                // Only the first location is opened in the map, the same one shown in tvLocation.
                if (dealModel != null && dealModel.locations != null && dealModel.locations.size() > 0) {
                    AddressModel addressModel = dealModel.locations.get(0);
                    if (addressModel != null) {
                        UtilityFunctions.redirectToMap(this, addressModel.lat, addressModel.lng, dealModel.vendor);
                    }
                }
                break;

            case R.id.iv_back:
                onBack();
                break;

            case R.id.btn_press_to_redeem:
                redeemDeal();

                break;

            // Only swaps the redeem button for the press-to-redeem panel and starts the pulse; the
            // actual request is sent by btn_press_to_redeem.
            case R.id.btn_redeem_deal:
                if (NetworkUtil.getConnectivity(this, true)) {
                    btnRedeem.setVisibility(View.GONE);
                    viewPressToRedeem.setVisibility(View.VISIBLE);
                    startAnimation();
                }
                break;
            // Returns to the redeem button without sending anything.
            case R.id.tv_cancel:
                btnRedeem.setVisibility(View.VISIBLE);
                viewPressToRedeem.setVisibility(View.GONE);
                break;

            case R.id.tv_more_location:
                showMoreLocationsDialog();
                break;

            case R.id.tv_website:
                // Opens the vendor site in the in-app WebViewActivity, passing the URL under
                // "data" and the vendor under "name".
                if (!TextUtils.isEmpty(dealModel.vendor_website)) {
                    Intent websiteIntent = new Intent(this, WebViewActivity.class);
                    websiteIntent.putExtra("data", dealModel.vendor_website);
                    websiteIntent.putExtra("name", dealModel.vendor);
                    startActivity(websiteIntent);
                }
                break;
        }
    }

    @Override
    public <T> void onRequestStarted(BaseTask<T> request) {
        // Requests are told apart by their tag, which is the endpoint URL. Only the two redeem
        // requests show a progress dialog, so marking the view runs silently. The isFinishing
        // check avoids showing a dialog on a closing activity.
        if (request.getRequestTag().equals("https://admin.backend.example/rest/deals/can-deal-redeem")
                || request.getRequestTag().equals("https://admin.backend.example/rest/deals/redeem-deal")) {
            if (!isFinishing())
                showProgressDialog();
        }
    }

    @Override
    public <T> void onRequestCompleted(BaseTask<T> request) {
        // Hides the dialog for every completed request, including the view-marking one.
        hidePorogressDialog();
        if (request.getRequestTag().equals("https://admin.backend.example/rest/deals/can-deal-redeem")) {
            // Server gives can_redeem and next_date in seconds; next_date is stored in
            // milliseconds for TimeUtils.getDate. A countdown is resumed only if the locally known
            // activated_on is still within the ten-minute window.
            RedeemModel response = (RedeemModel) request.getResponseObject();
            if (response != null) {
                dealModel.canRedeem = response.can_redeem;
                dealModel.nextDate = (response.next_date * 1000L);
                long endTime = isDealActive();
                if (endTime > 0) {
                    //Deal is active because we already redeemed deal. Show Banner
                    startCountDown(endTime);
                } else {
                    setRedeemData();
                }
            }
        } else if (request.getRequestTag().equals("https://admin.backend.example/rest/deals/redeem-deal")) {
            RedeemModel response = (RedeemModel) request.getResponseObject();
            if (response == null) return;
            // On success, activated_on becomes the current time in seconds, is persisted through
            // DealHelper, and a full ten-minute countdown starts. On error, the server's
            // can_redeem and next_date decide what setRedeemData shows.
            if (response.error == false) {
                if (dealModel != null) {
                    long timeSeconds = Calendar.getInstance().getTimeInMillis() / 1000;
                    dealModel.activated_on = timeSeconds;
                    dealHelper.dealActivated(dealModel.id, timeSeconds);
                    startCountDown(COUNT_DOWN_TIME);
                }
            } else {
                if (dealModel != null) {
                    dealModel.canRedeem = response.can_redeem;
                    dealModel.nextDate = (response.next_date * 1000L);
                }
                setRedeemData();
            }
        }
    }

    @Override
    public <T> void onRequestFailed(BaseTask<T> request) {
        // On failure only the dialog is hidden; the screen keeps whatever redeem state it already
        // showed.
        hidePorogressDialog();
        request.getRequestTag().equals("https://admin.backend.example/rest/deals/can-deal-redeem");
    }

    /**
     * Returns the milliseconds left in the ten-minute window rather than a boolean, with
     * activated_on taken as seconds. A deal never activated (activated_on 0) gives a large
     * negative value, so it is never active.
     */
    public long isDealActive() {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        long diff = currentTime - (dealModel.activated_on * 1000);
        return COUNT_DOWN_TIME - diff;
    }

    public void startCountDown(long millisInFuture) {
        // Non-positive durations do nothing, which lets callers pass the raw isDealActive result.
        if (millisInFuture > 0) {
            // Switches to the activated banner, stops the pulse, and sets isDealActive before the
            // timer starts, so onBack reports the activation at once.
            btnRedeem.setVisibility(View.GONE);
            framePressToRedeem.clearAnimation();
            viewPressToRedeem.setVisibility(View.GONE);
            viewDealActivated.setVisibility(View.VISIBLE);
            viewPressToRedeem.setVisibility(View.GONE);
            isDealActive = true;
            // Ticks once a second; counterTimer refers only to the timer created last.
            counterTimer = new CountDownTimer(millisInFuture, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Formats the remaining time as zero-padded mm:ss, e.g. 359500 ms gives 359 s,
                    // which is 5 min 59 s and shows "05:59".
                    long seconds = millisUntilFinished / 1000;
                    long minutes = seconds / 60;
                    seconds = seconds % 60;
                    String timeMin;
                    String timeSec;

                    timeMin = minutes < 10 ? "0" + minutes : minutes + "";
                    timeSec = seconds < 10 ? "0" + seconds : seconds + "";

                    tvTimer.setText(timeMin + ":" + timeSec);
                }

                @Override
                public void onFinish() {
                    isDealActive = false;
                    if (NetworkUtil.getConnectivity(DealDetailActivity.this, true)) {
                        checkRedeemDeal();
                    } else {
                        defaultRedeemSetting();
                    }
                }
            }.start();

        }
    }

    /**
     * A deal that can be redeemed shows only the redeem button. Otherwise the redeemed panel
     * appears, and the text depends on condition_type. CONDITION_TIMES shows the fixed "deal
     * redeemed" text without the label. Other types show the next allowed date when it is known.
     * With no next date, or an empty condition_type, all four redeem views are hidden.
     */
    public void setRedeemData() {
        if (dealModel.canRedeem) {
            btnRedeem.setVisibility(View.VISIBLE);
            viewPressToRedeem.setVisibility(View.GONE);
            viewDealActivated.setVisibility(View.GONE);
            viewRedeemed.setVisibility(View.GONE);
        } else {
            btnRedeem.setVisibility(View.GONE);
            viewPressToRedeem.setVisibility(View.GONE);
            viewDealActivated.setVisibility(View.GONE);
            viewRedeemed.setVisibility(View.VISIBLE);
            TextView tvLblRedeemed = (TextView) findViewById(R.id.tv_lbl_redeemed);
            TextView tvRedeemTime = (TextView) findViewById(R.id.tv_redeem_time);
            if (!TextUtils.isEmpty(dealModel.condition_type)) {
                // condition_type is a numeric string here; it is parsed only after the emptiness
                // check above.
                if (Integer.parseInt(dealModel.condition_type) == dealHelper.CONDITION_TIMES) {
                    tvLblRedeemed.setVisibility(View.GONE);
                    tvRedeemTime.setText(getString(R.string.deal_redeemed));
                } else {
                    if (dealModel.nextDate > 0) {
                        tvLblRedeemed.setVisibility(View.VISIBLE);
                        tvRedeemTime.setText(String.format(getString(R.string.can_redeem_again_placeholder), TimeUtils.getDate(dealModel.nextDate)));
                    } else {
                        btnRedeem.setVisibility(View.GONE);
                        viewPressToRedeem.setVisibility(View.GONE);
                        viewDealActivated.setVisibility(View.GONE);
                        viewRedeemed.setVisibility(View.GONE);
                    }
                }
            } else {
                btnRedeem.setVisibility(View.GONE);
                viewPressToRedeem.setVisibility(View.GONE);
                viewDealActivated.setVisibility(View.GONE);
                viewRedeemed.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Pulses the press-to-redeem frame horizontally between 100% and 110% width, pivoting on its
     * horizontal centre and top edge, with height unchanged. Grow and shrink each last 500 ms.
     */
    public void startAnimation() {
        final float fromScaleX = 1f;
        final float toScaleX = 1.1f;
        float fromScaleY = 1f;
        float toScaleY = 1f;

        final ScaleAnimation growAnimation = new ScaleAnimation(fromScaleX, toScaleX,
                fromScaleY, toScaleY, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0f); //<-- initiate
        final ScaleAnimation shrinkAnim = new ScaleAnimation(toScaleX, fromScaleX,
                fromScaleY, toScaleY, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0f); //<-- initiate

        growAnimation.setDuration(500); // animation duration
        shrinkAnim.setDuration(500);  // animation duration

        framePressToRedeem.setAnimation(growAnimation);
        growAnimation.start();  //start animation

        // The two listeners restart each other, so the pulse loops until clearAnimation is called
        // in defaultRedeemSetting or startCountDown.
        growAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                //Change Animation
                framePressToRedeem.setAnimation(shrinkAnim);  //<-- Shrink Animation
                shrinkAnim.start();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        shrinkAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                //Change Animation
                framePressToRedeem.setAnimation(growAnimation);  //<-- Grow Animation
                growAnimation.start();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Builds a new dialog on each tap that lists every location of the deal with dividers; it
     * closes from the cancel icon or a touch outside.
     */
    public void showMoreLocationsDialog() {
        mLocationDialog = new Dialog(this, R.style.CustomDialogTheme);
        mLocationDialog.setContentView(R.layout.layout_more_location);

        mLocationDialog.setCanceledOnTouchOutside(true);
        mLocationDialog.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLocationDialog.dismiss();
            }
        });
        RecyclerView rvLocation = (RecyclerView) mLocationDialog.findViewById(R.id.rv_locations);
        rvLocation.setLayoutManager(new LinearLayoutManager(this));
        rvLocation.addItemDecoration(new DividerItemDecoration(this, R.color.divider_ececec));
        AddressAdapter mVisitorAdapter = new AddressAdapter(this, dealModel.locations);
        rvLocation.setAdapter(mVisitorAdapter);

        mLocationDialog.show();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks and keeps onFinish from calling checkRedeemDeal after the
        // activity is destroyed.
        if (counterTimer != null) {
            counterTimer.cancel();
        }
        super.onDestroy();
    }
}

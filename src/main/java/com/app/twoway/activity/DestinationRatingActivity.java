/*
 * Shows a screen where the user rates a destination with stars, picks concern tags, writes a
 * comment, and posts the review through RequestApi. The truncated star value drives what is
 * visible. A rating at or below the stored showReviewBelow threshold reveals the tag and comment
 * section, a higher one shows a good-rating message, and zero hides the submit and cancel buttons.
 * Check-in and check-out times come back from DestinationDatePickerActivity through
 * onActivityResult. An unsent draft is kept per destination: onDestroy stores it with
 * setOwnReviewData, initViews restores it through setPreviousData, and a successful submit or a
 * cancel removes it and sets shouldClearData first.
 */
package com.app.twoway.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.app.twoway.FlavorConstant;
import com.app.twoway.R;
import com.app.twoway.data.APP;
import com.app.twoway.data.AppConstant;
import com.app.twoway.data.AppPreference;
import com.app.twoway.network.api.AppRequest;
import com.app.twoway.network.api.BaseTask;
import com.app.twoway.network.api.RequestApi;
import com.app.twoway.object.DestinationJsonModel;
import com.app.twoway.util.NetworkUtil;
import com.app.twoway.util.TimeUtils;
import com.app.twoway.util.UtilityFunctions;
import com.app.twoway.views.FlowLayout;
import com.app.twoway.views.SimpleRatingBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class DestinationRatingActivity extends BaseActivity implements AppRequest, View.OnClickListener, AppConstant {

    private SimpleRatingBar mRatingBar;
    private TextView mGoodRatingTextView;
    private TextView mMainConcernText;
    private TextView mDateTextView;
    private View mainConcernDividerView;
    private FlowLayout mTagContainerLayout;
    /**
     * Maps each tag label to whether it is currently selected. It is filled in initViews from the
     * comma-separated review tags in preferences and flipped by tag clicks.
     */
    private HashMap<String, Boolean> tagList;
    /**
     * Holds the tag labels in preference order. getSelectedTags walks this array, so the submitted
     * string keeps that order. It stays null when no tags are stored.
     */
    private String[] tagListArray;
    /**
     * Read from the "key_hotel_id" entry of the "data" bundle, and -1 when absent. It keys both
     * the stored draft and the review request.
     */
    private int destinationId;
    /**
     * Set just before leaving after a successful submit or a cancel, so onDestroy resets the
     * fields before saving.
     */
    private boolean shouldClearData;
    /**
     * Request code matched in onActivityResult for results from DestinationDatePickerActivity.
     */
    private int REQUEST_CODE_CHECK_IN_DATE = 1010;
    private EditText commentEditText;
    /**
     * Mirrors the comment box through the TextWatcher. It is only used when saving the draft,
     * while submitReview reads the EditText directly.
     */
    private String commentData;
    /**
     * Check-in and check-out in milliseconds. Zero means not chosen, which blocks submit when
     * dates are mandatory and leaves the date label unfilled.
     */
    private long startTimeStamp = 0, endTimestamp = 0;
    private View llDateView;
    private TextView tvDateStatus;

    /**
     * Tags from the stored draft, used only to decide the initial selected state of each tag view.
     */
    private ArrayList<String> preSelectedTagList;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both values default to 0 when the picker omits them, which the rest of the screen treats
        // as unset.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHECK_IN_DATE) {
            if (data != null && data.getExtras() != null) {
                startTimeStamp = data.getExtras().getLong("start_day_timestamp", 0);
                endTimestamp = data.getExtras().getLong("end_day_timestamp", 0);
                setCheckInCheckOutDate();
            }
        }
    }

    /**
     * Builds "start - end" with the DDMMM format and replaces the check-in/check-out placeholder
     * text.
     */
    private void setCheckInCheckOutDate(){
        String dateRange = "";
        dateRange += TimeUtils.getFormattedDate(startTimeStamp, TimeUtils.DateFormatDDMMM);
        dateRange += " - " + TimeUtils.getFormattedDate(endTimestamp, TimeUtils.DateFormatDDMMM);
        mDateTextView.setText(dateRange);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_destination_rating);
        initViews();
        handleScroll();
        // Starts false, so leaving the screen by any other path (back, tapping outside) keeps the
        // draft.
        shouldClearData = false;
    }

    private void initViews() {
        TextView mSubmitText = (TextView) findViewById(R.id.btn_submit);
        TextView mCancelText = (TextView) findViewById(R.id.btn_cancel);
        final LinearLayout mReviewLayout = (LinearLayout) findViewById(R.id.review_comment_layout);
        ImageView hotelImageView = (ImageView) findViewById(R.id.hotel_image);
        mMainConcernText = (TextView) findViewById(R.id.main_concern_text);
        mainConcernDividerView = findViewById(R.id.divider_main_concern);
        mGoodRatingTextView = (TextView) findViewById(R.id.tv_good_rating);
        mTagContainerLayout = (FlowLayout) findViewById(R.id.tag_container);
        mRatingBar = (SimpleRatingBar) findViewById(R.id.overall_rating);
        mDateTextView = (TextView) findViewById(R.id.date_btn);
        tvDateStatus = (TextView) findViewById(R.id.tv_status);
        llDateView = findViewById(R.id.tv_status);
        // The label only tells the user whether dates are required; the check itself happens in
        // reviewSubmitApi.
        if(AppPreference.getInstance(this).getIsCheckInOutDateRequired()){
            tvDateStatus.setText(getString(R.string.mandatory));
        } else {
            tvDateStatus.setText(getString(R.string.optional));
        }
        // In the AIPA flavor the date picker is hidden, and reviewSubmitApi fills both dates with
        // the current time instead.
        if(FlavorConstant.CURRENT_APP == APP.IS_AIPA) {
            mDateTextView.setVisibility(View.INVISIBLE);
            llDateView.setVisibility(View.INVISIBLE);
        }
        mDateTextView.setText(getResources().getString(R.string.check_in) + "-" + getResources().getString(R.string.check_out));
        commentEditText = (EditText) findViewById(R.id.review_comment_edittext);
        // The launching intent must carry a "data" bundle, since the hotel id, image and name are
        // all read from it.
        Bundle bundle = DestinationRatingActivity.this.getIntent().getBundleExtra("data");

        destinationId = bundle.getInt("key_hotel_id", -1);

        commentEditText.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

                // Keeps commentData in sync on each keystroke so onDestroy can save the draft
                // without reading the view.
                commentData = s.toString();
            }
        });

        mRatingBar.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
                // The float is truncated, so 0.5 counts as 0 and hides submit and cancel just like
                // no rating.
                if ((int) rating == 0) {
                    mSubmitText.setVisibility(View.GONE);
                    mCancelText.setVisibility(View.GONE);
                } else {
                    mSubmitText.setVisibility(View.VISIBLE);
                    mCancelText.setVisibility(View.VISIBLE);
                }

                // Any rating of at least one whole star lets setmRatingBar choose between the
                // review section and the good-rating message. When there are no tags,
                // showHideTagView hides the concern header instead.
                if ((int) rating >= 1) {
                    if (showHideTagView()) {
                        mMainConcernText.setVisibility(View.VISIBLE);
                        mainConcernDividerView.setVisibility(View.VISIBLE);
                    }
                    setmRatingBar(rating, mReviewLayout);
                } else {
                    mMainConcernText.setVisibility(View.INVISIBLE);
                    mainConcernDividerView.setVisibility(View.GONE);
                    mReviewLayout.setVisibility(View.GONE);
                    mGoodRatingTextView.setVisibility(View.GONE);
                }
            }
        });

        mSubmitText.setOnClickListener(this);
        mCancelText.setOnClickListener(this);
        mDateTextView.setOnClickListener(this);

        String hotelImage = bundle.getString("key_hotel_image", null);
        if (!TextUtils.isEmpty(hotelImage)) {
            UtilityFunctions.displayImage(hotelImageView, "", hotelImage);
        }

        String hotelName = bundle.getString("key_hotel_name", null);
        if (!TextUtils.isEmpty(hotelName)) {
            ((TextView) findViewById(R.id.hotel_name)).setText(hotelName);
        }

        tagList = new HashMap<>();
        // Preferences hold the tags as one comma-separated string; for example "Food,Staff"
        // becomes two tag views.
        String tags = AppPreference.getInstance(this).getReviewTags();

        if (!TextUtils.isEmpty(tags))
            tagListArray = tags.split(",");

        // Tags of a saved draft for this destination are split the same way, so matching labels
        // start selected.
        if(getOwnReviewData(destinationId) != null &&
                !TextUtils.isEmpty(getOwnReviewData(destinationId).tags)) {
            preSelectedTagList = new ArrayList<String> (Arrays.asList(getOwnReviewData(destinationId).tags.split(",")));
        }

        // Each label gets a map entry and a view. With no stored tags the loop does nothing and
        // the map stays empty.
        for (int i = 0; tagListArray != null && i < tagListArray.length; i++) {
            boolean isPreSelected = false;
            if(preSelectedTagList != null && preSelectedTagList.contains(tagListArray[i])){
                isPreSelected = true;
            }
            tagList.put(tagListArray[i], isPreSelected);
            addTagViews(tagListArray[i], isPreSelected);
        }
        // Tapping outside the card closes the screen, and onDestroy still saves the draft because
        // shouldClearData is false.
        findViewById(R.id.top_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.main_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Runs last so the tag views and listeners exist before a saved rating and dates are
        // applied.
        setPreviousData(mReviewLayout);
    }

    /**
     * Returns whether any tags exist. When none do, the container, header and divider are all
     * hidden, so callers only re-show the header when this returns true.
     */
    private boolean showHideTagView() {

        if (tagListArray == null || tagListArray.length == 0) {
            mTagContainerLayout.setVisibility(View.GONE);
            mMainConcernText.setVisibility(View.GONE);
            mainConcernDividerView.setVisibility(View.GONE);
            return false;
        } else {
            mTagContainerLayout.setVisibility(View.VISIBLE);
            mMainConcernText.setVisibility(View.VISIBLE);
            mainConcernDividerView.setVisibility(View.VISIBLE);
        }
        return true;
    }

    /**
     * Restores a draft saved by onDestroy. Example: a saved rating "2.0", the comment "slow
     * service" and both dates set. This fills the box, sets two stars, opens the review section if
     * 2 is within the threshold, and shows the date range.
     */
    private void setPreviousData(final LinearLayout reviewLayout) {
        DestinationJsonModel.TempSaveRatingModel tempSaveRatingModel =  getOwnReviewData(destinationId);
        if(tempSaveRatingModel != null) {
            if (!TextUtils.isEmpty(tempSaveRatingModel.comment))
                commentEditText.setText(tempSaveRatingModel.comment);
            if(!TextUtils.isEmpty(tempSaveRatingModel.rating)) {
                Float rating = Float.parseFloat(tempSaveRatingModel.rating);
                mRatingBar.setRating(rating);
                setmRatingBar(rating, reviewLayout);
                // A stored rating of 0.0, as written for a cleared draft, still passes through
                // setmRatingBar, so any review section it opened is hidden again here.
                if (rating < 1) {
                    mMainConcernText.setVisibility(View.INVISIBLE);
                    mainConcernDividerView.setVisibility(View.GONE);
                    reviewLayout.setVisibility(View.GONE);
                }
            }
            if(!TextUtils.isEmpty(tempSaveRatingModel.checkInDate)){
                startTimeStamp = Long.parseLong(tempSaveRatingModel.checkInDate);
            }
            if(!TextUtils.isEmpty(tempSaveRatingModel.checkOutDate)){
                endTimestamp = Long.parseLong(tempSaveRatingModel.checkOutDate);
            }
        }

        // Only a complete range replaces the placeholder. A draft from a cleared session stores
        // "0" for both dates and leaves the placeholder.
        if(startTimeStamp != 0 && endTimestamp != 0){
            setCheckInCheckOutDate();
        }
    }

    /**
     * Compares the truncated star count with getShowReviewBelow. With a threshold of 3, 3.5 stars
     * gives 3 and shows the tags and comment box, while 4 stars shows the good-rating text and
     * hides them.
     */
    private void setmRatingBar(float rating, final LinearLayout reviewLayout) {

        if ((int) rating <= AppPreference.getInstance(DestinationRatingActivity.this).getShowReviewBelow()) {
            if (showHideTagView()) {
                mMainConcernText.setVisibility(View.VISIBLE);
                mainConcernDividerView.setVisibility(View.VISIBLE);
            }
            mMainConcernText.setText(getResources().getString(R.string.what_things_you_like));
            mMainConcernText.setTextColor(getResources().getColor(R.color.black));
            reviewLayout.setVisibility(View.VISIBLE);
            mGoodRatingTextView.setVisibility(View.GONE);
        } else {
            mMainConcernText.setVisibility(View.INVISIBLE);
            mainConcernDividerView.setVisibility(View.GONE);
            reviewLayout.setVisibility(View.GONE);
            mGoodRatingTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the draft from the current state. Comment and tags are kept only when non-empty.
     * Rating and both dates are always stored, because String.valueOf of a number never yields an
     * empty string, so a cleared screen saves rating "0.0" and dates "0".
     */
    private void saveDataForCurrentSession() {
        DestinationJsonModel.TempSaveRatingModel tempSaveRatingModel = new DestinationJsonModel.TempSaveRatingModel();
        if(!TextUtils.isEmpty(commentData)) {
            tempSaveRatingModel.comment = commentData;
        }
        if(!TextUtils.isEmpty(String.valueOf(mRatingBar.getRating()))) {
            tempSaveRatingModel.rating = String.valueOf(mRatingBar.getRating());
        }
        if(!TextUtils.isEmpty(getSelectedTags())) {
            tempSaveRatingModel.tags = getSelectedTags();
        }
        if(!TextUtils.isEmpty(String.valueOf(startTimeStamp))){
            tempSaveRatingModel.checkInDate = String.valueOf(startTimeStamp);
        }
        if(!TextUtils.isEmpty(String.valueOf(endTimestamp))){
            tempSaveRatingModel.checkOutDate = String.valueOf(endTimestamp);
        }
        setOwnReviewData(destinationId, tempSaveRatingModel);
    }

    /**
     * Lets the comment box scroll its own text inside the outer ScrollView.
     */
    private void handleScroll() {
        ScrollView parentScrollView = (ScrollView) findViewById(R.id.parent_scroll_view);
        parentScrollView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // A touch on the outer scroll area gives interception back to the parent, so the
                // page scrolls normally.
                commentEditText.getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            }
        });
        commentEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch on the comment box stops its parent from taking the gesture. Returning
                // false still lets the EditText handle the touch itself.
                commentEditText.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
    }

    /**
     * Inflates one tag chip and registers this activity as its click listener, handled under
     * tag_title in onClick. It marks the chip selected with white text or unselected with black.
     */
    private void addTagViews(String tag, boolean isTagPreSelected) {

        View view = (LayoutInflater.from(this)).inflate(R.layout.item_flow_layout, null, false);
        TextView tagTitle = (TextView) view.findViewById(R.id.tag_title);
        tagTitle.setText(tag);
        tagTitle.setOnClickListener(this);

        if(isTagPreSelected) {
            tagTitle.setTextColor(getResources().getColor(R.color.white));
            tagTitle.setSelected(true);
        } else {
            tagTitle.setTextColor(getResources().getColor(R.color.black));
            tagTitle.setSelected(false);
        }

        mTagContainerLayout.addView(view);
    }

    /**
     * A progress dialog covers the screen while the review request runs, and both the completion
     * and failure callbacks hide it.
     */
    @Override
    public <T> void onRequestStarted(BaseTask<T> task) {
        super.onRequestStarted(task);
        showProgressDialog();
    }

    @Override
    public <T> void onRequestCompleted(BaseTask<T> task) {
        super.onRequestCompleted(task);

        hidePorogressDialog();
        // The response is read as a ReviewResponse, and success means a status string equal to
        // "true" ignoring case. Anything else, including a null response, shows the generic error
        // and keeps the screen open.
        DestinationJsonModel.ReviewResponse reviewResponse = (DestinationJsonModel.ReviewResponse) task.getResponseObject();
        if(reviewResponse != null && reviewResponse.status != null && reviewResponse.status.equalsIgnoreCase("true")) {
            // The stored draft is dropped and shouldClearData is set before finish, so onDestroy
            // saves a blank draft rather than the submitted review.
            removeParticularReview(destinationId);
            shouldClearData = true;
            showToastShort(getResources().getString(R.string.review_submitted));
            Intent intent = new Intent();
            // The caller receives the whole-star rating, for example 4 for 4.5 stars.
            intent.putExtra("selectedRating", (int)mRatingBar.getRating());
            setResult(RESULT_OK, intent);
            finish();
        }else{
            showToastShort(getResources().getString(R.string.error));
        }
    }

    @Override
    public <T> void onRequestFailed(BaseTask<T> task) {
        // A failed request keeps the screen and its inputs as they are, so the user can submit
        // again.
        super.onRequestFailed(task);
        hidePorogressDialog();
        showToastShort(getResources().getString(R.string.error_review_submitted));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_submit:
                reviewSubmitApi();
                break;

            // Cancel discards the stored draft and marks the session cleared before going back, so
            // onDestroy only saves a blank draft.
            case R.id.btn_cancel:
                removeParticularReview(destinationId);
                shouldClearData = true;
                onBackPressed();
                break;

            case R.id.date_btn:
                // The picker receives the current range only when both ends are set; otherwise it
                // gets a null bundle.
                Bundle bundle = null;
                if(startTimeStamp != 0 && endTimestamp != 0) {
                    bundle = new Bundle();
                    bundle.putLong("start_day_timestamp", startTimeStamp);
                    bundle.putLong("end_day_timestamp", endTimestamp);
                }
                switchActivityForResult(DestinationDatePickerActivity.class, bundle, REQUEST_CODE_CHECK_IN_DATE);
                break;

            // Selection is tracked both in the view's selected state and in tagList, keyed by the
            // label text.
            case R.id.tag_title:
                TextView tag = (TextView) v;
                String selectedTag = tag.getText().toString();
                if (tagList.get(selectedTag)) {
                    v.setSelected(false);
                    tag.setTextColor(getResources().getColor(R.color.black));
                    tagList.put(selectedTag, false);
                } else {
                    v.setSelected(true);
                    tag.setTextColor(getResources().getColor(R.color.white));
                    tagList.put(selectedTag, true);
                }
                break;
        }
    }

    /**
     * Walks tagListArray in order and joins the selected labels with commas. With
     * "Food,Staff,View" and Food and View selected, the result is "Food,View". Nothing selected
     * gives an empty string.
     */
    private String getSelectedTags() {
        String selectedTagList = "";
        for (int i = 0; tagList != null && i < tagList.size(); i++) {
            if (tagList.get(tagListArray[i])) {
                if (TextUtils.isEmpty(selectedTagList)) {
                    selectedTagList = tagListArray[i];
                } else {
                    selectedTagList = selectedTagList + "," + tagListArray[i];
                }
            }
        }
        return selectedTagList;
    }

    /**
     * Date fields hold milliseconds and submitReview sends them as seconds, for example
     * 86,400,000 is sent as 86,400. When check-in and check-out are mandatory, a zero in either one
     * stops the submit and shows a toast.
     */
    private void reviewSubmitApi() {

        // The API expects timestamps in seconds; submitReview converts them when sending
        if(FlavorConstant.CURRENT_APP == APP.IS_AIPA) {
            startTimeStamp = System.currentTimeMillis();
            endTimestamp = startTimeStamp;
        }

        // When getConnectivity returns false, nothing is sent.
        if (NetworkUtil.getConnectivity(this, true)) {
            if(AppPreference.getInstance(this).getIsCheckInOutDateRequired()) {
                if(startTimeStamp == 0 || endTimestamp == 0) {
                    showToastShort(getResources().getString(R.string.select_in_out_date));
                } else {
                    submitReview();
                }
            } else{
                submitReview();
            }

        }
    }

    /**
     * Sends only a whole-star rating. Comment and tags are dropped when the rating is above the
     * threshold, matching the hidden inputs. Both dates are divided by 1000, so 90,000 ms is sent
     * as "90".
     */
    private void submitReview() {
        int minValue = AppPreference.getInstance(this).getShowReviewBelow();
        String comment = commentEditText.getText().toString().trim();
        String selectedTags = getSelectedTags();

        // Example: with a threshold of 3 and 4 stars, an empty comment and tag string are sent,
        // even if they were filled in earlier at a lower rating.
        if ((int) mRatingBar.getRating() > minValue) {
            comment = "";
            selectedTags = "";
        }

        RequestApi.getInstance().postDestinationReview(this, this, destinationId,
                (int) mRatingBar.getRating(), comment, selectedTags,
                String.valueOf(startTimeStamp / 1000), String.valueOf(endTimestamp / 1000));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The draft is saved on every destroy. After a submit or cancel the fields are reset
        // first, so what remains is a blank draft that setPreviousData treats as having no rating,
        // tags or dates.
        if(shouldClearData) {
            commentData = "";
            mRatingBar.setRating(0);
            tagList.clear();
            startTimeStamp = 0;
            endTimestamp = 0;
        }

        saveDataForCurrentSession();
    }
}

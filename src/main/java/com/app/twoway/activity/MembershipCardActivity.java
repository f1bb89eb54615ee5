/*
 * Shows the user's membership card from JSON kept in AppPreference: onCreate parses it with Gson,
 * and setDataToViews then fills the title, logo, name, three labelled fields, a free-text field
 * and a QR image. A row with an empty label and an image with an empty file name are hidden. When
 * the card asks for a member photo, the user's details are loaded through UserDetailsHelper, and
 * the photo is set later in onDataLoaded.
 */
package com.app.twoway.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.twoway.R;
import com.app.twoway.data.AppPreference;
import com.app.twoway.database.users.UserDetailsHelper;
import com.app.twoway.listener.OnDataLoadListener;
import com.app.twoway.object.JsonModels;
import com.app.twoway.object.MembershipCardJsonModel;
import com.app.twoway.util.UtilityFunctions;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class MembershipCardActivity extends BaseActivity implements OnDataLoadListener {

    private ImageView mImageTitleLogo, mMemberImage, mImageQrCode;
    private View mLayoutFieldName, mLayoutField3, mLayoutField4, mLayoutField5, mLayoutField6;
    private MembershipCardJsonModel.MembershipCardDataResponse membershipCardDataResponse;
    private DisplayImageOptions options;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        restartActivity();
        setContentView(R.layout.layout_membership_card);
        updateStatusBarColor(R.color.membership_card_bg_color);
        // Images show nothing while loading, for an empty URI or on failure, and they are cached
        // both in memory and on disk.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(null)
                .showImageForEmptyUri(null)
                .showImageOnFail(null)
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .build();
        initViews();
        String membershipJSON = AppPreference.getInstance(this).getUserMembershipCardData();
        try {
            // Gson yields null for null JSON, and a parse failure also leaves the field null; in
            // both cases setDataToViews fills nothing.
            membershipCardDataResponse = new Gson().fromJson(membershipJSON, MembershipCardJsonModel.MembershipCardDataResponse.class);
        } catch (Exception e) {
            // Malformed card data leaves the card empty
        }
        setDataToViews();
    }

    private void initViews() {
        mImageTitleLogo = (ImageView) findViewById(R.id.imageview_title_logo);
        mMemberImage = (ImageView) findViewById(R.id.imageview_member_image);
        mLayoutFieldName = findViewById(R.id.layout_field_name);
        mLayoutField3 = findViewById(R.id.layout_field3);
        mLayoutField4 = findViewById(R.id.layout_field4);
        mLayoutField5 = findViewById(R.id.layout_field5);
        mLayoutField6 = findViewById(R.id.layout_field6);
        ((TextView) mLayoutField6.findViewById(R.id.textview_field_value)).setMaxLines(Integer.MAX_VALUE);
        float fontSize = getResources().getDimension(R.dimen.font_free_text);
        ((TextView) mLayoutField6.findViewById(R.id.textview_field_value)).setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
        mImageQrCode = (ImageView) findViewById(R.id.imageview_qr_code);
        findViewById(R.id.textview_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void setDataToViews() {
        // Nothing is filled unless the response parsed, its status is true and its data is
        // present.
        if (membershipCardDataResponse != null && membershipCardDataResponse.status) {
            MembershipCardJsonModel.MembershipCardData membershipCardData = membershipCardDataResponse.data;
            if (membershipCardData != null) {
                ((TextView) findViewById(R.id.textview_membership_title)).setText(membershipCardData.title);
                ((TextView) findViewById(R.id.textview_membership_subtitle)).setText(membershipCardData.subtitle);
                checkForImage(mImageTitleLogo, "https://storage.example/uploads/profile/", membershipCardData.title_logo, options);
                setDataForFields(mLayoutFieldName, getString(R.string.membership_card_name), membershipCardData.name);
                // A member_image of 1 shows the photo view and starts loading the user's details;
                // the picture itself is set when onDataLoaded receives "Profile".
                if (membershipCardData.member_image == 1) {
                    mMemberImage.setVisibility(View.VISIBLE);
                    UserDetailsHelper.getInstance(this).loadData(this, AppPreference.getInstance(this).getUserId());
                } else {
                    mMemberImage.setVisibility(View.GONE);
                }
                setDataForFields(mLayoutField3, membershipCardData.field3_label, membershipCardData.field3_value);
                setDataForFields(mLayoutField4, membershipCardData.field4_label, membershipCardData.field4_value);
                setDataForFields(mLayoutField5, membershipCardData.field5_label, membershipCardData.field5_value);
                setDataForFreeText(mLayoutField6, membershipCardData.field6_value);
                checkForImage(mImageQrCode, "https://storage.example/uploads/profile/", membershipCardData.qr_code_image, options);
            }
        }
    }

    private void setDataForFreeText(View layoutField, String value) {
        // The free-text row never shows its label, and the whole row is hidden when the value is
        // empty.
        layoutField.findViewById(R.id.textview_field_label).setVisibility(View.GONE);
        TextView textViewValue = ((TextView) layoutField.findViewById(R.id.textview_field_value));
        if (!TextUtils.isEmpty(value)) {
            textViewValue.setText(value);
            layoutField.setVisibility(View.VISIBLE);
        } else {
            layoutField.setVisibility(View.GONE);
        }
    }

    private void setDataForFields(View layoutField, String label, String value) {
        TextView textViewLabel = ((TextView) layoutField.findViewById(R.id.textview_field_label));
        TextView textViewValue = ((TextView) layoutField.findViewById(R.id.textview_field_value));
        // The label decides visibility: label "Expiry" with an empty value shows "Expiry" and "-",
        // while an empty label hides the row whatever the value is.
        if (!TextUtils.isEmpty(label)) {
            textViewLabel.setText(label);
            if (!TextUtils.isEmpty(value)) {
                textViewValue.setText(value);
            } else {
                textViewValue.setText("-");
            }
            layoutField.setVisibility(View.VISIBLE);
        } else {
            layoutField.setVisibility(View.GONE);
        }
    }

    public void checkForImage(ImageView imageView, String baseUrl, String imageUrl, DisplayImageOptions options) {
        // An empty file name hides the image view instead of leaving a blank area.
        if (!TextUtils.isEmpty(imageUrl)) {
            UtilityFunctions.displayImage(imageView, baseUrl, imageUrl, options);
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDataLoaded(String method) {
        // Only the "Profile" load result is handled, and the photo is loaded by user_id once the
        // details exist.
        if (method.equalsIgnoreCase("Profile")) {
            UserDetailsHelper userDetailsHelper = UserDetailsHelper.getInstance(MembershipCardActivity.this);
            JsonModels.UserProfile userDetails = userDetailsHelper.getUserData();
            if (userDetails != null)
                UtilityFunctions.loadUserPic(this, mMemberImage, "", userDetails.user_id);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Replaces the default exit animation with the top-to-bottom slide.
        overridePendingTransition(R.anim.stay, R.anim.top_to_bottom);
    }
}

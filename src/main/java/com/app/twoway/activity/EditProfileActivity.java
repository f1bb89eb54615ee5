/*
 * Shows the signed-in user's profile as sectioned form rows, lets the user edit the rows the
 * profile allows, and saves the edits locally and, when online, to the server. onCreate builds the
 * rows and asks UserDetailsHelper to load the user, and onDataLoaded then runs updateUser to fill
 * the rows and wire pickers according to the profile's per-field flags. Rank, base and equipment
 * picks come back through onActivityResult, and photo picks come back through onCaptured. Saving
 * from the menu runs saveUserInfo, which validates the input, records changed values in a delta
 * object and stores both objects. It then either sends the edit-profile request, whose callbacks
 * finish the screen or roll the local copy back, or finishes at once when offline.
 */
package com.app.twoway.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.app.twoway.FlavorConstant;
import com.app.twoway.R;
import com.app.twoway.data.APP;
import com.app.twoway.data.AppConstant;
import com.app.twoway.data.AppPreference;
import com.app.twoway.data.FirebaseAnalyticsConstant;
import com.app.twoway.database.baseFleet.BaseAndFleetHelper;
import com.app.twoway.database.users.UserDetailsHelper;
import com.app.twoway.listener.OnDataLoadListener;
import com.app.twoway.network.api.AppRequest;
import com.app.twoway.network.api.BaseTask;
import com.app.twoway.network.api.RequestApi;
import com.app.twoway.object.JsonModels;
import com.app.twoway.util.NetworkUtil;
import com.app.twoway.util.PermissionUtility;
import com.app.twoway.util.UtilityFunctions;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * Listens for the profile load (OnDataLoadListener), the edit-profile request (AppRequest) and the
 * photo pick (OnCapturedListener). The two UserProfile fields below are kept in step by every
 * handler that changes the profile.
 */
public class EditProfileActivity extends BaseActivity implements View.OnClickListener, OnDataLoadListener, AppRequest, AppConstant, BaseActivity.OnCapturedListener, FirebaseAnalyticsConstant {

    /**
     * Section containers; each includes the same numbered row ids, so row lookups are scoped to
     * one of these views.
     */
    private View mViewUserInfo;
    private View mViewJobDetail;
    private View mViewContactDetail;
    private View mViewAddressDetail;
    private View mViewUnionRole;
    /**
     * Filled with one read-only row per union role by setUnionRoles; rebuilt on every updateUser.
     */
    private LinearLayout mLlUnionRoleContainer;
    private View mViewChangePassword;

    private EditText mEditUsername;
    private EditText mEditName;
    private EditText mEditDob;
    private EditText mEditCode;
    private EditText mEditRank;
    private EditText mEditBase;
    private EditText mEditPassword;
    private EditText mEditNewPasswd;
    private EditText mEditRetypePasswd;
    private EditText mEditEquipment1;
    private EditText mEditEquipment2;
    private EditText mEditEmailWork;
    private EditText mEditEmailPersonel;
    private EditText mEditMobileHome;
    private EditText mEditMobilePersonel;
    private EditText mEditStreet1;
    private EditText mEditStreet2;
    private EditText mEditState;
    private EditText mEditZip;
    private EditText mEditCity;
    private EditText mEditCountry;
    private EditText mEditHireDate;
    private EditText mEditSeniorityNumber;
    private EditText mEditAirlineCode;
    /**
     * Per-row visibility checkboxes for the four contact fields; their checked state maps to the
     * profile's *_display_flag values as 1 or 0.
     */
    private CheckBox mCheckBoxEmailWork;
    private CheckBox mCheckBoxEmailPersonel;
    private CheckBox mCheckBoxMobileHome;
    private CheckBox mCheckBoxMobilePersonel;

    /**
     * Row containers; setProfileData hides them or greys them out depending on the field's flag
     * and value.
     */
    private FrameLayout mFlUsername;
    private FrameLayout mFlDisplayName;
    private FrameLayout mFlDob;
    private FrameLayout mFlAirlineCode;
    private FrameLayout mFlCode;
    private FrameLayout mFlRank;
    private FrameLayout mFlBase;
    private FrameLayout mFlUserPassword;
    private FrameLayout mFlNewPassword;
    private FrameLayout mFlRetypePassword;
    private FrameLayout mFlHireDate;
    private FrameLayout mFlSeniority;
    private FrameLayout mFlEquipment1;
    private FrameLayout mFlEquipment2;
    private FrameLayout mFlEmailWork;
    private FrameLayout mFlEmailPersonal;
    private FrameLayout mFlHome;
    private FrameLayout mFlMobilePersonal;
    private FrameLayout mFlStreet1;
    private FrameLayout mFlStreet2;
    private FrameLayout mFlState;
    private FrameLayout mFlZip;
    private FrameLayout mFlCity;
    private FrameLayout mFlCountry;

    /**
     * Full profile from UserDetailsHelper; saveUserInfo overwrites every edited field here, and
     * this object is what gets written back to UserDetailsHelper.
     */
    private JsonModels.UserProfile mUserData;
    /**
     * Delta object created empty in initViews; saveUserInfo sets only the fields whose new value
     * differs from mUserData, plus the photo and offline flags, and stores it in AppPreference.
     */
    private JsonModels.UserProfile mUpdatedUserData;
    /**
     * True only after saveUserInfo accepted all three password fields; onRequestCompleted uses it
     * to store the new password and report is_save_password.
     */
    private boolean mIsValidPassword;

    private ImageView mUserImage;
    /**
     * Background for rows that setProfileData makes read-only.
     */
    private int mGrayColor;
    /**
     * Last captured photo, copied into both profile objects only when the user saves.
     */
    private Uri mUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // restartActivity comes from BaseActivity and runs before any layout is set.
        restartActivity();

        setContentView(R.layout.activity_edit_profile_v3);
        initToolbar();
        setTitle(getString(R.string.edit_profile));

        initViews();

        // Registered before the load so a photo result can reach onCaptured.
        setOnCapturedListener(this);
        // Loads the stored user for the saved id; the form is filled only when onDataLoaded
        // receives the "Profile" tag.
        UserDetailsHelper.getInstance(this).loadData(this, AppPreference.getInstance(this).getUserId());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1241 is the request code startBaseFleetActivity uses; "position" echoes the type it sent
        // (1 rank, 2 base, 4 and 5 equipment) and "id" is the picked entry. Other positions fall
        // through the switch unchanged.
        if (requestCode == 1241 && data != null) {
            int position = data.getIntExtra("position", 0);
            int id = data.getIntExtra("id", 0);
            switch (position) {
                case 1:
                    // Picked ids go straight into both objects, so saveUserInfo's change checks
                    // never handle these four fields.
                    mUserData.position = id;
                    mUpdatedUserData.position = id;
                    // An id of -1 shows the select text instead of a list lookup.
                    mEditRank.setText(mUserData.position == -1 ? getString(R.string.select) : (BaseAndFleetHelper.getInstance(this).getmRankList().getByKey(id)).name);
                    break;
                case 2:
                    mUserData.base = id;
                    mUpdatedUserData.base = id;
                    mEditBase.setText((BaseAndFleetHelper.getInstance(this).getmBaseList().getByKey(id)).name);
                    break;
                case 4:
                    mUserData.fleet1 = id;
                    mUpdatedUserData.fleet1 = id;
                    mEditEquipment1.setText((BaseAndFleetHelper.getInstance(this).getmFleetList().getByKey(id)).name);
                    break;
                case 5:
                    mUserData.fleet2 = id;
                    mUpdatedUserData.fleet2 = id;
                    mEditEquipment2.setText((BaseAndFleetHelper.getInstance(this).getmFleetList().getByKey(id)).name);
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // On Android 13 and later the dialog opens directly; below that it opens only when
            // checkStoragePermission returns true.
            case R.id.user_change_pic:
                {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        showPicCaptureDialog();
                    } else if (PermissionUtility.checkStoragePermission(this))
                        showPicCaptureDialog();
                }
                break;
        }
    }

    @Override
    public void onDataLoaded(String tag) {
        // Only the profile load triggers filling the form; other tags are ignored.
        if (tag.equalsIgnoreCase("Profile"))
            updateUser();
    }

    @Override
    public void onCaptured(Uri uri) {
        // A non-null uri is shown and kept until save with image_del cleared; null marks the photo
        // for deletion in both objects via image_del = 1.
        if (uri != null) {
            ImageLoader.getInstance().displayImage(uri.toString(), mUserImage);
            mUri = uri;
            mUserData.image_del = 0;
            mUpdatedUserData.image_del = 0;
        } else {
            ImageLoader.getInstance().displayImage("", mUserImage);
            mUserData.image_del = 1;
            mUpdatedUserData.image_del = 1;
        }
    }

    @Override
    public <T> void onRequestStarted(BaseTask<T> baseTask) {
        // The task tag is compared with the edit-profile endpoint; other tasks reported to this
        // listener do nothing here.
        if (baseTask.getTag().toString().equalsIgnoreCase("https://admin.backend.example/rest/user/edit-profile"))
            showProgressDialog(R.string.updating_request);
    }

    @Override
    public <T> void onRequestCompleted(BaseTask<T> baseTask) {
        // Success path: store the new password if one was accepted, clear the offline and delete
        // flags, and return RESULT_OK with is_save_password so the caller knows a password
        // changed.
        if (baseTask.getTag().toString().equalsIgnoreCase("https://admin.backend.example/rest/user/edit-profile")) {
            hideProgressDialog();
            if (!NetworkUtil.hasResponseError(this, baseTask.getErrorResponse(), true)) {
                if (mIsValidPassword) {
                    String password = getEditTextData(mEditNewPasswd);
                    // Reads the field again rather than a saved copy, so the stored password is
                    // whatever the new-password row holds at completion.
                    AppPreference.getInstance(this).setUserPassword(password);
                }
                mUserData.isSavedOffline = 0;
                mUpdatedUserData.isSavedOffline = 0;
                mUserData.image_del = 0;
                mUpdatedUserData.image_del = 0;
                Intent intent = new Intent();
                intent.putExtra("is_save_password", mIsValidPassword);
                setResult(RESULT_OK, intent);
                finish();
            }
            else
            {
                // On an error response the edit that saveUserInfo already wrote to
                // UserDetailsHelper is undone by reloading the user JSON kept in AppPreference and
                // writing it back; the screen stays open.
                String userData = AppPreference.getInstance(this).getUserData();
                mUserData= new Gson().fromJson(userData,JsonModels.UserProfile.class);
                UserDetailsHelper.getInstance(this).updateData(mUserData);
            }
        }
    }

    @Override
    public <T> void onRequestFailed(BaseTask<T> baseTask) {
        // On request failure only an alert is shown; the locally stored edit from saveUserInfo is
        // left as is.
        if (baseTask.getTag().toString().equalsIgnoreCase("https://admin.backend.example/rest/user/edit-profile")) {
            showAlertDialogLikeIos(getString(R.string.error), getString(R.string.failed_to_update_profile), false, true);
            hideProgressDialog();
        }
    }

    /**
     * Binds every section and row once; the boolean passed to getDetailValueField decides which
     * rows take keyboard input. Rows built non-editable (login id, birth date, group, rank, base,
     * equipment, hire date, current password) get their values from pickers or are display-only.
     */
    private void initViews() {
        mGrayColor = ContextCompat.getColor(this, R.color.black_5_percent_opacity);
        mUserImage = (ImageView) findViewById(R.id.user_profile_image);
        mViewUserInfo = findViewById(R.id.layout_user_info);
        mViewJobDetail = findViewById(R.id.layout_job_detail);
        mViewContactDetail = findViewById(R.id.layout_contact_detail);
        mViewAddressDetail = findViewById(R.id.layout_address_detail);
        mViewUnionRole = findViewById(R.id.layout_union_role_detail);
        mViewChangePassword = findViewById(R.id.layout_change_password);

        seHeadingDetail(mViewUserInfo, getString(R.string.profile_user_information));
        mFlUsername = getDetailLayout1(mViewUserInfo);
        mEditUsername = getDetailValueField(mFlUsername, getString(R.string.login_id), false);

        mFlDisplayName = getDetailLayout2(mViewUserInfo);
        mEditName = getDetailValueField(mFlDisplayName, getString(R.string.name), true);

        mFlDob = getDetailLayout3(mViewUserInfo);
        mEditDob = getDetailValueField(mFlDob, getString(R.string.date_of_birth), false);

        mFlAirlineCode = getDetailLayout4(mViewUserInfo);
        mEditAirlineCode = getDetailValueField(mFlAirlineCode, getString(R.string.group), false);

        seHeadingDetail(mViewJobDetail, getString(R.string.profile_job_detail));
        mFlCode = getDetailLayout1(mViewJobDetail);
        mEditCode = getDetailValueField(mFlCode, getString(R.string.code), true);

        mFlRank = getDetailLayout2(mViewJobDetail);
        mEditRank = getDetailValueField(mFlRank, getString(R.string.position_rank), false);

        mFlBase = getDetailLayout3(mViewJobDetail);
        mEditBase = getDetailValueField(mFlBase, getString(R.string.base), false);

        mFlEquipment1 = getDetailLayout4(mViewJobDetail);
        mEditEquipment1 = getDetailValueField(mFlEquipment1, getString(R.string.equipment1), false);

        mFlEquipment2 = getDetailLayout5(mViewJobDetail);
        mEditEquipment2 = getDetailValueField(mFlEquipment2, getString(R.string.equipment2), false);

        mFlHireDate = getDetailLayout6(mViewJobDetail);
        mEditHireDate = getDetailValueField(mFlHireDate, getString(R.string.hire_date), false);

        mFlSeniority = getDetailLayout7(mViewJobDetail);
        mEditSeniorityNumber = getDetailValueField(mFlSeniority, getString(R.string.seniority), true);
        // Digits only for seniority; the value is still compared and stored as a string.
        mEditSeniorityNumber.setInputType(InputType.TYPE_CLASS_NUMBER);

        seHeadingDetail(mViewContactDetail, getString(R.string.profile_contact_detail));
        mFlEmailWork = getDetailLayout1(mViewContactDetail);
        mEditEmailWork = getDetailValueField(mFlEmailWork, getString(R.string.email_work), true);
        mEditEmailWork.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        // Contact checkboxes start visible; updateUser hides or disables them from the profile
        // flags.
        mCheckBoxEmailWork = (CheckBox) mFlEmailWork.findViewById(R.id.detail_checkbox);
        mCheckBoxEmailWork.setVisibility(View.VISIBLE);

        mFlEmailPersonal = getDetailLayout2(mViewContactDetail);
        mEditEmailPersonel = getDetailValueField(mFlEmailPersonal, getString(R.string.email_personel), true);
        mEditEmailPersonel.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        mCheckBoxEmailPersonel = (CheckBox) mFlEmailPersonal.findViewById(R.id.detail_checkbox);
        mCheckBoxEmailPersonel.setVisibility(View.VISIBLE);

        mFlHome = getDetailLayout3(mViewContactDetail);
        mEditMobileHome = getDetailValueField(mFlHome, getString(R.string.home), true);
        mEditMobileHome.setInputType(InputType.TYPE_CLASS_PHONE);
        mCheckBoxMobileHome = (CheckBox) mFlHome.findViewById(R.id.detail_checkbox);
        mCheckBoxMobileHome.setVisibility(View.VISIBLE);

        mFlMobilePersonal = getDetailLayout4(mViewContactDetail);
        mEditMobilePersonel = getDetailValueField(mFlMobilePersonal, getString(R.string.mobile_person), true);
        mEditMobilePersonel.setInputType(InputType.TYPE_CLASS_PHONE);
        mCheckBoxMobilePersonel = (CheckBox) mFlMobilePersonal.findViewById(R.id.detail_checkbox);
        mCheckBoxMobilePersonel.setVisibility(View.VISIBLE);

        seHeadingDetail(mViewAddressDetail, getString(R.string.profile_address_detail));
        mFlStreet1 = getDetailLayout1(mViewAddressDetail);
        mEditStreet1 = getDetailValueField(mFlStreet1, getString(R.string.street), true);

        mFlStreet2 = getDetailLayout2(mViewAddressDetail);
        mEditStreet2 = getDetailValueField(mFlStreet2, getString(R.string.street), true);

        mFlState = getDetailLayout3(mViewAddressDetail);
        mEditState = getDetailValueField(mFlState, getString(R.string.statecounty), true);

        mFlZip = getDetailLayout4(mViewAddressDetail);
        mEditZip = getDetailValueField(mFlZip, getString(R.string.postal_zipcode), true);

        mFlCity = getDetailLayout5(mViewAddressDetail);
        mEditCity = getDetailValueField(mFlCity, getString(R.string.city), true);

        mFlCountry = getDetailLayout6(mViewAddressDetail);
        mEditCountry = getDetailValueField(mFlCountry, getString(R.string.country), true);


        seHeadingDetail(mViewUnionRole, getString(R.string.profile_union_role));
        mLlUnionRoleContainer = (LinearLayout) mViewUnionRole.findViewById(R.id.linear_layout_detail_container);

        seHeadingDetail(mViewChangePassword, getString(R.string.profile_change_password));
        mFlUserPassword = getDetailLayout1(mViewChangePassword);
        mEditPassword = getDetailValueField(mFlUserPassword, getString(R.string.current_password), false);
        mEditPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Autofill is switched off for all three password rows on Android 8.0 and later, where the
        // call exists.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            mEditPassword.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
        }

        mFlNewPassword = getDetailLayout2(mViewChangePassword);
        mEditNewPasswd = getDetailValueField(mFlNewPassword, getString(R.string.new_password), true);
        mEditNewPasswd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            mEditNewPasswd.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
        }

        mFlRetypePassword = getDetailLayout3(mViewChangePassword);
        mEditRetypePasswd = getDetailValueField(mFlRetypePassword, getString(R.string.retype_new_password), true);
        mEditRetypePasswd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            mEditRetypePasswd.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
        }

        // Created here so the delta starts with no fields set and is reused for the whole screen.
        mUpdatedUserData = new JsonModels.UserProfile();
    }

    /**
     * Each getter returns the numbered row of one section; the same ids repeat in every section,
     * so the parent view decides which row is found.
     */
    private FrameLayout getDetailLayout1(View parentView) {
        return (FrameLayout) parentView.findViewById(R.id.frame_layout_detail1);
    }

    private FrameLayout getDetailLayout2(View parentView) {
        return (FrameLayout) parentView.findViewById(R.id.frame_layout_detail2);
    }

    private FrameLayout getDetailLayout3(View parentView) {
        return (FrameLayout) parentView.findViewById(R.id.frame_layout_detail3);
    }

    private FrameLayout getDetailLayout4(View parentView) {
        return (FrameLayout) parentView.findViewById(R.id.frame_layout_detail4);
    }

    private FrameLayout getDetailLayout5(View parentView) {
        return (FrameLayout) parentView.findViewById(R.id.frame_layout_detail5);
    }

    private FrameLayout getDetailLayout6(View parentView) {
        return (FrameLayout) parentView.findViewById(R.id.frame_layout_detail6);
    }

    private FrameLayout getDetailLayout7(View parentView) {
        return (FrameLayout) parentView.findViewById(R.id.frame_layout_detail7);
    }

    /**
     * Sets the row label and returns its value field; with isEditable false the field takes no
     * touch focus, so no keyboard opens, but click listeners added later still fire.
     */
    private EditText getDetailValueField(FrameLayout frameLayout, String head, boolean isEditable) {
        TextView textViewName = (TextView) frameLayout.findViewById(R.id.detail_name);
        textViewName.setText(head);
        EditText editTextValue = (EditText) frameLayout.findViewById(R.id.detail_value);
        editTextValue.setFocusableInTouchMode(isEditable);
        return editTextValue;
    }

    /**
     * Null sections are skipped instead of throwing.
     */
    private void seHeadingDetail(View parentView, String head) {
        if (parentView != null) {
            TextView textViewHeading = parentView.findViewById(R.id.textview_header_detail);
            textViewHeading.setText(head);
        }
    }

    /**
     * Fills the form from the loaded profile. A flag of 1 means the field may be edited, so its
     * picker is wired; each row is filled through setProfileData; and a section is shown only when
     * at least one of its rows is visible.
     */
    private void updateUser() {
        mUserData = UserDetailsHelper.getInstance(this).getUserData();

        Bundle bundle = new Bundle();
        bundle.putString("item_name", "Profile Updated");
        // Logs an analytics event each time the form is filled.
        eventAnalytic(bundle, "profile_screen");

        // photo_flag 1 enables the change-picture button; any other value hides the overlay and
        // edit icon so the photo is display-only.
        if (mUserData.photo_flag == 1)
            findViewById(R.id.user_change_pic).setOnClickListener(this);
        else {
            findViewById(R.id.user_profile_overlay_image).setVisibility(View.GONE);
            findViewById(R.id.user_profile_editable_image).setVisibility(View.GONE);
        }

        // The click handlers below read mUserData when clicked, so they pass the ids
        // onActivityResult last stored.
        if (mUserData.dob_flag == 1)
            mEditDob.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openDatePicker(mEditDob);
                }
            });

        if (mUserData.rank_flag == 1)
            mEditRank.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startBaseFleetActivity(1, mUserData.position, 0, mUserData.airline_group_code);
                }
            });

        if (mUserData.base_flag == 1)
            mEditBase.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startBaseFleetActivity(2, mUserData.base, 0, mUserData.airline_group_code);
                }
            });

        if (mUserData.fleet1_flag == 1)
            mEditEquipment1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Equipment pickers pass the other equipment id as the third argument, e.g.
                    // equipment 1 sends fleet1 as the value and fleet2 as "equipment".
                    startBaseFleetActivity(4, mUserData.fleet1, mUserData.fleet2, mUserData.airline_group_code);
                }
            });

        if (mUserData.fleet2_flag == 1)
            mEditEquipment2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startBaseFleetActivity(5, mUserData.fleet2, mUserData.fleet1, mUserData.airline_group_code);
                }
            });

        if (mUserData.hire_date_flag == 1)
            mEditHireDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openDatePicker(mEditHireDate);
                }
            });

        // contacts_display 0 hides all four visibility checkboxes; otherwise each checkbox is
        // disabled where its contact field's flag is 0.
        if (mUserData.contacts_display == 0) {
            mCheckBoxEmailWork.setVisibility(View.GONE);
            mCheckBoxEmailPersonel.setVisibility(View.GONE);
            mCheckBoxMobileHome.setVisibility(View.GONE);
            mCheckBoxMobilePersonel.setVisibility(View.GONE);
        } else {
            if (mUserData.contact_email_work_flag == 0)
                mCheckBoxEmailWork.setEnabled(false);
            if (mUserData.contact_email_private_flag == 0)
                mCheckBoxEmailPersonel.setEnabled(false);
            if (mUserData.contact_mobile_work_flag == 0)
                mCheckBoxMobileHome.setEnabled(false);
            if (mUserData.contact_mobile_private_flag == 0)
                mCheckBoxMobilePersonel.setEnabled(false);
        }
        UtilityFunctions.loadUserPic(this, mUserImage, "", mUserData.user_id);

        // Username and group always pass flag 0, so they are grey and read-only when set and
        // hidden when empty.
        setProfileData(mEditUsername, mUserData.username, 0, mFlUsername);
        setProfileData(mEditName, mUserData.display_name, mUserData.display_name_flag, mFlDisplayName);

        // Stored dates are split on the R.string.simple_dot separator into day, month and year and
        // shown as "day monthText year", e.g. parts "05","03","1990" give "5 " +
        // getMonthInString("03") + " 1990"; Integer.valueOf drops the leading zero. Any other part
        // count leaves the row empty. openDatePicker and getDate parse this spaced form back.
        String dob = null;
        if (!TextUtils.isEmpty(mUserData.dob)) {
            String[] dobSplit = mUserData.dob.split(getString(R.string.simple_dot));
            if (dobSplit.length == 3) {
                dob = Integer.valueOf(dobSplit[0]) + " " + UtilityFunctions.getMonthInString(dobSplit[1]) + " " + dobSplit[2];
            }
        }
        setProfileData(mEditDob, dob, mUserData.dob_flag, mFlDob);
        setProfileData(mEditAirlineCode, mUserData.airline_group_code, 0, mFlAirlineCode);
        mViewUserInfo.setVisibility(View.VISIBLE);

        // Each row's result is ORed into the flag, so the section stays visible once any row in it
        // is shown.
        boolean isJobDetailHasData = false;

        if (setProfileData(mEditCode, mUserData.code, mUserData.code_flag, mFlCode))
            isJobDetailHasData = true;

        // Rank, base and both equipment rows fall back to the select text rather than being left
        // empty.
        String rank = UtilityFunctions.getRankName(this, mUserData.position);
        if (TextUtils.isEmpty(rank))
            rank = getString(R.string.select);
        if (setProfileData(mEditRank, rank, mUserData.rank_flag, mFlRank) || isJobDetailHasData)
            isJobDetailHasData = true;

        // getBase and getFleet return null for an id they don't know, which also gives the select
        // text.
        JsonModels.BaseAndFleetObj base = BaseAndFleetHelper.getInstance(this).getBase(mUserData.base);
        String baseName = base != null ? base.name : getString(R.string.select);
        if (setProfileData(mEditBase, baseName, mUserData.base_flag, mFlBase) || isJobDetailHasData)
            isJobDetailHasData = true;

        JsonModels.BaseAndFleetObj fleet1 = BaseAndFleetHelper.getInstance(this).getFleet(mUserData.fleet1);
        String fleetName1 = fleet1 != null ? fleet1.name : getString(R.string.select);
        if (setProfileData(mEditEquipment1, fleetName1, mUserData.fleet1_flag, mFlEquipment1) || isJobDetailHasData)
            isJobDetailHasData = true;

        JsonModels.BaseAndFleetObj fleet2 = BaseAndFleetHelper.getInstance(this).getFleet(mUserData.fleet2);
        String fleetName2 = fleet2 != null ? fleet2.name : getString(R.string.select);
        if (setProfileData(mEditEquipment2, fleetName2, mUserData.fleet2_flag, mFlEquipment2) || isJobDetailHasData)
            isJobDetailHasData = true;

        String hireDate = null;
        if (!TextUtils.isEmpty(mUserData.hire_date)) {
            String[] hireDateSplit = mUserData.hire_date.split(getString(R.string.simple_dot));
            if (hireDateSplit.length == 3) {
                hireDate = Integer.valueOf(hireDateSplit[0]) + " " + UtilityFunctions.getMonthInString(hireDateSplit[1]) + " " + hireDateSplit[2];
            }
        }
        if (setProfileData(mEditHireDate, hireDate, mUserData.hire_date_flag, mFlHireDate) || isJobDetailHasData)
            isJobDetailHasData = true;

        if (setProfileData(mEditSeniorityNumber, mUserData.seniority_number, mUserData.seniority_number_flag, mFlSeniority) || isJobDetailHasData)
            isJobDetailHasData = true;
        mViewJobDetail.setVisibility(isJobDetailHasData ? View.VISIBLE : View.GONE);


        boolean isContactDetailHasData = false;
        if (setProfileData(mEditMobileHome, mUserData.contact_mobile_work, mUserData.contact_mobile_work_flag, mFlHome))
            isContactDetailHasData = true;

        if (setProfileData(mEditMobilePersonel, mUserData.contact_mobile_private, mUserData.contact_mobile_private_flag, mFlMobilePersonal) || isContactDetailHasData)
            isContactDetailHasData = true;

        if (setProfileData(mEditEmailPersonel, mUserData.contact_email_private, mUserData.contact_email_private_flag, mFlEmailPersonal) || isContactDetailHasData)
            isContactDetailHasData = true;

        if (setProfileData(mEditEmailWork, mUserData.contact_email_work, mUserData.contact_email_work_flag, mFlEmailWork) || isContactDetailHasData)
            isContactDetailHasData = true;
        mViewContactDetail.setVisibility(isContactDetailHasData ? View.VISIBLE : View.GONE);

        // Checkbox states come from the display flags after the rows are filled; saveUserInfo
        // compares against these same flags.
        mCheckBoxEmailWork.setChecked(mUserData.contact_email_work_display_flag == 1);
        mCheckBoxEmailPersonel.setChecked(mUserData.contact_email_private_display_flag == 1);
        mCheckBoxMobileHome.setChecked(mUserData.contact_mobile_work_display_flag == 1);
        mCheckBoxMobilePersonel.setChecked(mUserData.contact_mobile_private_display_flag == 1);


        boolean isAddressDetailHasData = false;
        if (setProfileData(mEditStreet1, mUserData.street1, mUserData.street1_flag, mFlStreet1))
            isAddressDetailHasData = true;

        if (setProfileData(mEditStreet2, mUserData.street2, mUserData.street2_flag, mFlStreet2) || isAddressDetailHasData)
            isAddressDetailHasData = true;

        if (setProfileData(mEditState, mUserData.state, mUserData.state_flag, mFlState) || isAddressDetailHasData)
            isAddressDetailHasData = true;

        if (setProfileData(mEditZip, mUserData.zip, mUserData.zip_flag, mFlZip) || isAddressDetailHasData)
            isAddressDetailHasData = true;

        if (setProfileData(mEditCity, mUserData.city, mUserData.city_flag, mFlCity) || isAddressDetailHasData)
            isAddressDetailHasData = true;

        if (setProfileData(mEditCountry, mUserData.country, mUserData.country_flag, mFlCountry) || isAddressDetailHasData)
            isAddressDetailHasData = true;
        mViewAddressDetail.setVisibility(isAddressDetailHasData ? View.VISIBLE : View.GONE);


        // Cleared first so a second load doesn't duplicate rows; the union title comes first, then
        // the committees in order.
        mLlUnionRoleContainer.removeAllViews();
        List<String> unionRoles = new ArrayList<>();
        String unionTitle = mUserData.union_title;
        if (!TextUtils.isEmpty(unionTitle))
            unionRoles.add(unionTitle);
        if (mUserData.committees != null)
            unionRoles.addAll(Arrays.asList(mUserData.committees));
        setUnionRoles(unionRoles);

        // The password section appears only when password_flag is non-zero and the build flavor is
        // not APP.IS_BALPA. The current password is prefilled from AppPreference as a read-only
        // row (flag 0); the new and retype rows are prefilled from mUserData.password and
        // editable.
        if (!(mUserData.password_flag == 0) && FlavorConstant.CURRENT_APP != APP.IS_BALPA) {
            setProfileData(mEditPassword, AppPreference.getInstance(this).getUserPassword(), 0, mFlUserPassword);
            setProfileData(mEditNewPasswd, mUserData.password, 1, mFlNewPassword);
            setProfileData(mEditRetypePasswd, mUserData.password, 1, mFlRetypePassword);
            mViewChangePassword.setVisibility(View.VISIBLE);
        } else
            mViewChangePassword.setVisibility(View.GONE);
    }

    /**
     * Returns whether the row ends up visible. With flag 0 an empty value hides the row and
     * returns false, leaving the text unset, while a non-empty value greys the row and blocks
     * touch focus. Any non-zero flag shows the row even when empty, e.g. street2 "" with flag 1
     * shows an empty row and returns true. Focus is never turned back on here, so editability
     * comes only from initViews.
     */
    private boolean setProfileData(TextView textView, String value, int isEditable, View parentView) {
        if (isEditable == 0) {
            if (TextUtils.isEmpty(value)) {
                parentView.setVisibility(View.GONE);
                return false;
            } else {
                parentView.setBackgroundColor(mGrayColor);
                textView.setFocusableInTouchMode(false);
            }
        }
        textView.setText(value);
        parentView.setVisibility(View.VISIBLE);
        return true;
    }

    /**
     * Validates the form, then for each field compares the stored value with the trimmed text. A
     * changed value goes into mUpdatedUserData and every value is written into mUserData, e.g.
     * city "A" edited to "B" sets both to "B", while an unchanged field stays unset in the delta.
     * Any failed check shows a toast and returns without storing or sending.
     */
    private void saveUserInfo() {

        String oldPass = getEditTextData(mEditPassword);
        String newPass = getEditTextData(mEditNewPasswd);
        String retypePass = getEditTextData(mEditRetypePasswd);
        // The password checks run only for flavors other than APP.IS_BALPA; for that flavor
        // mIsValidPassword keeps its earlier value.
        if (FlavorConstant.CURRENT_APP != APP.IS_BALPA) {
            // With all three filled, the new password must be 6 to 32 characters and match the
            // retype, e.g. 5 characters are rejected and 32 accepted.
            if (!TextUtils.isEmpty(oldPass) && !TextUtils.isEmpty(newPass) && !TextUtils.isEmpty(retypePass)) {
                int passLength = newPass.length();
                if (passLength < 6 || passLength > 32) {
                    showToastShort(R.string.password_length_validation);
                    return;
                }
                if (!newPass.equals(retypePass)) {
                    showToastShort(R.string.password_not_matched);
                    return;
                }
                mIsValidPassword = true;
            } else if (!TextUtils.isEmpty(newPass) || !TextUtils.isEmpty(retypePass)) {
                if (TextUtils.isEmpty(oldPass)) showToastShort(R.string.enter_old_password);
                else if (TextUtils.isEmpty(newPass)) showToastShort(R.string.enter_new_password);
                else showToastShort(R.string.enter_retype_password);
                return;
            } else
                mIsValidPassword = false;
        }

        // A password change is refused offline and the flag is cleared; other edits may still be
        // saved offline.
        if (!NetworkUtil.getConnectivity(this, false) && mIsValidPassword) {
            mIsValidPassword = false;
            showToastShort(R.string.offline_cant_change_passwd);
            return;
        }

        // The captured photo is applied only now, with is_uri = 1 in both objects.
        if (mUri != null) {
            mUpdatedUserData.photo = mUri.toString();
            mUpdatedUserData.is_uri = 1;
            mUserData.photo = mUri.toString();
            mUserData.is_uri = 1;
        }

        // A pending delete clears the photo path in both objects and carries image_del into the
        // delta.
        if (mUserData.image_del == 1){
            mUserData.photo = "";
            mUpdatedUserData.image_del = 1;
            mUpdatedUserData.photo = "";
        }

        // The display name is required; an empty trimmed name stops the save before it is copied.
        if (TextUtils.isEmpty(getEditTextData(mEditName))) {
            showToastShort(getResources().getString(R.string.error_toast_empty_name));
            return;
        } else if (!mUserData.display_name.equals(getEditTextData(mEditName))) {
            mUpdatedUserData.display_name = getEditTextData(mEditName);
        }
        mUserData.display_name = getEditTextData(mEditName);

        if (!mUserData.code.equals(getEditTextData(mEditCode)))
            mUpdatedUserData.code = getEditTextData(mEditCode);
        mUserData.code = getEditTextData(mEditCode);

        // Dates go back to stored form through getDate, so a cleared picker row stores "" and
        // counts as a change when a date was set before.
        if (!mUserData.dob.equals(getDate(getEditTextData(mEditDob))))
            mUpdatedUserData.dob = getDate(getEditTextData(mEditDob));
        mUserData.dob = getDate(getEditTextData(mEditDob));

        if (!mUserData.hire_date.equals(getDate(getEditTextData(mEditHireDate))))
            mUpdatedUserData.hire_date = getDate(getEditTextData(mEditHireDate));
        mUserData.hire_date = getDate(getEditTextData(mEditHireDate));

        if (!mUserData.seniority_number.equals(getEditTextData(mEditSeniorityNumber)))
            mUpdatedUserData.seniority_number = getEditTextData(mEditSeniorityNumber);
        mUserData.seniority_number = getEditTextData(mEditSeniorityNumber);

        if (!mUserData.street1.equals(getEditTextData(mEditStreet1)))
            mUpdatedUserData.street1 = getEditTextData(mEditStreet1);
        mUserData.street1 = getEditTextData(mEditStreet1);

        if (!mUserData.street2.equals(getEditTextData(mEditStreet2)))
            mUpdatedUserData.street2 = getEditTextData(mEditStreet2);
        mUserData.street2 = getEditTextData(mEditStreet2);

        if (!mUserData.state.equals(getEditTextData(mEditState)))
            mUpdatedUserData.state = getEditTextData(mEditState);
        mUserData.state = getEditTextData(mEditState);

        if (!mUserData.zip.equals(getEditTextData(mEditZip)))
            mUpdatedUserData.zip = getEditTextData(mEditZip);
        mUserData.zip = getEditTextData(mEditZip);

        if (!mUserData.city.equals(getEditTextData(mEditCity)))
            mUpdatedUserData.city = getEditTextData(mEditCity);
        mUserData.city = getEditTextData(mEditCity);

        if (!mUserData.country.equals(getEditTextData(mEditCountry)))
            mUpdatedUserData.country = getEditTextData(mEditCountry);
        mUserData.country = getEditTextData(mEditCountry);

        // Checkbox states become 1 or 0 and are compared with the flags updateUser used to check
        // them.
        if (mUserData.contact_email_work_display_flag != (mCheckBoxEmailWork.isChecked() ? 1 : 0))
            mUpdatedUserData.contact_email_work_display_flag = mCheckBoxEmailWork.isChecked() ? 1 : 0;
        mUserData.contact_email_work_display_flag = mCheckBoxEmailWork.isChecked() ? 1 : 0;

        if (mUserData.contact_email_private_display_flag != (mCheckBoxEmailPersonel.isChecked() ? 1 : 0))
            mUpdatedUserData.contact_email_private_display_flag = mCheckBoxEmailPersonel.isChecked() ? 1 : 0;
        mUserData.contact_email_private_display_flag = mCheckBoxEmailPersonel.isChecked() ? 1 : 0;

        if (mUserData.contact_mobile_work_display_flag != (mCheckBoxMobileHome.isChecked() ? 1 : 0))
            mUpdatedUserData.contact_mobile_work_display_flag = mCheckBoxMobileHome.isChecked() ? 1 : 0;
        mUserData.contact_mobile_work_display_flag = mCheckBoxMobileHome.isChecked() ? 1 : 0;

        if (mUserData.contact_mobile_private_display_flag != (mCheckBoxMobilePersonel.isChecked() ? 1 : 0))
            mUpdatedUserData.contact_mobile_private_display_flag = mCheckBoxMobilePersonel.isChecked() ? 1 : 0;
        mUserData.contact_mobile_private_display_flag = mCheckBoxMobilePersonel.isChecked() ? 1 : 0;


        // Phone numbers are optional: empty text passes, and non-empty text must pass
        // isPhoneNumberValid. The "home" row holds contact_mobile_work.
        if (!UtilityFunctions.isPhoneNumberValid(getEditTextData(mEditMobileHome)) && !TextUtils.isEmpty(getEditTextData(mEditMobileHome))) {
            showToastShort(getResources().getString(R.string.error_invalid_home_number));
            return;
        }
        if (!getEditTextData(mEditMobileHome).equals(mUserData.contact_mobile_work))
            mUpdatedUserData.contact_mobile_work = getEditTextData(mEditMobileHome);
        mUserData.contact_mobile_work = getEditTextData(mEditMobileHome);

        if (!UtilityFunctions.isPhoneNumberValid(getEditTextData(mEditMobilePersonel)) && !TextUtils.isEmpty(getEditTextData(mEditMobilePersonel))) {
            showToastShort(getResources().getString(R.string.error_invalid_mobile_personal));
            return;
        }
        if (!getEditTextData(mEditMobilePersonel).equals(mUserData.contact_mobile_private))
            mUpdatedUserData.contact_mobile_private = getEditTextData(mEditMobilePersonel);
        mUserData.contact_mobile_private = getEditTextData(mEditMobilePersonel);


        // The private email is required and must be valid; the work email below may be empty but
        // must be valid when filled.
        if (TextUtils.isEmpty(getEditTextData(mEditEmailPersonel))) {
            showToastShort(getResources().getString(R.string.error_toast_empty_email));
            return;
        } else {
            if (!UtilityFunctions.isEmailValid(getEditTextData(mEditEmailPersonel))) {
                showToastShort(getResources().getString(R.string.error_invalid_email));
                return;
            }
            if (!getEditTextData(mEditEmailPersonel).equals(mUserData.contact_email_private)) {
                mUpdatedUserData.contact_email_private = getEditTextData(mEditEmailPersonel);
            }
        }
        mUserData.contact_email_private = getEditTextData(mEditEmailPersonel);

        if (!UtilityFunctions.isEmailValid(getEditTextData(mEditEmailWork)) && !TextUtils.isEmpty(getEditTextData(mEditEmailWork))) {
            showToastShort(getResources().getString(R.string.error_invalid_email));
            return;
        }
        if (!getEditTextData(mEditEmailWork).equals(mUserData.contact_email_work))
            mUpdatedUserData.contact_email_work = getEditTextData(mEditEmailWork);
        mUserData.contact_email_work = getEditTextData(mEditEmailWork);

        // Both objects are marked as saved offline and stored before any network call, so an
        // offline save is kept locally; onRequestCompleted clears the mark on the in-memory
        // objects after a successful response.
        mUserData.isSavedOffline = 1;
        mUpdatedUserData.isSavedOffline = 1;
        AppPreference.getInstance(this).setUserUpdatedData(mUpdatedUserData);
        UserDetailsHelper.getInstance(this).updateData(mUserData);

        hideKeyBoard();
        // When online the request gets the old and new passwords and whether they were accepted;
        // its outcome arrives in the request callbacks above. When offline the screen closes with
        // RESULT_OK and no extras.
        if (NetworkUtil.getConnectivity(this, false)) {
            try {
                RequestApi.getInstance().editProfile(this, oldPass, newPass, mIsValidPassword, this);
            } catch (UnsupportedEncodingException uee) {
                uee.printStackTrace();
            }
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Hides the section when the list is empty. Each role becomes a read-only row of height dp_60
     * with its label hidden, and the last row's divider is hidden.
     */
    private void setUnionRoles(List<String> unionRoles) {
        mViewUnionRole.setVisibility(unionRoles.size() > 0 ? View.VISIBLE : View.GONE);
        int height = UtilityFunctions.getDimensionInPixels(this, R.dimen.dp_60);
        for (int i = 0; i < unionRoles.size(); i++) {
            View view = getLayoutInflater().inflate(R.layout.layout_edit_user_detail, null);
            view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height));
            view.findViewById(R.id.detail_name).setVisibility(View.GONE);
            EditText editText = (EditText) view.findViewById(R.id.detail_value);
            editText.setText(unionRoles.get(i));
            editText.setFocusableInTouchMode(false);
            if (i == unionRoles.size() - 1) {
                view.findViewById(R.id.divider_user_detail).setVisibility(View.GONE);
            }
            mLlUnionRoleContainer.addView(view);
        }
    }

    /**
     * Opens the picker with request code 1241; "position" carries the type so onActivityResult
     * knows which field to update, "equipment" carries the other equipment id, and "name" carries
     * the airline group code.
     */
    private void startBaseFleetActivity(int type, int value, int fleet, String hint) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", value);
        bundle.putInt("position", type);
        bundle.putInt("equipment", fleet);
        bundle.putBoolean("hide_any", true);
        bundle.putString("name", hint);
        bundle.putBoolean("required_key", true);
        switchActivityForResult(BaseAndEquipmentActivity.class, bundle, 1241);
    }

    /**
     * Starts the picker on the date shown in the row, parsed from "day monthText year"; unparsed
     * or empty text leaves year 0, so today is used instead.
     */
    private void openDatePicker(final TextView textView) {

        int day = 0;
        int month = 0;
        int year = 0;
        String date = textView.getText().toString();
        if (!TextUtils.isEmpty(date)) {
            String[] split = date.split(" ");
            if (split.length == 3) {
                day = Integer.valueOf(split[0]);
                // getMonthOfYear is used as 1-based here, matching Calendar.MONTH + 1 below; the
                // dialog takes a 0-based month, hence month - 1.
                month = UtilityFunctions.getMonthOfYear(split[1]);
                year = Integer.parseInt(split[2]);
            }
        }

        if (year == 0) {
            final Calendar c = Calendar.getInstance();
            day = c.get(Calendar.DAY_OF_MONTH);
            month = c.get(Calendar.MONTH) + 1;
            year = c.get(Calendar.YEAR);
        }
        DatePickerDialog datePickerDialog = new DatePickerDialog(
                this, android.R.style.Theme_Material_Light_Dialog,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // The picker's 0-based month gets 1 added before conversion to text, so
                        // the row keeps the same spaced format updateUser writes.
                        String date = dayOfMonth + " " + UtilityFunctions.getMonthInString(String.valueOf(monthOfYear + 1)) + " " + year;
                        textView.setText(date);
                    }
                }, year, month - 1, day);
        // The dialog itself is the positive listener, so its own handling applies the chosen date
        // through onDateSet.
        datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, getResources().getString(R.string.set), datePickerDialog);
        // The negative button clears the row instead of cancelling, which saveUserInfo then stores
        // as an empty date.
        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.clear), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                textView.setText("");
            }
        });
        datePickerDialog.show();
    }

    private String getEditTextData(EditText editText) {
        // Trimmed text, or empty when there is no field, so saveUserInfo compares values without
        // surrounding spaces.
        return editText == null ? "" : editText.getText().toString().trim();
    }

    /**
     * Turns the displayed date back into stored form, e.g. "5 monthText 1990" becomes "5." +
     * getMonthOfYear(monthText) + ".1990" with no zero padding. Empty text or a different part
     * count gives "".
     */
    private String getDate(String date) {
        if (!TextUtils.isEmpty(date)) {
            String[] split = date.split(" ");
            if (split.length == 3) {
                return (Integer.valueOf(split[0]) + "." + UtilityFunctions.getMonthOfYear(split[1]) + "." + split[2]);
            }
        }
        return "";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sets the display name of the -1 entry in the base and fleet lists held by
        // BaseAndFleetHelper back to the any text when this screen closes.
        BaseAndFleetHelper.getInstance(this).getmBaseList().getByKey(-1).name = getString(R.string.any);
        BaseAndFleetHelper.getInstance(this).getmFleetList().getByKey(-1).name = getString(R.string.any);
    }

    private void showPicCaptureDialog() {
        // Passes whether a current photo exists and has not been marked for deletion.
        showPicDialog(mUserData != null && !TextUtils.isEmpty(mUserData.photo) && mUserData.image_del != 1 );
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 1206 reopens the photo dialog once every requested permission is granted; 1203 starts
        // the camera when the first permission is granted. A denial in either case shows the
        // no-storage-permission alert.
        if (requestCode == 1206) {
            if (PermissionUtility.isAllPermissionGranted(grantResults)) {
                showPicCaptureDialog();
            } else {
                showNoAttributeAlertDialog(getResources().getString(R.string.no_storage_permission));
            }
        } else if (requestCode == 1203) {
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED))
                startCamera();
            else
                showNoAttributeAlertDialog(getResources().getString(R.string.no_storage_permission));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_profile, menu);
        // The profile menu's save item is made visible on this screen.
        menu.findItem(R.id.action_save).setVisible(true);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Save runs the full validate-and-store path; the superclass still handles the item
        // afterwards.
        if (id == R.id.action_save)
            saveUserInfo();
        return super.onOptionsItemSelected(item);
    }
}

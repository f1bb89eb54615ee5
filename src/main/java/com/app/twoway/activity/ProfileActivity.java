/*
 * Shows the signed-in user's stored profile and keeps it current. onCreate asks UserDetailsHelper
 * to load the profile for the user ID in AppPreference, with this activity as the listener.
 * onDataLoaded with the "Profile" tag then runs updateUser, which reads the helper's cached data
 * and fills every section. A saved edit triggers the same load again. On stop, the notes field is
 * written back through the helper.
 */
package com.app.twoway.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.twoway.R;
import com.app.twoway.data.AppPreference;
import com.app.twoway.database.users.UserDetailsHelper;
import com.app.twoway.listener.OnDataLoadListener;
import com.app.twoway.object.JsonModels;
import com.app.twoway.util.UtilityFunctions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The signed-in user's own profile: roles, contact, job and address details, sub groups and the
 * private notes. The toolbar's edit item opens EditProfileActivity (request code 1000, as the
 * admin force popup also uses); after a saved edit the profile is read again and RESULT_OK is
 * passed back to the caller.
 */
public class ProfileActivity extends BaseActivity implements View.OnClickListener, OnDataLoadListener {

    /**
     * Stays null until a load returns data. onStop relies on this to skip saving notes before any
     * profile has been shown.
     */
    private JsonModels.UserProfile mUserProfile;
    private ImageView mUserImage;
    private EditText mNotes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        restartActivity();
        setContentView(R.layout.activity_profile_v3);
        initToolbar();
        setTitle(getString(R.string.profile));
        initViews();
        // The result arrives through onDataLoaded rather than as a return value.
        UserDetailsHelper.getInstance(this).loadData(this, AppPreference.getInstance(this).getUserId());
    }

    private void initViews() {
        findViewById(R.id.imageview_add_to_contacts).setVisibility(View.GONE);
        mUserImage = findViewById(R.id.user_profile_image);
        mNotes = findViewById(R.id.notes);
        TextView textEdit = findViewById(R.id.textview_toolbar_item1);
        textEdit.setText(getString(R.string.edit));
        textEdit.setVisibility(View.VISIBLE);
        textEdit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.textview_toolbar_item1:
                // This request code must match the check in onActivityResult, or the reload after
                // an edit never happens.
                switchActivityForResult(EditProfileActivity.class, 1000);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            // The caller refreshes what it shows of the profile.
            setResult(RESULT_OK);
            // Reloading calls onDataLoaded again, so every section is refilled with the edited
            // values.
            UserDetailsHelper.getInstance(this).loadData(this, AppPreference.getInstance(this).getUserId());
        }
    }

    @Override
    public void onDataLoaded(String tag) {
        // Loads with any other tag leave the screen unchanged.
        if (tag.equalsIgnoreCase("Profile"))
            updateUser();
    }

    private void updateUser() {
        mUserProfile = UserDetailsHelper.getInstance(this).getUserData();
        // If there is no cached data, the views keep their layout defaults.
        if (mUserProfile == null)
            return;
        UtilityFunctions.setText((TextView) findViewById(R.id.user_display_name), mUserProfile.display_name);
        UtilityFunctions.setText((TextView) findViewById(R.id.airline_rank), mUserProfile.airline_group_name);
        UtilityFunctions.loadUserPic(this, mUserImage, mUserProfile.photo, mUserProfile.user_id);

        // Roles are listed with the union title first and then the committees in their order. For
        // example, the title "Chair" with committees ["A", "B"] gives ["Chair", "A", "B"].
        List<String> roles = new ArrayList<>();
        if (!TextUtils.isEmpty(mUserProfile.union_title))
            roles.add(mUserProfile.union_title);
        if (mUserProfile.committees != null)
            roles.addAll(Arrays.asList(mUserProfile.committees));
        UtilityFunctions.addUserRoles(this, roles, null);

        // Where members may choose which contact details others see, each detail shows whether
        // it is shown.
        if (mUserProfile.contacts_display == 0) {
            // When contacts_display is 0, the details are filled without per-field display icons.
            UtilityFunctions.setUserDetailsForVersion3(this, null, mUserProfile.contact_mobile_private,
                    mUserProfile.contact_mobile_work, mUserProfile.contact_email_private,
                    mUserProfile.contact_email_work, mUserProfile.notes);
        } else {
            UtilityFunctions.setUserProfileForVersion3(this, null, mUserProfile.contact_mobile_private,
                    mUserProfile.contact_mobile_work, mUserProfile.contact_email_private,
                    mUserProfile.contact_email_work,
                    getShownIcon(mUserProfile.contact_mobile_private_display_flag),
                    getShownIcon(mUserProfile.contact_mobile_work_display_flag),
                    getShownIcon(mUserProfile.contact_email_private_display_flag),
                    getShownIcon(mUserProfile.contact_email_work_display_flag),
                    mUserProfile.notes);
        }
        UtilityFunctions.setJobDetailsForVersion3(this, null, mUserProfile.base, mUserProfile.fleet1,
                mUserProfile.fleet2, mUserProfile.hire_date, mUserProfile.seniority_number,
                mUserProfile.code, UtilityFunctions.getRankName(this, mUserProfile.position));
        UtilityFunctions.setAddressDetailsForVersion3(this, null);
        UtilityFunctions.setUserSubGroupDetail(this, mUserProfile.sub_group_data);
    }

    private int getShownIcon(int displayFlag) {
        // Only a flag of 1 shows the enabled eye; 0 or any other value shows the disabled one.
        return displayFlag == 1 ? R.drawable.ic_eye_password_enable : R.drawable.ic_eye_password_disable;
    }

    @Override
    protected void onStop() {
        // The notes are kept on the device only, as on the board and staff profile.
        if (mUserProfile != null) {
            // The text is stored for this user's ID and also copied into the in-memory profile, so
            // both hold the same notes after leaving the screen.
            UserDetailsHelper.getInstance(this).updateNotes(mNotes.getText().toString(), mUserProfile.user_id);
            mUserProfile.notes = mNotes.getText().toString();
        }
        super.onStop();
    }
}

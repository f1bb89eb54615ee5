/*
 * Shows a board or staff member's profile, found by the "id" extra in BoardAndStaffHelper's list,
 * and fills in name, group, roles, photo, contact and job details. When the member's user_id
 * matches the signed-in user, job details and notes come from the local UserProfile. Otherwise
 * they come from the member's userData, or from fixed placeholder values when userData is missing.
 * Each contact field is shown only when its is_show flag is 1. Notes typed on screen are saved in
 * onStop, and row taps are routed by view tag to call or mail actions.
 */
package com.app.twoway.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.twoway.R;
import com.app.twoway.data.AppConstant;
import com.app.twoway.data.AppPreference;
import com.app.twoway.database.BoardAndStaff.BoardAndStaffHelper;
import com.app.twoway.database.users.UserDetailsHelper;
import com.app.twoway.listener.OnItemClickRecyclerView;
import com.app.twoway.object.BoardStaffJsonModel;
import com.app.twoway.object.JsonModels;
import com.app.twoway.util.UtilityFunctions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BoardAndStaffActivity extends BaseActivity implements View.OnClickListener, AppConstant, OnItemClickRecyclerView {


    /**
     * Loaded once in onCreate; onItemClick reads the user's own contact fields from it.
     */
    private JsonModels.UserProfile mUserProfile;
    private ImageView mUserImage;
    private BoardStaffJsonModel.BoardStaffMember mBoardStaffMember;
    private EditText mNotes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        restartActivity();
        setContentView(R.layout.activity_profile_v3);
        initToolbar();
        mUserProfile = UserDetailsHelper.getInstance(this).getUserData();
        initViews();

        updateUser();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.user_profile_image:
                // With no member found, the photo tap is ignored.
                if (mBoardStaffMember == null) break;

                Bundle bundle = new Bundle();
                // For the signed-in user, the photo value is used as-is when is_uri is 1 and is
                // prefixed with the upload path otherwise. Other members' photos are always
                // prefixed.
                if(mBoardStaffMember.user_id == AppPreference.getInstance(this).getUserId()){
                    JsonModels.UserProfile userProfile = UserDetailsHelper.getInstance(this).getUserData();
                    bundle.putString("profilePhoto" , (userProfile.is_uri == 1 ? userProfile.photo : "https://media.example/uploads/profile/" + userProfile.photo));

                }else{
                    bundle.putString("profilePhoto" , "https://media.example/uploads/profile/" + mBoardStaffMember.photo);
                }
                switchActivityWithData(PhotoViewerActivity.class , bundle);

                break;
        }
    }

    private void initViews() {

        findViewById(R.id.imageview_add_to_contacts).setVisibility(View.GONE);
        findViewById(R.id.user_profile_image).setOnClickListener(this);
        mUserImage = findViewById(R.id.user_profile_image);
        mNotes = findViewById(R.id.notes);
    }

    private void updateUser() {
        // The id defaults to 0; if no member has it, the screen stays unfilled and onStop saves
        // nothing.
        int id = getIntent().getBundleExtra("data").getInt("id",0);
        mBoardStaffMember = (BoardStaffJsonModel.BoardStaffMember) BoardAndStaffHelper.getInstance(this).getBoardAndStaffList().getByKey(id);
        if(mBoardStaffMember == null)return;
        UtilityFunctions.setText((TextView) findViewById(R.id.user_display_name), mBoardStaffMember.name);
        UtilityFunctions.setText((TextView) findViewById(R.id.airline_rank), mBoardStaffMember.airline_group_name);

        List<String> list = new ArrayList<>();
        // Roles are listed with the union title first, if it is non-empty, followed by any
        // committees.
        if (!TextUtils.isEmpty(mBoardStaffMember.union_title))
            list.add(mBoardStaffMember.union_title);
        if (mBoardStaffMember.userData != null && mBoardStaffMember.userData.committees != null)
            list.addAll(Arrays.asList(mBoardStaffMember.userData.committees));
        UtilityFunctions.addUserRoles(this, list, this);
        UtilityFunctions.loadUserPic(this, mUserImage, mBoardStaffMember.photo, mBoardStaffMember.user_id);

        // On one's own profile, contact fields still come from the member record, gated by the
        // is_show flags, but notes and job details come from the local user profile.
        if (mBoardStaffMember.user_id == AppPreference.getInstance(this).getUserId()) {
            JsonModels.UserProfile myUser = UserDetailsHelper.getInstance(this).getUserData();
            UtilityFunctions.setUserDetailsForVersion3(this, this, (mBoardStaffMember.is_show_personal_mobile == 1 ? mBoardStaffMember.mobile : null),
                    (mBoardStaffMember.is_show_home_phone == 1 ? mBoardStaffMember.phone : null),
                    (mBoardStaffMember.is_show_email == 1 ? mBoardStaffMember.email : null),
                    (mBoardStaffMember.is_show_work_email == 1 ? mBoardStaffMember.work_email : null),
                    myUser.notes);
            UtilityFunctions.setJobDetailsForVersion3(this, this, myUser.base,
                    myUser.fleet1, myUser.fleet2, myUser.hire_date, myUser.seniority_number,
                    "", UtilityFunctions.getRankName(this, myUser.position));
        } else {
            String rankName = "";
            // The position is a string, parsed for the rank lookup: "3" looks up rank 3, while an
            // empty or non-numeric value leaves the rank empty.
            if(!TextUtils.isEmpty(mBoardStaffMember.position)) {
                try {
                    rankName = UtilityFunctions.getRankName(this, Integer.parseInt(mBoardStaffMember.position));
                }catch(Exception exception) {
                    // unparsable position leaves the rank empty
                }
            }
            if(mBoardStaffMember.userData != null) {
                UtilityFunctions.setJobDetailsForVersion3(this, this, mBoardStaffMember.userData.base,
                        mBoardStaffMember.userData.fleet1, mBoardStaffMember.userData.fleet2, mBoardStaffMember.userData.hire_date,
                        mBoardStaffMember.userData.seniority_number, "", rankName);

                UtilityFunctions.setUserDetailsForVersion3(this, this, (mBoardStaffMember.is_show_personal_mobile == 1 ? mBoardStaffMember.mobile : null),
                        (mBoardStaffMember.is_show_home_phone == 1 ? mBoardStaffMember.phone : null),
                        (mBoardStaffMember.is_show_email == 1 ? mBoardStaffMember.email : null),
                        (mBoardStaffMember.is_show_work_email == 1 ? mBoardStaffMember.work_email : null),
                        mBoardStaffMember.notes);
            } else {

                // Without userData, -2 is passed for base and both fleets and empty strings for
                // the text fields; only the rank is kept.
                UtilityFunctions.setJobDetailsForVersion3(this, this, -2, -2 ,
                        -2, "" , "", "", rankName);

                UtilityFunctions.setUserDetailsForVersion3(this, this, (mBoardStaffMember.is_show_personal_mobile == 1 ? mBoardStaffMember.mobile : null),
                        (mBoardStaffMember.is_show_home_phone == 1 ? mBoardStaffMember.phone : null),
                        (mBoardStaffMember.is_show_email == 1 ? mBoardStaffMember.email : null),
                        (mBoardStaffMember.is_show_work_email == 1 ? mBoardStaffMember.work_email : null),
                        mBoardStaffMember.notes);

            }

        }
    }


    @Override
    protected void onStop() {
        // Notes are saved before super.onStop, and only when a member was loaded.
        if(mBoardStaffMember!=null) {
            if(mBoardStaffMember.user_id == AppPreference.getInstance(this).getUserId()) {
                // The user's own notes are written to the user table and also set on the object
                // getUserData returns.
                UserDetailsHelper.getInstance(this).updateNotes(mNotes.getText().toString(), AppPreference.getInstance(this).getUserId());
                UserDetailsHelper.getInstance(this).getUserData().notes = mNotes.getText().toString();
            }
            else {
                // Other members' notes are stored under the member's id and copied onto the
                // in-memory member.
                BoardAndStaffHelper.getInstance(this).updateNotes(mNotes.getText().toString() , mBoardStaffMember.id);
                mBoardStaffMember.notes = mNotes.getText().toString();
            }
        }
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super so the custom exit animation replaces the default one.
        overridePendingTransition(R.anim.stay, R.anim.top_to_bottom);
    }

    @Override
    public void onItemClick(View view, int position) {

        // Only the four string tags below act, and unknown tags are ignored. For one's own
        // profile, numbers and emails come from mUserProfile's contact fields; for others, from
        // the member record. "Home" uses contact_mobile_work for oneself but phone for others, and
        // "Mobile Personal" opens showActionDialog instead of the call dialog.
        if (view != null && view.getTag() != null) {
            switch ((String) view.getTag()) {

                case "Home":
                    String workPhone = mBoardStaffMember.phone;
                    showCallActionDialog(mBoardStaffMember.user_id == AppPreference.getInstance(this).getUserId() ? mUserProfile.contact_mobile_work : workPhone);
                    break;
                case "Email Personal":
                 String email = (mBoardStaffMember.user_id == AppPreference.getInstance(this).getUserId() ? mUserProfile.contact_email_private : mBoardStaffMember.email);
                    UtilityFunctions.sendMail(this, email, "");
                    break;
                case "Email Work":
                    String emailWork =(mBoardStaffMember.user_id == AppPreference.getInstance(this).getUserId() ? mUserProfile.contact_email_work : mBoardStaffMember.work_email);
                    UtilityFunctions.sendMail(this, emailWork, "");
                    break;
                case "Mobile Personal":
                    String mobile = (mBoardStaffMember.user_id == AppPreference.getInstance(this).getUserId() ? mUserProfile.contact_mobile_private : mBoardStaffMember.mobile);
                    showActionDialog(mobile);
                    break;
            }
        }

    }
}

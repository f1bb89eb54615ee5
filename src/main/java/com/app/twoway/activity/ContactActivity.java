package com.app.twoway.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.twoway.R;
import com.app.twoway.data.AppConstant;
import com.app.twoway.database.baseFleet.BaseAndFleetHelper;
import com.app.twoway.database.committees.CommitteesHelper;
import com.app.twoway.database.contacts.ContactsHelper;
import com.app.twoway.listener.OnItemClickRecyclerView;
import com.app.twoway.object.CommitteesJsonModel;
import com.app.twoway.object.ContactsJsonModel;
import com.app.twoway.object.JsonModels;
import com.app.twoway.util.SortedListHashMap;
import com.app.twoway.util.UtilityFunctions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Profile screen of one contact, found by "user_id" in the "data" bundle: name, picture, roles,
 * contact and job details, and notes kept on the device. Tapping a phone row offers a call (or an
 * SMS for the mobile), tapping an email row writes a mail. When opened from a committee, the
 * bundle also names the committee member ("key_id") and the committee ("committees" type 0
 * general or 1 special, and "position" in that list); the member's committee position is then
 * shown among the roles, and the member's own name and picture are used if the contact is not
 * stored.
 */
public class ContactActivity extends BaseActivity implements View.OnClickListener, AppConstant, OnItemClickRecyclerView {

    private ContactsJsonModel.Contact mContact;
    private String mPhoto;
    private EditText mNotes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        restartActivity();
        setContentView(R.layout.activity_profile_v3);
        initToolbar();
        findViewById(R.id.imageview_add_to_contacts).setVisibility(View.GONE);
        findViewById(R.id.user_profile_image).setOnClickListener(this);
        mNotes = (EditText) findViewById(R.id.notes);
        updateUser();
    }

    private void updateUser() {
        Bundle bundle = getIntent().getBundleExtra("data");
        if (bundle == null) return;
        int userId = bundle.getInt("user_id", 0);
        ContactsHelper helper = ContactsHelper.getInstance(this);
        mContact = helper.getContactDetails(userId);
        if (mContact == null) {
            helper.getContactDetailsFromDb(userId);
            mContact = helper.getContactDetails(userId);
        }
        CommitteesJsonModel.CommitteeMember member = getCommitteeMember(bundle);
        if (mContact == null && member == null) return;

        List<String> roles = new ArrayList<>();
        if (member != null && !TextUtils.isEmpty(member.position)) {
            roles.add(member.position);
        }
        if (mContact == null) {
            mPhoto = member.photo;
            UtilityFunctions.setText((TextView) findViewById(R.id.user_display_name), member.name);
            UtilityFunctions.addUserRoles(this, roles, this);
            UtilityFunctions.loadUserPic(this, (ImageView) findViewById(R.id.user_profile_image), member.photo, member.user_id);
            return;
        }

        mPhoto = mContact.photo;
        UtilityFunctions.setText((TextView) findViewById(R.id.user_display_name), mContact.display_name);
        JsonModels.BaseAndFleetObj group = BaseAndFleetHelper.getInstance(this).getmGroupList().getByKey(mContact.airline_group_id);
        UtilityFunctions.setText((TextView) findViewById(R.id.airline_rank), group != null ? group.name : "");

        if (!TextUtils.isEmpty(mContact.union_title)) {
            roles.add(mContact.union_title);
        }
        if (mContact.committees != null) {
            roles.addAll(Arrays.asList(mContact.committees));
        }
        UtilityFunctions.addUserRoles(this, roles, this);
        UtilityFunctions.loadUserPic(this, (ImageView) findViewById(R.id.user_profile_image), mContact.photo, mContact.user_id);

        // The work mobile is shown as the "Home" row, the private one as "Mobile Personal".
        UtilityFunctions.setUserDetailsForVersion3(this, this, mContact.contact_mobile_private,
                mContact.contact_mobile_work, mContact.contact_email_private, mContact.contact_email_work,
                mContact.notes);
        UtilityFunctions.setJobDetailsForVersion3(this, this, mContact.base, mContact.fleet1, mContact.fleet2,
                mContact.hire_date, mContact.seniority_number, mContact.code,
                UtilityFunctions.getRankName(this, mContact.position));
    }

    /**
     * The committee member named by "key_id" in the committee given by "committees" and "position",
     * or null when the screen was not opened from a committee.
     */
    private CommitteesJsonModel.CommitteeMember getCommitteeMember(Bundle bundle) {
        if (!bundle.containsKey("key_id")) return null;
        int memberId = bundle.getInt("key_id");
        int position = bundle.getInt("position", -1);
        CommitteesHelper helper = CommitteesHelper.getInstance(this);
        SortedListHashMap<Integer, CommitteesJsonModel.SpecialCommitteesObj> committees =
                bundle.getInt("committees") == 1 ? helper.getSpecialCommitteesData() : helper.getGeneralCommitteesData();
        if (position < 0 || position >= committees.size()) return null;
        CommitteesJsonModel.SpecialCommitteesObj committee = committees.get(position);
        if (committee.members == null || committee.members.updated == null) return null;
        for (CommitteesJsonModel.CommitteeMember member : committee.members.updated) {
            if (member.id == memberId) {
                return member;
            }
        }
        return null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_profile_image:
                Bundle bundle = new Bundle();
                bundle.putString("profilePhoto", "https://media.example/uploads/profile/" + mPhoto);
                switchActivityWithData(PhotoViewerActivity.class, bundle);
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Rows are told apart by their tag; rows without one (roles, job details) do nothing.
        if (mContact == null || view == null || view.getTag() == null) return;
        switch ((String) view.getTag()) {
            case "Home":
                showCallActionDialog(mContact.contact_mobile_work);
                break;
            case "Mobile Personal":
                showActionDialog(mContact.contact_mobile_private);
                break;
            case "Email Personal":
                UtilityFunctions.sendMail(this, mContact.contact_email_private, "");
                break;
            case "Email Work":
                UtilityFunctions.sendMail(this, mContact.contact_email_work, "");
                break;
        }
    }

    @Override
    protected void onStop() {
        // Notes are kept on the device only, in the stored contact and in the one in memory.
        if (mContact != null) {
            ContactsHelper.getInstance(this).updateNotes(mNotes.getText().toString(), mContact.user_id);
            mContact.notes = mNotes.getText().toString();
        }
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.stay, R.anim.top_to_bottom);
    }
}

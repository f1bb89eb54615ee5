/*
 * Shows contacts in a pager whose page is picked on a separate selection screen instead of tabs.
 * Tapping the selection label launches ContactSelectionActivity with request code 1245 and the
 * expanded group positions, and onActivityResult reads back a page index, a display name, a
 * committee position and an updated expanded list, which changeSelectionForPager applies. A page
 * change fires onPageSelected, which calls updateData to push settings into that page's fragment.
 * When the pager already shows the requested page, updateData is called directly. Shortly after
 * creation a delayed call selects page 0 with the board label.
 */
package com.app.twoway.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.app.twoway.R;
import com.app.twoway.activity.BaseActivity;
import com.app.twoway.activity.ContactSelectionActivity;
import com.app.twoway.adapter.ContactsPagerAdapter;
import com.app.twoway.data.FirebaseAnalyticsConstant;
import com.app.twoway.data.NavListStringData;
import com.app.twoway.widget.SwipeControllViewPager;

import java.util.ArrayList;

@SuppressWarnings("deprecation")
public class ContactsFragmentV3 extends BaseFragment implements View.OnClickListener, FirebaseAnalyticsConstant {

    private SwipeControllViewPager pager;
    private TextView mSelectionTextView;
    private TextView mEmptyView;
    private LinearLayout mContactLayout;
    private ViewPager.OnPageChangeListener mPageChangeListener;
    /**
     * Committee position from the last selection, or -1 for none; updateData passes it to
     * CommitteeFragment pages.
     */
    private int mSelectedCommitteePosition;
    private ContactsPagerAdapter mContactsPagerAdapter;
    /**
     * Groups expanded on the selection screen; sent there on each launch and replaced by its
     * result so the expansion carries across round trips.
     */
    private ArrayList<Integer> mExpandGroupPositionList;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only results for request code 1245 started from onClick; the expanded list is
        // stored even when the selection type is missing (-1), but only a type of 0 or more moves
        // the pager.
        if (resultCode == Activity.RESULT_OK && requestCode == 1245 && data != null) {
            int selectionType = data.getIntExtra("Contact Selection Type", -1);
            String selectionName = data.getStringExtra("Contact Selection Type Name");
            int committeePosition = data.getIntExtra("Contact Committee Selection Position", -1);
            mExpandGroupPositionList = data.getIntegerArrayListExtra("Contact expand group Position");
            if (selectionType > -1) {
                changeSelectionForPager(selectionName, selectionType, committeePosition );
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        restartApp();
        Bundle eventBundle = new Bundle();
        eventBundle.putString("item_name", "CONTACTS SCREEN");
        eventAnalytic(eventBundle, "contacts_screen");
        return inflater.inflate(R.layout.fragment_contacts_v3, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initToolbar();

        String contactString = NavListStringData.getInstance(getActivity()).getContactString();
        setTitle(TextUtils.isEmpty(contactString) ? getString(R.string.contacts) : contactString);
        // Created before any click can happen, so the first launch of the selection screen sends
        // an empty list.
        mExpandGroupPositionList = new ArrayList<>();
        initViews();
        setViewPager();

        // Selects page 0 after 100 ms, with -1 meaning no committee; the getView check skips this
        // if the view was destroyed in the meantime.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                if (getView() != null)
                    changeSelectionForPager(getString(R.string.board), 0, -1 );
            }
        }, 100);
    }

    private void initViews() {
        mSelectionTextView = (TextView) findView(R.id.textview_contact_selection);
        mSelectionTextView.setOnClickListener(this);
        mEmptyView = (TextView) findView(R.id.no_contact_view);
        mContactLayout = (LinearLayout) findView(R.id.layout_contact);
    }

    private void setViewPager() {
        if (((BaseActivity) getActivity()).isContactsLoaded(getResources().getString(R.string.loading_contacts_dialog))) {
            mContactLayout.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
            mContactsPagerAdapter = new ContactsPagerAdapter(getChildFragmentManager());
            pager = (SwipeControllViewPager) findView(R.id.pager);
            // Keeps one page on each side of the current one alive.
            pager.setOffscreenPageLimit(1);
            pager.setAdapter(mContactsPagerAdapter);
            pager.setPagingEnabled(false);

            // Only onPageSelected does work, filling the newly shown page through updateData.
            mPageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int state) {

                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    updateData(position);
                }
            };
            pager.addOnPageChangeListener(mPageChangeListener);
        } else {
            mEmptyView.setVisibility(View.VISIBLE);
            mContactLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.textview_contact_selection:
                Bundle expandBundle = new Bundle();
                expandBundle.putIntegerArrayList("Contact expand group Position", mExpandGroupPositionList);
                // The choice comes back in onActivityResult under the same code, 1245.
                switchActivityForResultWithData(ContactSelectionActivity.class, expandBundle, 1245);
                break;
            default:
                break;
        }
    }

    @Override
    public void updatedFragment(String navTitle) {

    }

    private void updateData(int position) {
        if (pager != null && pager.getAdapter() != null) {
            // instantiateItem hands back the adapter's fragment for this position, which is then
            // configured according to its type.
            Fragment fragment = (Fragment) pager.getAdapter().instantiateItem(pager, position);
            if (fragment instanceof BoardStaffFragment) {
                // True only for position 1: position 0 gives false, 1 gives true, and any other
                // position that reaches here gives false.
                boolean isBiCode = position != 0 && position == 1;
                ((BoardStaffFragment) fragment).setData(isBiCode);
            } else if (fragment instanceof CommitteeFragment) {
                // Position 2 maps to committee type 1 and any other committee page to type 0; for
                // example, position 3 gives 0.
                int committeeType = position == 2 ? 1 : 0;
                ((CommitteeFragment) fragment).setData(committeeType, mSelectedCommitteePosition);
            }
        }
    }

    private void changeSelectionForPager(String selectionName, int subPosition, int committeeSelectionPosition) {
        // The committee position and label are stored before the null check, so they are kept even
        // when there is no pager.
        mSelectedCommitteePosition = committeeSelectionPosition;
        mSelectionTextView.setText(selectionName);
        // The pager only exists once contacts have loaded
        if (pager == null) {
            return;
        }
        // ViewPager fires no onPageSelected when setCurrentItem targets the page already shown, so
        // the data is refreshed directly in that case.
        if (pager.getCurrentItem() == subPosition) {
            updateData(subPosition);
        } else {
            pager.setCurrentItem(subPosition);
        }
    }
}

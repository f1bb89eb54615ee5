package com.app.twoway.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.app.twoway.FlavorConstant;
import com.app.twoway.data.APP;
import com.app.twoway.data.AppConstant;
import com.app.twoway.data.NavigationConstant;
import com.app.twoway.fragments.BaseFragment;
import com.app.twoway.fragments.BoardStaffFragment;
import com.app.twoway.fragments.about.GeneralCommitteesPagerFragment;
import com.app.twoway.fragments.about.SpecialCommitteesPagerFragment;
import com.app.twoway.fragments.emergency.CheckListGroupPagerFragment;
import com.app.twoway.fragments.emergency.EmergencyPagerFragment;
import com.app.twoway.fragments.emergency.SampleStatementPagerFragment;
import com.app.twoway.object.EmergencyJsonModel;
import com.app.twoway.util.NavigationMenuUtils;

import java.util.ArrayList;

/**
 * Pager adapter providing either the contacts pages or the emergency pages,
 * depending on the navigation position it was created for.
 */
public class EmergencyPagerAdapter extends FragmentPagerAdapter implements NavigationConstant, AppConstant {

    private int mFragmentPosition;
    private ArrayList<EmergencyJsonModel.EmergencyNavItem> emergencyNavList;

    public EmergencyPagerAdapter(FragmentManager fm, int fragmentPosition) {
        super(fm);
        mFragmentPosition = fragmentPosition;
    }

    public void setEmergencyNavData(
            ArrayList<EmergencyJsonModel.EmergencyNavItem> emergencyNavItems) {
        this.emergencyNavList = emergencyNavItems;
    }

    @Override
    public Fragment getItem(int position) {
        BaseFragment fragment = null;
        if (mFragmentPosition == NavigationMenuUtils.FRAGMENT_CONTACTS
                && NavigationMenuUtils.FRAGMENT_CONTACTS_STATUS) {
            switch (position) {
                case 0:
                    if (FlavorConstant.CURRENT_APP != APP.IS_BALPA) {
                        fragment = new BoardStaffFragment();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isStaff", false);
                        fragment.setArguments(bundle);
                    } else {
                        fragment = new SpecialCommitteesPagerFragment();
                    }
                    break;

                case 1:
                    fragment = new BoardStaffFragment();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isStaff", true);
                    fragment.setArguments(bundle);
                    break;

                case 2:
                    if (FlavorConstant.CURRENT_APP != APP.IS_BALPA) {
                        fragment = new SpecialCommitteesPagerFragment();
                    } else {
                        fragment = new BoardStaffFragment();
                        Bundle bundleCommittees = new Bundle();
                        bundleCommittees.putBoolean("isStaff", false);
                        fragment.setArguments(bundleCommittees);
                    }
                    break;

                case 3:
                    fragment = new GeneralCommitteesPagerFragment();
                    break;
            }

        } else if (mFragmentPosition == NavigationMenuUtils.FRAGMENT_EMERGENCY
                && emergencyNavList != null) {

            switch (getTag(position)) {
                case "sample_statement":
                    fragment = new SampleStatementPagerFragment();
                    break;

                case "checklist":
                    fragment = new CheckListGroupPagerFragment();
                    break;

                case "contact":
                    fragment = new EmergencyPagerFragment();
                    break;
            }
        }
        return fragment;
    }

    private String getTag(int position) {

        return emergencyNavList.get(position).nav;
    }

    @Override
    public int getCount() {
        int size = 0;
        if (mFragmentPosition == NavigationMenuUtils.FRAGMENT_CONTACTS
                && NavigationMenuUtils.FRAGMENT_CONTACTS_STATUS) {
            size = 4;
        } else {
            if (emergencyNavList != null) {
                size = emergencyNavList.size();
            }
        }
        return size;
    }

    /**
     * Forces all pages to be recreated instead of reusing cached views.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}

package com.app.twoway.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.app.twoway.fragments.BoardStaffFragment;
import com.app.twoway.fragments.CommitteeFragment;

/**
 * The four pages of the contacts screen: 0 board, 1 staff, 2 special committees and 3 general
 * committees. The pages get their data from the contacts screen (setData) once shown, so they are
 * created empty here.
 */
public class ContactsPagerAdapter extends FragmentPagerAdapter {

    private static final int PAGE_COUNT = 4;

    public ContactsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
            case 1:
                return new BoardStaffFragment();
            default:
                return new CommitteeFragment();
        }
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }
}

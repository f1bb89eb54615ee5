/*
 * Shows a fragment whose screen is the inflated add layout with a toolbar titled "Add". It calls
 * the base class's restartApp before inflating, sets up the toolbar only once the host activity
 * exists, and ignores tag updates.
 */
package com.app.twoway.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.twoway.R;

public class AddFragment extends BaseFragment {


    public AddFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        restartApp();
        return inflater.inflate(R.layout.fragment_add, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initToolbar();
        setTitle("Add");
    }

    @Override
    public void updatedFragment(String tag) {

    }
}

/*
 * Shows the global search layout under a toolbar titled "Global Search"; the view is inflated in
 * onCreateView, and the toolbar is set up once the activity exists. The fragment keeps no state,
 * handles no input and ignores updatedFragment.
 */
package com.app.twoway.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.twoway.R;

public class GlobalSearchFragment extends BaseFragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        restartApp();
        View view = inflater.inflate(R.layout.fragment_global_search, container, false);
        return view;
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initToolbar();
        setTitle("Global Search");
    }

    @Override
    public void updatedFragment(String tag) {

    }
}

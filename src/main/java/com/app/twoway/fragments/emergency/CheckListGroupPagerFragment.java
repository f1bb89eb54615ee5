package com.app.twoway.fragments.emergency;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.twoway.R;
import com.app.twoway.activity.EventCheckListActivity;
import com.app.twoway.adapter.CheckListAdapter;
import com.app.twoway.database.emergency.EmergencyHelper;
import com.app.twoway.databinding.FragmentCheckListGroupPagerBinding;
import com.app.twoway.fragments.BaseFragment;
import com.app.twoway.fragments.CheckListWebViewFragment;
import com.app.twoway.listener.ItemClickListener;
import com.app.twoway.listener.OnDataLoadListener;
import com.app.twoway.object.EmergencyJsonModel;

import java.util.ArrayList;

/**
 * Checklist page of the emergency screen. Several checklist groups are listed, and a tapped group
 * opens in EventCheckListActivity. A single group is shown right on the page: a custom (type 2)
 * group as its web page, whose font size the emergency screen's font icon then changes, any
 * other group as its checklist. With no group the empty text shows.
 */
public class CheckListGroupPagerFragment extends BaseFragment implements OnDataLoadListener,
        ItemClickListener {

    private static final int TYPE_CUSTOM = 2;

    private FragmentCheckListGroupPagerBinding mBinding;
    private CheckListAdapter mAdapter;
    private EmergencyHelper mHelper;

    public CheckListGroupPagerFragment() {
        // empty constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        restartApp();
        mBinding = FragmentCheckListGroupPagerBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.noResultFound.setText(getString(R.string.no_data_found));
        mBinding.noResultFound.setVisibility(View.GONE);

        mAdapter = new CheckListAdapter(getActivity(), this);
        mBinding.rvCheckListGroup.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.rvCheckListGroup.setAdapter(mAdapter);

        mHelper = EmergencyHelper.getInstance(getActivity());
        // Answers at once with the tag "data_checklist_group".
        mHelper.loadEventCheckListGroup(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBinding = null;
    }

    @Override
    public void onDataLoaded(String tag) {
        if (mBinding == null || getActivity() == null || !"data_checklist_group".equals(tag)) {
            return;
        }
        ArrayList<EmergencyJsonModel.EventCheckListGroup> groups = mHelper.getCheckListData();
        boolean isCustomTypeCheckList = false;

        if (groups.size() == 0) {
            mBinding.noResultFound.setVisibility(View.VISIBLE);
            mBinding.rvCheckListGroup.setVisibility(View.GONE);
            mBinding.fragmentContainer.setVisibility(View.GONE);
        } else if (groups.size() == 1) {
            EmergencyJsonModel.EventCheckListGroup group = groups.get(0);
            isCustomTypeCheckList = group.type == TYPE_CUSTOM;
            BaseFragment fragment = isCustomTypeCheckList
                    ? CheckListWebViewFragment.newInstance(group.id)
                    : EventListPagerFragment.newInstance(group.id);
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, fragment)
                    .commitAllowingStateLoss();
            mBinding.noResultFound.setVisibility(View.GONE);
            mBinding.rvCheckListGroup.setVisibility(View.GONE);
            mBinding.fragmentContainer.setVisibility(View.VISIBLE);
        } else {
            mAdapter.onDataChanged(groups);
            mAdapter.notifyDataSetChanged();
            mBinding.noResultFound.setVisibility(View.GONE);
            mBinding.rvCheckListGroup.setVisibility(View.VISIBLE);
            mBinding.fragmentContainer.setVisibility(View.GONE);
        }

        // The emergency screen shows its font icon for this page only while a web page is shown.
        if (getParentFragment() instanceof BaseFragment) {
            ((BaseFragment) getParentFragment()).updateEmergencyFragment(isCustomTypeCheckList);
        }
    }

    @Override
    public void onItemClick(View view, int position, Object object) {
        EmergencyJsonModel.EventCheckListGroup group = (EmergencyJsonModel.EventCheckListGroup) object;
        Bundle bundle = new Bundle();
        bundle.putInt("group_id", group.id);
        bundle.putInt("type", group.type);
        // The list shows the group's title, so the checklist screen carries it as its title.
        bundle.putString("name", group.title);
        switchActivityWithData(EventCheckListActivity.class, bundle);
    }

    /**
     * Passes the font icon's position on to the web page shown on this page, if any.
     */
    @Override
    public void reSizeWebViewFragment(int deviceheight, int contentHeight) {
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).reSizeWebViewFragment(deviceheight, contentHeight);
        }
    }

    @Override
    public void updatedFragment(String value) {

    }
}

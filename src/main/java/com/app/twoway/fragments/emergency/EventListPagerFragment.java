/*
 * Shows the checklist of one group. newInstance puts the group id into the arguments and onCreate
 * reads it back. onViewCreated builds the adapter with this fragment as its click listener and
 * asks EmergencyHelper to load that group's list. The list arrives through the two-argument
 * onDataLoaded and goes to showList, which feeds the adapter and switches between the list and the
 * empty text. A tap reaches onItemClick, which updates the helper and redisplays the helper's
 * current list.
 */
package com.app.twoway.fragments.emergency;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.twoway.R;
import com.app.twoway.adapter.EmergencyEventsListAdapter;
import com.app.twoway.database.emergency.EmergencyHelper;
import com.app.twoway.databinding.FragmentEventListPagerBinding;
import com.app.twoway.fragments.BaseFragment;
import com.app.twoway.listener.ItemClickListener;
import com.app.twoway.listener.OnDataLoadListener;
import com.app.twoway.object.EmergencyJsonModel;

import java.util.ArrayList;

/**
 * The checklist of one emergency group. Ticking an item stores it and moves it below the items
 * still to do; a group with no items shows the empty text.
 */
public class EventListPagerFragment extends BaseFragment implements OnDataLoadListener,
        ItemClickListener {
    /**
     * Argument key shared by newInstance and onCreate.
     */
    private static final String GROUP_ID = "group_id";
    private int groupId;
    private FragmentEventListPagerBinding mBinding;
    private TextView mEmptyView;
    private EmergencyEventsListAdapter mAdapter;
    private EmergencyHelper mHelper;

    public EventListPagerFragment() {
        // empty constructor
    }

    /**
     * The group id travels in the arguments, so it survives the fragment being recreated.
     */
    public static EventListPagerFragment newInstance(int groupId) {
        EventListPagerFragment fragment = new EventListPagerFragment();
        Bundle args = new Bundle();
        args.putInt(GROUP_ID, groupId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, as with the public constructor, groupId stays 0 and group 0 is
        // loaded.
        if (getArguments() != null) {
            groupId = getArguments().getInt(GROUP_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        restartApp();
        mBinding = FragmentEventListPagerBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Looked up by id rather than through the binding; it stays hidden until a load turns out
        // empty.
        mEmptyView = (TextView) view.findViewById(R.id.no_result_found);
        mEmptyView.setText(getString(R.string.no_data_found));
        mEmptyView.setVisibility(View.GONE);

        // Passing this makes the adapter's item taps arrive in onItemClick.
        mAdapter = new EmergencyEventsListAdapter(getActivity(), this);
        mBinding.list.setAdapter(mAdapter);

        mHelper = EmergencyHelper.getInstance(getActivity());
        // The items arrive through the two-argument onDataLoaded.
        mHelper.loadCheckList(groupId, this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBinding = null;
    }

    /**
     * Unused here: the checklist comes only through the two-argument overload.
     */
    @Override
    public void onDataLoaded(String dataType) {

    }

    @Override
    public void onDataLoaded(String dataType, Object data) {
        // Ignores a delivery that lands after the view is gone or the fragment is detached.
        if (mBinding == null || getActivity() == null) {
            return;
        }
        // A null data passes the cast and reaches showList, which treats it as empty.
        ArrayList<EmergencyJsonModel.EventCheckList> list = (ArrayList<EmergencyJsonModel.EventCheckList>) data;
        showList(list);
    }

    private void showList(ArrayList<EmergencyJsonModel.EventCheckList> list) {
        // The adapter gets the new list before notifyDataSetChanged, so the redraw uses it.
        mAdapter.onDataChanged(list);
        mAdapter.notifyDataSetChanged();
        // Null or size 0 counts as empty: 0 items show the empty text and hide the list, while 3
        // items do the reverse.
        boolean isEmpty = list == null || list.size() == 0;
        mEmptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        mBinding.list.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    /**
     * The check box of the item at this position changed: its state is stored and the list is
     * sorted again.
     */
    @Override
    public void onItemClick(View view, int position, Object object) {
        // Passes the adapter position as is, so it relies on the helper's list being in the order
        // the adapter shows.
        mHelper.checkEventList(position);
        // Re-reads the whole list from the helper instead of changing the adapter's copy, so the
        // shown order follows the stored state.
        showList(mHelper.getEventCheckList());
    }

    @Override
    public void updatedFragment(String value) {

    }
}

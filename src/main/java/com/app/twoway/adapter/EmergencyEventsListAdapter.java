/*
 * Shows an emergency event checklist through a BaseAdapter. Each row has a title, description,
 * checkbox, an optional "N checked items" header and a collapsible description area. Check changes
 * are passed to the ItemClickListener with the row's position and event. Expand state is kept here
 * as a set of event ids, so it survives rows being re-created. onDataChanged only swaps the list
 * reference, so the caller must call notifyDataSetChanged for the rows to update.
 */
package com.app.twoway.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.twoway.R;
import com.app.twoway.listener.ItemClickListener;
import com.app.twoway.object.EmergencyJsonModel;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public class EmergencyEventsListAdapter extends BaseAdapter {
    /**
     * Ids of expanded events; keying by id rather than position keeps the state tied to its event
     * if the list order changes.
     */
    private LinkedHashSet<Integer> mLinkedHashSet;
    private LayoutInflater mInflater;
    private ItemClickListener listener;
    private Context mContext;
    private Resources mResources;
    private ArrayList<EmergencyJsonModel.EventCheckList> mEventsCheckList;

    public EmergencyEventsListAdapter(Context context, ItemClickListener listener) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        this.listener = listener;
        mResources = mContext.getResources();
        mLinkedHashSet = new LinkedHashSet<>();
    }

    public void onDataChanged(ArrayList<EmergencyJsonModel.EventCheckList> mEventsCheckList) {
        this.mEventsCheckList = mEventsCheckList;
    }

    @Override
    public int getCount() {
        // A null list, as before the first onDataChanged, counts as empty, so the list asks for no
        // items then.
        return mEventsCheckList != null ? mEventsCheckList.size() : 0;
    }

    @Override
    public EmergencyJsonModel.EventCheckList getItem(int i) {
        return mEventsCheckList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids are not stable across list changes.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call and the recycled view argument is not reused, so
        // each row gets a fresh ViewHolder.
        view = mInflater.inflate(R.layout.item_emergency_eventlist_v3, null);
        final ViewHolder viewHolder = new ViewHolder(((TextView) view.findViewById(R.id.event_name)), ((ImageView) view.findViewById(R.id.event_dropdown_img_view)), ((TextView) view.findViewById(R.id.event_description)),
                ((CheckBox) view.findViewById(R.id.event_check_box)), view.findViewById(R.id.dropdown_view), ((LinearLayout) view.findViewById(R.id.linear_layout)), ((TextView) view.findViewById(R.id.textview_checked_count)),
                ((TextView) view.findViewById(R.id.checked_item_name)));
        view.setTag(viewHolder);
        final EmergencyJsonModel.EventCheckList event = getItem(position);
        // The listener is removed before setChecked, so restoring the stored state doesn't report
        // a check change to the listener.
        viewHolder.checkBox.setOnCheckedChangeListener(null);
        viewHolder.name.setText(event.title);
        viewHolder.description.setText(event.description);
        viewHolder.checkBox.setChecked(event.isChecked);

        if (event.isHeaderVisible) {
            // The header counts checked events across the whole list, and only counts above 1 use
            // the plural. For example, 3 gets R.string.items, while 0 and 1 get R.string.item.
            int checkCount = getCheckedCount();
            String resources = checkCount > 1 ? mResources.getString(R.string.items) : mResources.getString(R.string.item);
            viewHolder.checkCount.setVisibility(View.VISIBLE);
            viewHolder.checkCount.setText(checkCount + " " + mResources.getString(R.string.checked) + " " + resources);
        } else
            viewHolder.checkCount.setVisibility(View.GONE);

        if (event.isChecked) {
            viewHolder.checkItemName.setVisibility(View.VISIBLE);
            viewHolder.checkItemName.setText(event.message);
        } else {
            viewHolder.checkItemName.setVisibility(View.GONE);
        }

        viewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The adapter does not write isChecked itself; the next getView shows whatever
                // value the event holds at that time.
                if (listener != null)
                    listener.onItemClick(buttonView, position, mEventsCheckList.get(position));
            }
        });
        // The tag lets the ViewHolder's click handler find the event for this row.
        viewHolder.linearLayout.setTag(position);
        boolean isExpandable = mLinkedHashSet.contains(event.id);
        setDropDownVisibility(viewHolder, isExpandable);
        return view;
    }

    private int getCheckedCount() {
        int count = 0;
        int size = mEventsCheckList.size();
        for (int i = 0; i < size; i++) {
            EmergencyJsonModel.EventCheckList checkList = mEventsCheckList.get(i);
            if (checkList.isChecked)
                count++;
        }
        return count;
    }

    private void setDropDownVisibility(ViewHolder holder, boolean isExpandable) {
        // Expanded rows show the dropdown area with the up arrow; collapsed rows hide it and show
        // the down arrow.
        holder.view.setVisibility(isExpandable ? View.VISIBLE : View.GONE);
        holder.dropdown.setImageResource(isExpandable ? R.drawable.ic_checklist_dropup_v3 : R.drawable.ic_checklist_dropdown_v3);
    }

    private class ViewHolder implements View.OnClickListener {
        final TextView name;
        final ImageView dropdown;
        final TextView description;
        final CheckBox checkBox;
        final View view;
        final TextView checkItemName;
        final TextView checkCount;
        final LinearLayout linearLayout;

        private ViewHolder(TextView name, ImageView dropdown, TextView description, CheckBox checkBox, View view, LinearLayout linearLayout, TextView checkCount, TextView checkItemName) {
            this.checkBox = checkBox;
            this.name = name;
            this.dropdown = dropdown;
            this.checkCount = checkCount;
            this.description = description;
            this.view = view;
            this.linearLayout = linearLayout;
            this.checkItemName = checkItemName;
            linearLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Toggles the event's id in the set and updates only this row's views directly,
            // without refreshing the data set.
            int position = (int) v.getTag();
            int id = getItem(position).id;
            if (mLinkedHashSet.contains(id)) {
                mLinkedHashSet.remove(id);
                setDropDownVisibility(this, false);
            } else {
                mLinkedHashSet.add(id);
                setDropDownVisibility(this, true);
            }
        }
    }
}

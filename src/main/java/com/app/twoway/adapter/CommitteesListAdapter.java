/*
 * Adapts the committees held in a SortedListHashMap to list rows. onDataChanged takes the map's
 * values in list order and redraws. getView fills a reused row with the name, the address and the
 * member count. The list is empty until onDataChanged is first called, and row views are cached in
 * a ViewHolder kept on each row's tag.
 */
package com.app.twoway.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.twoway.R;
import com.app.twoway.object.CommitteesJsonModel.SpecialCommitteesObj;
import com.app.twoway.util.SortedListHashMap;
import com.app.twoway.util.UtilityFunctions;

import java.util.ArrayList;

/**
 * Lists the committees of one type (general or special) with their e-mail and member count. The
 * rows keep the helper's order, so a row's position is its index in the helper's list.
 */
public class CommitteesListAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    private ArrayList<SpecialCommitteesObj> mDataList;

    public CommitteesListAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mDataList = new ArrayList<>();
    }

    /**
     * Takes a copy of the committees, because the helper refills its map in the background.
     */
    public void onDataChanged(SortedListHashMap<Integer, SpecialCommitteesObj> committees) {
        // The list from getValues replaces the old rows in one step, so getCount and getView
        // always read the same list.
        mDataList = committees.getValues();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public SpecialCommitteesObj getItem(int i) {
        return mDataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view != null) {
            holder = (ViewHolder) view.getTag();
        } else {
            view = mInflater.inflate(R.layout.item_committees_group, viewGroup, false);
            TextView name = (TextView) view.findViewById(R.id.name);
            TextView email = (TextView) view.findViewById(R.id.email);
            TextView members = (TextView) view.findViewById(R.id.members_textview);
            holder = new ViewHolder(name, email, members);
            view.setTag(holder);
        }
        SpecialCommitteesObj committee = mDataList.get(i);
        holder.name.setText(committee.name);
        // An empty address hides the line.
        UtilityFunctions.setText(holder.email, committee.email);
        // Counts the "updated" members; a committee with no members object or no updated list
        // counts 0.
        int memberCount = committee.members != null && committee.members.updated != null
                ? committee.members.updated.size() : 0;
        // The label is the count, a space and the members string, so 3 members give "3 " followed
        // by that string.
        holder.members.setText(memberCount + " " + mContext.getString(R.string.members));
        return view;
    }

    /**
     * Caches the three text views of a row so a reused row needs no lookups.
     */
    private static class ViewHolder {
        final TextView name;
        final TextView email;
        final TextView members;

        private ViewHolder(TextView name, TextView email, TextView members) {
            this.name = name;
            this.email = email;
            this.members = members;
        }
    }
}

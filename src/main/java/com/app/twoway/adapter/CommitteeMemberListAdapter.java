/*
 * Adapts a list of committee members to list rows, reusing row views as the list scrolls. The list
 * is copied both in the constructor and in onDataChanged, so the rows change only through
 * onDataChanged, which also redraws. A null list gives no rows. Each row's views are looked up
 * once and kept in a ViewHolder on the row's tag.
 */
package com.app.twoway.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.twoway.R;
import com.app.twoway.object.CommitteesJsonModel.CommitteeMember;
import com.app.twoway.util.UtilityFunctions;

import java.util.ArrayList;

/**
 * Lists the members of one committee in the order given (the helper reads them by ranking), with
 * the photo, name, position in the committee and responsibility.
 */
public class CommitteeMemberListAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    private ArrayList<CommitteeMember> mDataList;

    /**
     * @param committeeType 0 : General Committee , 1 : Special Committee; the rows look the same
     */
    public CommitteeMemberListAdapter(Context context, ArrayList<CommitteeMember> members, int committeeType) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        // Copied, so later edits to the caller's list do not reach the rows until onDataChanged is
        // called.
        mDataList = members != null ? new ArrayList<>(members) : new ArrayList<CommitteeMember>();
    }

    public void onDataChanged(ArrayList<CommitteeMember> members) {
        mDataList = members != null ? new ArrayList<>(members) : new ArrayList<CommitteeMember>();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public CommitteeMember getItem(int i) {
        return mDataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so ids are not stable across onDataChanged.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A reused row already carries its holder in its tag; only a fresh inflate looks the views
        // up.
        if (view != null) {
            holder = (ViewHolder) view.getTag();
        } else {
            view = mInflater.inflate(R.layout.item_committee_member_v3, viewGroup, false);
            ImageView image = (ImageView) view.findViewById(R.id.member_image);
            TextView name = (TextView) view.findViewById(R.id.name);
            TextView position = (TextView) view.findViewById(R.id.airline_rank);
            TextView responsibility = (TextView) view.findViewById(R.id.responsibility);
            holder = new ViewHolder(image, name, position, responsibility);
            view.setTag(holder);
        }
        CommitteeMember member = mDataList.get(i);
        // Both the photo and the user id go to the loader; because views are reused, the image is
        // set again for every row.
        UtilityFunctions.loadUserPic(mContext, holder.image, member.photo, member.user_id);
        holder.name.setText(member.name);
        // Empty texts hide their lines; views are recycled, so both cases are set.
        UtilityFunctions.setText(holder.position, member.position);
        UtilityFunctions.setText(holder.responsibility, member.responsibility);
        return view;
    }

    /**
     * Holds a row's views so getView skips findViewById when a row is reused.
     */
    private static class ViewHolder {
        final ImageView image;
        final TextView name;
        final TextView position;
        final TextView responsibility;

        private ViewHolder(ImageView image, TextView name, TextView position, TextView responsibility) {
            this.image = image;
            this.name = name;
            this.position = position;
            this.responsibility = responsibility;
        }
    }
}

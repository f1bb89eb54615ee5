/*
 * Feeds a filter list from the rank or group table of BaseAndFleetHelper, picked once in the
 * constructor by type, with one row per entry showing its name. The check image is not kept in the
 * adapter: every getView reads MembersFragment's static selection set for the type. A changed set
 * therefore shows only once the rows are drawn again, for example after notifyDataSetChanged.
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
import com.app.twoway.data.AppConstant;
import com.app.twoway.database.baseFleet.BaseAndFleetHelper;
import com.app.twoway.fragments.MembersFragment;
import com.app.twoway.object.JsonModels.BaseAndFleetObj;
import com.app.twoway.util.SortedListHashMap;

import java.util.HashSet;

/**
 * Lists the ranks or, for type 6, the groups of the members filter. A row is checked while its id
 * is in the matching selection set that MembersFragment shares with these screens.
 */
public class RankAdapter extends BaseAdapter implements AppConstant {

    /**
     * Type of the group list; any other type lists the ranks.
     */
    public static final int TYPE_GROUP = 6;

    private LayoutInflater mInflater;
    private int mType;
    private SortedListHashMap<Integer, BaseAndFleetObj> mList;

    public RankAdapter(Context context, int type) {
        mInflater = LayoutInflater.from(context);
        mType = type;
        // Only type 6 reads the group table; every other value, valid or not, reads the rank
        // table.
        mList = type == TYPE_GROUP ? BaseAndFleetHelper.getInstance(context).getmGroupList()
                : BaseAndFleetHelper.getInstance(context).getmRankList();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public BaseAndFleetObj getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position, not the entry's id, so an entry's row id changes when the
        // table changes order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflating with a null parent drops the layout's root layout parameters, so the
            // list's default row parameters apply.
            convertView = mInflater.inflate(R.layout.item_category_layout, null);
            viewHolder = new ViewHolder();
            viewHolder.textView = (TextView) convertView.findViewById(R.id.textview_screen_name);
            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.image_view);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        BaseAndFleetObj item = getItem(position);
        viewHolder.textView.setText(item.name);
        HashSet<Integer> selection = mType == TYPE_GROUP ? MembersFragment.mGroupIdHashSet : MembersFragment.mRankIdHashSet;
        // A null set counts as nothing selected. Visibility is set both ways because a recycled
        // row keeps the check of the entry it showed before.
        viewHolder.imageView.setVisibility(selection != null && selection.contains(item.id) ? View.VISIBLE : View.GONE);
        return convertView;
    }

    private static class ViewHolder {
        TextView textView;
        ImageView imageView;
    }
}

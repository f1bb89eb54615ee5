/*
 * Adapts destination areas from a SortedListHashMap to list rows. onDataSetChanged replaces the
 * rows with the map's values and redraws. getView works out each row's destination count and
 * latest update time from the area's updated destinations and loads the area image with the app's
 * list display options. Views are looked up once per inflated row and kept in a ViewHolder on its
 * tag.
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
import com.app.twoway.TwoWayApp;
import com.app.twoway.object.DestinationJsonModel;
import com.app.twoway.util.SortedListHashMap;
import com.app.twoway.util.TimeUtils;
import com.app.twoway.util.UtilityFunctions;

import java.util.ArrayList;

/**
 * Lists the destination areas (continents) in the helper's order, each with its image, its number
 * of destinations and when it or one of its destinations was last updated.
 */
public class ContinentListAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private ArrayList<DestinationJsonModel.DestinationGroup> mListData;

    public ContinentListAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        mListData = new ArrayList<>();
    }

    /**
     * Replaces the rows with the areas of the map, in its list order.
     */
    public void onDataSetChanged(SortedListHashMap<Integer, DestinationJsonModel.DestinationGroup> areaList) {
        // A null map clears the list instead of keeping the old rows.
        mListData = areaList != null ? areaList.getValues() : new ArrayList<DestinationJsonModel.DestinationGroup>();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mListData.size();
    }

    @Override
    public DestinationJsonModel.DestinationGroup getItem(int position) {
        return mListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_continent_list_adapter, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        DestinationJsonModel.DestinationGroup area = mListData.get(position);
        holder.name.setText(area.name);

        // The newest of the area's own time and its destinations' times is shown.
        int count = 0;
        // Starts from the area's own time, so an area with no destinations shows that time and a
        // count of 0.
        long updatedOn = area.updated_on;
        if (area.destination != null && area.destination.updated != null) {
            count = area.destination.updated.size();
            for (DestinationJsonModel.DestinationObj destination : area.destination.updated) {
                // Example: an area time of 100 with destinations at 150 and 120 gives 150, with a
                // count of 2.
                if (destination.updated_on > updatedOn) {
                    updatedOn = destination.updated_on;
                }
            }
        }
        // The singular string is used only for exactly one destination; 0 and 2 both use the
        // plural.
        holder.count.setText(count + " " + mContext.getString(count == 1 ? R.string.destination : R.string.destinations));
        // The newest time, not the area's own, goes to TimeUtils together with the resources used
        // for its wording.
        holder.updatedDate.setText(TimeUtils.getRemainingTime(mContext.getResources(), updatedOn));
        // The area's image name is joined to the fixed destination upload path and loaded with the
        // shared list display options.
        UtilityFunctions.displayImage(holder.image, "https://files.backend.example/uploads/destination/",
                area.image_name, TwoWayApp.getListDisplayOption());
        return convertView;
    }

    private static class ViewHolder {
        final TextView name;
        final TextView count;
        final TextView updatedDate;
        final ImageView image;

        /**
         * Looks up the four views once, when the row is inflated.
         */
        ViewHolder(View view) {
            name = (TextView) view.findViewById(R.id.continent_name);
            count = (TextView) view.findViewById(R.id.destination_count);
            updatedDate = (TextView) view.findViewById(R.id.destination_updated_date);
            image = (ImageView) view.findViewById(R.id.image_view_destination);
        }
    }
}

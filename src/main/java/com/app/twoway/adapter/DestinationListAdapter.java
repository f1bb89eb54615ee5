/*
 * Keeps two lists: every destination given, and the filtered rows on screen. onDataSetChanged
 * replaces both and applies any saved search again. The Filter, built once in getFilter, matches
 * against the full list in performFiltering. Its publishResults swaps in the rows, saves the query
 * and reports whether the result is empty. reset clears the query and restores every row, and
 * areas can be flattened in map order before the same path runs.
 */
package com.app.twoway.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.app.twoway.R;
import com.app.twoway.activity.DestinationActivity;
import com.app.twoway.fragments.DestinationFragment;
import com.app.twoway.object.DestinationJsonModel;
import com.app.twoway.util.SortedListHashMap;
import com.app.twoway.util.TimeUtils;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Flat, searchable list of destinations. The search matches the airport code, name and city and
 * the hotel name, ignoring case. Every filter result is reported to the owning screen, the
 * activity when isFromActivity is true and the fragment otherwise, so an empty result shows its
 * no-result text.
 */
public class DestinationListAdapter extends BaseAdapter implements Filterable {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Used only when mIsFromActivity is false.
     */
    private DestinationFragment mDestinationFragment;
    /**
     * Used only when mIsFromActivity is true.
     */
    private DestinationActivity mDestinationActivity;
    private boolean mIsFromActivity;
    /**
     * Every destination given; the search always runs over this list.
     */
    private ArrayList<DestinationJsonModel.DestinationObj> mAllList;
    /**
     * The rows on screen.
     */
    private ArrayList<DestinationJsonModel.DestinationObj> mFilterList;
    /**
     * The last query published, trimmed; empty means no search. It is set only in publishResults
     * and cleared in reset.
     */
    private String mSearchText = "";
    /**
     * Created on the first getFilter call and reused, so every query goes through one Filter.
     */
    private Filter mFilter;

    public DestinationListAdapter(Context context, DestinationFragment destinationFragment,
                                  DestinationActivity destinationActivity, boolean isFromActivity) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        mDestinationFragment = destinationFragment;
        mDestinationActivity = destinationActivity;
        mIsFromActivity = isFromActivity;
        mAllList = new ArrayList<>();
        mFilterList = new ArrayList<>();
    }

    /**
     * Shows the destinations of every area, area by area in the map's order.
     */
    public void onDataSetChanged(SortedListHashMap<Integer, DestinationJsonModel.DestinationGroup> areaList) {
        // Example: area A with 2 updated destinations and area B with 3 give 5 rows, A's first.
        // Areas with no destination or no updated list add nothing.
        ArrayList<DestinationJsonModel.DestinationObj> list = new ArrayList<>();
        if (areaList != null) {
            for (DestinationJsonModel.DestinationGroup area : areaList.getValues()) {
                if (area.destination != null && area.destination.updated != null) {
                    list.addAll(area.destination.updated);
                }
            }
        }
        onDataSetChanged(list);
    }

    /**
     * Shows the given destinations. A search in progress is applied again to the new list.
     */
    public void onDataSetChanged(ArrayList<DestinationJsonModel.DestinationObj> destinations) {
        // The input is copied, and the shown list is a second copy, so filtering never changes the
        // full list.
        mAllList = destinations != null ? new ArrayList<>(destinations) : new ArrayList<DestinationJsonModel.DestinationObj>();
        mFilterList = new ArrayList<>(mAllList);
        // Every destination is shown at once; when a search is saved, the filter then narrows the
        // rows once it publishes.
        notifyDataSetChanged();
        if (!TextUtils.isEmpty(mSearchText)) {
            // The saved query is run again, so new data keeps the user's search.
            getFilter().filter(mSearchText);
        }
    }

    /**
     * Drops the search and shows every destination again.
     */
    public void reset() {
        mSearchText = "";
        mFilterList = new ArrayList<>(mAllList);
        notifyDataSetChanged();
        // Tells the owning screen to hide its no-result text, since all rows are back.
        setNoResultFoundVisibility(false);
    }

    @Override
    public int getCount() {
        return mFilterList.size();
    }

    @Override
    public DestinationJsonModel.DestinationObj getItem(int position) {
        return mFilterList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_destination_list_layout, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        DestinationJsonModel.DestinationObj destination = mFilterList.get(position);
        setText(holder.airportCode, destination.airport_code);
        // "Name, City" when both are known, otherwise whichever one is.
        String airportName = destination.airport_name;
        // Example: name "Main" and city "Town" give "Main, Town"; a city alone gives "Town"; with
        // neither, the line is hidden.
        if (!TextUtils.isEmpty(destination.airport_city)) {
            airportName = TextUtils.isEmpty(airportName) ? destination.airport_city : airportName + ", " + destination.airport_city;
        }
        setText(holder.airportName, airportName);
        setText(holder.hotelName, destination.hotel_name);
        setText(holder.hotelAddress, destination.hotel_address);
        // The update time is always shown, unlike the other lines.
        holder.updatedDate.setText(TimeUtils.getRemainingTime(mContext.getResources(), destination.updated_on));
        return convertView;
    }

    /**
     * Empty text hides the view; visibility is set both ways because rows are reused.
     */
    private void setText(TextView textView, String text) {
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(text);
            textView.setVisibility(View.VISIBLE);
        }
    }

    private void setNoResultFoundVisibility(boolean isNoResult) {
        // Only the reference that matches the flag is used; the other may be absent.
        if (mIsFromActivity) {
            mDestinationActivity.setNoResultFoundVisibility(isNoResult);
        } else {
            mDestinationFragment.setNoResultFoundVisibility(isNoResult);
        }
    }

    private static boolean contains(String value, String search) {
        // The caller lowercases the query with the same default locale, so the match ignores case;
        // null fields never match.
        return value != null && value.toLowerCase(Locale.getDefault()).contains(search);
    }

    @Override
    public Filter getFilter() {
        if (mFilter != null) {
            return mFilter;
        }
        mFilter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults results = new FilterResults();
                // Read into a local once, so the whole pass uses one list even if onDataSetChanged
                // replaces the field during background filtering.
                ArrayList<DestinationJsonModel.DestinationObj> allList = mAllList;
                ArrayList<DestinationJsonModel.DestinationObj> list = new ArrayList<>();
                // Example: " Abc " becomes "abc" and matches an airport code "ABC". A null or
                // blank query keeps every destination.
                String search = charSequence == null ? "" : charSequence.toString().trim().toLowerCase(Locale.getDefault());
                if (search.isEmpty()) {
                    list.addAll(allList);
                } else {
                    for (DestinationJsonModel.DestinationObj destination : allList) {
                        // The hotel address is shown in the row but is not searched.
                        if (contains(destination.airport_code, search)
                                || contains(destination.airport_name, search)
                                || contains(destination.airport_city, search)
                                || contains(destination.hotel_name, search)) {
                            list.add(destination);
                        }
                    }
                }
                results.values = list;
                results.count = list.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Saved trimmed but not lowercased; it is lowercased again whenever it is
                // reapplied.
                mSearchText = charSequence == null ? "" : charSequence.toString().trim();
                mFilterList = (ArrayList<DestinationJsonModel.DestinationObj>) filterResults.values;
                notifyDataSetChanged();
                // Reported on every result, so the no-result text follows each query.
                setNoResultFoundVisibility(mFilterList.isEmpty());
            }
        };
        return mFilter;
    }

    /**
     * Caches a row's five text views so a reused row needs no lookups.
     */
    private static class ViewHolder {
        final TextView airportCode;
        final TextView airportName;
        final TextView hotelName;
        final TextView hotelAddress;
        final TextView updatedDate;

        ViewHolder(View view) {
            airportCode = (TextView) view.findViewById(R.id.airport_code);
            airportName = (TextView) view.findViewById(R.id.airport_name);
            hotelName = (TextView) view.findViewById(R.id.hotel_name);
            hotelAddress = (TextView) view.findViewById(R.id.hotel_address);
            updatedDate = (TextView) view.findViewById(R.id.updated_date);
        }
    }
}

/*
 * Shows a searchable list of time zones. onCreate fills timeZones from the platform's time zone
 * IDs, keeping one zone per distinct label from TimeUtils.displayTimeZone, and sorts it by raw UTC
 * offset. Two adapters are built once: one over the full list and one over filteredTimeZones.
 * onQueryTextChange refills filteredTimeZones and switches the RecyclerView between the two
 * adapters. mFilteredAdapter holds the filteredTimeZones list object itself, so that list is
 * cleared and refilled in place and never replaced.
 */
package com.app.twoway.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.twoway.R;
import com.app.twoway.adapter.TimeZoneAdapter;
import com.app.twoway.util.TimeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;
import java.util.TimeZone;

public class TimeZoneActivity extends BaseActivity implements SearchView.OnQueryTextListener {
    private ArrayList<TwoWayTimeZone> timeZones;
    private RecyclerView mRecyclerView;
    private ArrayList<TwoWayTimeZone> filteredTimeZones;
    private TimeZoneAdapter mAdapter;
    private TimeZoneAdapter mFilteredAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        restartActivity();
        setContentView(R.layout.activity_choose_country);
        initToolbar();
        setTitle(getString(R.string.text_timezone));
        timeZones = new ArrayList<>();
        filteredTimeZones = new ArrayList<>();
        // Fills timeZones before either adapter is attached, so the first layout already shows
        // every row without a notify call.
        getTimeZones();
        mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TimeZoneAdapter(this, timeZones);
        // Starts empty and only gets rows once a non-empty query is typed.
        mFilteredAdapter = new TimeZoneAdapter(this, filteredTimeZones);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.search, menu);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search));
        searchView.setQueryHint(getString(R.string.abc_searchview_description_search));
        ((ImageView) searchView.findViewById(R.id.search_button)).setImageResource(R.drawable.ic_search_action);
        ((ImageView) searchView.findViewById(R.id.search_close_btn)).setImageResource(R.drawable.ic_cancel_search);
        TextView view = searchView.findViewById(R.id.search_src_text);
        view.setHintTextColor(ContextCompat.getColor(this, R.color.black_30_percent_opacity));
        view.setTextColor(ContextCompat.getColor(this, R.color.black_dark));
        view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_search_action, 0, 0, 0);
        view.setHint(getString(R.string.abc_searchview_description_search));
        // With this activity as listener, onQueryTextChange runs on each edit of the query text.
        searchView.setOnQueryTextListener(this);
        return super.onCreateOptionsMenu(menu);
    }


    /**
     * Walks every ID from getAvailableIDs and skips any ID whose label is already in displayNames.
     * The list therefore has one row per distinct label, and each row keeps the first ID met in
     * the platform's order.
     */
    private void getTimeZones() {
        String[] ids = TimeZone.getAvailableIDs();
        Set<String> displayNames = new HashSet<String>();
        for (int i = 0; i < ids.length; i++) {
            TimeZone timeZone = TimeZone.getTimeZone(ids[i]);
            String displayName =  TimeUtils.displayTimeZone(timeZone);
            if (!displayNames.contains(displayName)) {
                displayNames.add(displayName);
                timeZones.add(new TwoWayTimeZone(displayName, timeZone));
            }
        }
        // Collections.sort is stable, so zones with the same raw offset keep their insertion
        // order. getRawOffset ignores daylight saving time.
        Collections.sort(timeZones, new TimeZoneSort());
    }


    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Returns early if the activity is not set up yet or no zones were loaded.
        if (mAdapter == null || timeZones == null || timeZones.size() <= 0)
            return false;
        // A null or empty query puts the full list back.
        if (newText == null || newText.length() == 0) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerView.setAdapter(mAdapter);
        } else {
            // The list is cleared in place because mFilteredAdapter reads this same object.
            filteredTimeZones.clear();
            for (int i = 0; i < timeZones.size(); i++) {
                // Matches case-insensitively as a substring anywhere in the label. For example,
                // the query "Lon" matches any label containing "lon", "LON" or "Lon". toLowerCase
                // uses the default locale.
                if (timeZones.get(i).getDisplayName().toLowerCase().contains(newText.toLowerCase())) {
                    filteredTimeZones.add(timeZones.get(i));
                }
            }
            // Setting the adapter again makes the view bind the refilled rows; nothing else
            // notifies the adapter of the change.
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerView.setAdapter(mFilteredAdapter);
        }
        // Returning false leaves the SearchView's default handling in place.
        return false;
    }

    /**
     * Pairs a shown label with its TimeZone. Because the class is not static, each instance also
     * keeps a reference to the enclosing activity.
     */
    public class TwoWayTimeZone {
        private String displayName;
        private TimeZone timeZone;

        public TwoWayTimeZone(String displayName, TimeZone timeZone) {
            this.displayName = displayName;
            this.timeZone = timeZone;
        }

        public String getDisplayName() {
            return displayName;
        }

        public TimeZone getTimeZone() {
            return timeZone;
        }
    }

    /**
     * Orders zones by ascending raw offset in milliseconds. For example, -18000000 (UTC-5) sorts
     * before 3600000 (UTC+1), and equal offsets return 0.
     */
    private static class TimeZoneSort implements Comparator<TwoWayTimeZone> {
        @Override
        public int compare(TwoWayTimeZone timeZone, TwoWayTimeZone t1) {
            if (timeZone.getTimeZone().getRawOffset() < t1.getTimeZone().getRawOffset())
                return -1;
            else if (timeZone.getTimeZone().getRawOffset() > t1.getTimeZone().getRawOffset())
                return 1;
            return 0;
        }
    }
}

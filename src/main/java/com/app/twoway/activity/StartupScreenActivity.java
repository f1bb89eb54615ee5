/*
 * Lists the start modules the user can choose from. Tapping one stores that item's key name as the
 * chosen module in preferences and redraws the list so the adapter can show the new choice.
 */
package com.app.twoway.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.app.twoway.R;
import com.app.twoway.adapter.StartScreenAdapter;
import com.app.twoway.data.AppPreference;

public class StartupScreenActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private StartScreenAdapter mStartScreenAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        restartActivity();
        setContentView(R.layout.activity_startup_screen);
        initToolbar();
        setTitle(getString(R.string.startup_screen));
        initViews();
    }

    private void initViews() {
        ListView listView = (ListView) findViewById(R.id.list_view);
        listView.setOnItemClickListener(this);
        // Kept in a field so onItemClick can look up the tapped item by position.
        listView.setAdapter(mStartScreenAdapter = new StartScreenAdapter(this));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list position maps directly to the adapter item whose key is saved; the redraw
        // follows the save so the adapter sees the new value.
        AppPreference.getInstance(this).setChosenModule(mStartScreenAdapter.getItem(position).getKeyName());
        mStartScreenAdapter.notifyDataSetChanged();
    }
}

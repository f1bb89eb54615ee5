/*
 * Shows the destinations of one area in a list that the user can narrow with a search field and
 * tap to open details. onCreate reads the area key and name from the "data" bundle and sets the
 * title. It then asks DestinationHelper to load and fills the adapter from the helper's area list,
 * both right away and again in onDataLoaded. The search header drives the adapter's filter through
 * a text watcher, while the cancel and cross views and a keyboard visibility listener show and
 * hide the header's controls. The keyboard listener registered in initViews is removed in
 * onDestroy.
 */
package com.app.twoway.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.twoway.FlavorConstant;
import com.app.twoway.R;
import com.app.twoway.TwoWayApp;
import com.app.twoway.adapter.DestinationListAdapter;
import com.app.twoway.data.APP;
import com.app.twoway.database.destination.DestinationHelper;
import com.app.twoway.listener.KeyboardVisibilityEventListener;
import com.app.twoway.listener.OnDataLoadListener;
import com.app.twoway.object.DestinationJsonModel;
import com.app.twoway.util.KeyboardVisibilityEvent;

/**
 * Acts as its own load callback, list item click listener and click listener for the search
 * header's cancel and cross views.
 */
public class DestinationActivity extends BaseActivity implements OnDataLoadListener, AdapterView.OnItemClickListener, View.OnClickListener {
    private DestinationHelper mHelper;
    private DestinationListAdapter mDestinationListAdapter;
    private TextView mNoResultFoundTextView;
    private TextView mCancel;
    private EditText mSearchView;
    private ImageView mImageViewCross;
    /**
     * Key of the shown area in the helper's area list; it stays 0 when no "data" bundle is passed,
     * and it is forwarded as the area id on item clicks.
     */
    private int mId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        restartActivity();
        setContentView(R.layout.fragment_destination);
        initToolbar();
        // initViews must run before the bundle is read, because filling the list below uses the
        // adapter it creates.
        initViews();
        mHelper = DestinationHelper.getInstance(this);
        // Passes this activity as the listener, so load completion arrives in onDataLoaded.
        mHelper.loadData(this);
        Bundle bundle = getIntent().getBundleExtra("data");
        if (bundle != null) {
            mId = bundle.getInt("key_id");
            // For the four listed flavors the bundle name goes through getIcelandicName; other
            // flavors show it unchanged.
            if (FlavorConstant.CURRENT_APP == APP.IS_FIA
                    || FlavorConstant.CURRENT_APP == APP.IS_FFI
                    || FlavorConstant.CURRENT_APP == APP.IS_FVFI
                    || FlavorConstant.CURRENT_APP == APP.IS_2WAY) {
                setTitle(getIcelandicName(bundle.getString("name")));
            } else {
                setTitle(bundle.getString("name"));
            }
            // Same lookup as in onDataLoaded, filling the list from what the helper's area list
            // holds now; nothing changes if the key is missing or the group has no updated
            // destinations.
            DestinationJsonModel.DestinationGroup group = (DestinationJsonModel.DestinationGroup) DestinationHelper.getInstance(this)
                    .getAreaList().getByKey(mId);
            if (group != null && group.destination != null && group.destination.updated != null) {
                mDestinationListAdapter.onDataSetChanged(group.destination.updated);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view,
                            int position, long id) {
        Bundle bundle = new Bundle();
        bundle.putInt("key_area_id", mId);
        // The detail screen receives both the area key and the id of the tapped destination taken
        // from the adapter at that position.
        bundle.putInt("key_id", mDestinationListAdapter.getItem(position).id);
        switchActivityWithData(DestinationDetailsActivity.class, bundle);
    }

    private void initViews() {
        SwipeRefreshLayout swipeRefreshLayout = findViewById(R.id.refresh_list);
        // Pull to refresh is turned off, so the refresh layout only wraps the list.
        swipeRefreshLayout.setEnabled(false);
        ListView listView = findViewById(R.id.list);
        // The adapter starts with null data; its content arrives later through onDataSetChanged.
        mDestinationListAdapter = new DestinationListAdapter(this, null, this, true);
        listView.setEmptyView(findViewById(R.id.empty_view));
        listView.setOnItemClickListener(this);
        mNoResultFoundTextView = findViewById(R.id.no_result_found);

        // SearchView.
        View viewSearchHeader = findViewById(R.id.layout_search_view_header);
        // The search header is made visible for this screen before its child views are looked up.
        viewSearchHeader.setVisibility(View.VISIBLE);
        mImageViewCross = viewSearchHeader.findViewById(R.id.img_view_cross);
        mCancel = viewSearchHeader.findViewById(R.id.cancel_text);
        mSearchView = viewSearchHeader.findViewById(R.id.edit_text_search);
        mImageViewCross.setOnClickListener(this);
        mCancel.setOnClickListener(this);

        mSearchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyBoard();
                    changeCancelTextColor(R.color.black_50_percent_opacity);
                }
                // Returning false leaves the editor's default handling of the action in place
                // after the keyboard is hidden.
                return false;
            }
        });

        mSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The cross is shown only while the field holds text, so an empty field has
                // nothing to clear.
                if (TextUtils.isEmpty(charSequence)) {
                    mImageViewCross.setVisibility(View.INVISIBLE);
                } else {
                    mImageViewCross.setVisibility(View.VISIBLE);
                    mDestinationListAdapter.getFilter().filter(charSequence);
                }
                if (charSequence != null) {
                    mDestinationListAdapter.getFilter().filter(charSequence);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Opening the keyboard shows the cancel text in black; closing it only drops focus from
        // the field, so cancel stays visible until it is tapped.
        KeyboardVisibilityEvent.setEventListener(this, new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen, int heightDiff) {
                if (isOpen) {
                    changeCancelTextColor(R.color.black);
                    mCancel.setVisibility(View.VISIBLE);
                    mSearchView.setFocusable(true);
                } else {
                    mSearchView.clearFocus();
                }
            }
        });
        listView.setAdapter(mDestinationListAdapter);
    }

    /**
     * Returns the first replacement resource string whose marker string is contained in the given
     * name, checked in the order below, or the name unchanged when none matches; the name must not
     * be null because contains is called on it.
     */
    private String getIcelandicName(String englishName) {
        if (englishName.contains(getResources().getString(R.string.australia_1))) {
            return getResources().getString(R.string.australia);
        }

        if (englishName.contains(getResources().getString(R.string.europe_1))) {
            return getResources().getString(R.string.europe);
        }

        if (englishName.contains(getResources().getString(R.string.north_america_1))) {
            return getResources().getString(R.string.north_america);
        }

        if (englishName.contains(getResources().getString(R.string.south_america_1))) {
            return getResources().getString(R.string.south_america);
        }

        if (englishName.contains(getResources().getString(R.string.asia_1))) {
            return getResources().getString(R.string.asia);
        }

        if (englishName.contains(getResources().getString(R.string.africa_1))) {
            return getResources().getString(R.string.africa);
        }

        if (englishName.contains(getResources().getString(R.string.middle_east_1))) {
            return getResources().getString(R.string.middle_east);
        }

        return englishName;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_text:
                // Cancel ends searching: both controls are hidden, the text is emptied, the filter
                // is run with an empty query and the keyboard closes.
                mCancel.setVisibility(View.GONE);
                mImageViewCross.setVisibility(View.GONE);
                mSearchView.setText("");
                mDestinationListAdapter.getFilter().filter("");
                hideKeyBoard();
                break;

            case R.id.img_view_cross:
                // The cross only clears the query: focus returns to the field and cancel stays
                // visible, so searching can go on.
                mCancel.setVisibility(View.VISIBLE);
                mSearchView.setFocusable(true);
                mSearchView.requestFocus();
                mImageViewCross.setVisibility(View.INVISIBLE);
                mSearchView.setText("");
                mDestinationListAdapter.getFilter().filter("");
                break;
        }
    }

    @Override
    public void onDataLoaded(String message) {
        // Replaces the adapter data with the destinations of the chosen area.
        DestinationJsonModel.DestinationGroup group = (DestinationJsonModel.DestinationGroup) mHelper
                .getAreaList().getByKey(mId);
        if (group != null && group.destination != null && group.destination.updated != null) {
            mDestinationListAdapter.onDataSetChanged(group.destination.updated);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the listener set in initViews so it no longer calls into this activity after it is
        // destroyed.
        KeyboardVisibilityEvent.removeListener(this);
    }

    private void changeCancelTextColor(int color) {
        // Guards against calls before initViews has assigned the cancel view; the colour resource
        // is resolved through the application context.
        if (mCancel != null) {
            mCancel.setTextColor(ContextCompat.getColor(TwoWayApp.getApp(), color));
        }
    }

    /**
     * Shows the no-result text for true and removes it from the layout with GONE for false.
     */
    public void setNoResultFoundVisibility(boolean flag) {
        mNoResultFoundTextView.setVisibility(flag ? View.VISIBLE : View.GONE);
    }
}

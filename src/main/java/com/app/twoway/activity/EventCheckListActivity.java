/*
 * Shows the checklist or event list for one group, passed in the intent's data bundle as id, type
 * and display name. Type 2 loads CheckListWebViewFragment and shows the font-size icon, whose taps
 * pass the icon's screen position to that fragment. Any other type loads EventListPagerFragment
 * with the icon hidden. Without the bundle no fragment is loaded and the icon gets no listener.
 */
package com.app.twoway.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.app.twoway.R;
import com.app.twoway.fragments.BaseFragment;
import com.app.twoway.fragments.CheckListWebViewFragment;
import com.app.twoway.fragments.emergency.EventListPagerFragment;

public class EventCheckListActivity extends BaseActivity implements View.OnClickListener {

    private int groupId = 0;
    private int type = 0;
    private CheckListWebViewFragment webViewFragment;
    private View imageViewFont;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        restartActivity();
        setContentView(R.layout.activity_event_check_list);
        initToolbar();
        Bundle bundle = getIntent().getBundleExtra("data");
        if (bundle != null){

            // Bundle.getInt returns 0 for a missing key, so both fields then stay 0 and a non-web
            // fragment is chosen.
            groupId = bundle.getInt("group_id");
            type = bundle.getInt("type");

            setTitle(bundle.getString("name"));

            initViews();
        }
    }

    private void initViews() {

        imageViewFont = findViewById(R.id.ic_font_size);
        imageViewFont.setOnClickListener(this);
        // Stays null unless type is 2, which lets onClick ignore taps for the other types.
        webViewFragment = null;
        BaseFragment baseFragment;

        if (type == 2){
            imageViewFont.setVisibility(View.VISIBLE);
            webViewFragment = CheckListWebViewFragment.newInstance(groupId);
            baseFragment = webViewFragment;
        }else {
            imageViewFont.setVisibility(View.GONE);
            baseFragment = EventListPagerFragment.newInstance(groupId);
        }
        loadFragment(baseFragment);
    }

    private void loadFragment(BaseFragment baseFragment) {

        // load fragment
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, baseFragment);
        // Unlike commit, this does not throw when state has already been saved; the transaction
        // can then be lost if the activity is recreated.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void initToolbar() {
        Toolbar mToolbar = (Toolbar) findViewById(R.id.app_bar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_back_green_v3));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ic_font_size:
                if (webViewFragment != null){
                    // The fragment gets the icon's right edge and vertical centre in screen
                    // coordinates from getGlobalVisibleRect. For example, a rect spanning 900 to
                    // 1000 across and 100 to 180 down gives 1000 and 140.
                    imageViewFont.measure(0, 0);
                    Rect viewLocationRect = new Rect();
                    imageViewFont.getGlobalVisibleRect(viewLocationRect);
                    webViewFragment.reSizeWebViewFragment(viewLocationRect.right, viewLocationRect.centerY());
                }
                break;
        }
    }
}

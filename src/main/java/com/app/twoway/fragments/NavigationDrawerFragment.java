package com.app.twoway.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.app.twoway.R;
import com.app.twoway.activity.ProfileActivity;
import com.app.twoway.activity.ReportDataActivity;
import com.app.twoway.adapter.CurrentIssuePagerAdapter;
import com.app.twoway.data.AppPreference;
import com.app.twoway.data.NavListStringData;
import com.app.twoway.data.NavigationItemsHelper;
import com.app.twoway.data.ParsedData;
import com.app.twoway.database.users.UserDetailsHelper;
import com.app.twoway.listener.OnDataLoadListener;
import com.app.twoway.network.api.AppRequest;
import com.app.twoway.network.api.BaseTask;
import com.app.twoway.network.api.RequestApi;
import com.app.twoway.object.JsonModels;
import com.app.twoway.object.NavigationDrawerItems;
import com.app.twoway.util.NavigationMenuUtils;
import com.app.twoway.util.UtilityFunctions;
import com.app.twoway.widget.CirclePageIndicator;

import java.util.ArrayList;

/**
 * Side drawer of MainActivity: the user's profile on top, the modules of the navigation list with
 * their unread counts, and app info at the bottom. A chosen module goes to the host through
 * NavigationDrawerCallbacks by its key name, and the drawer closes.
 */
public class NavigationDrawerFragment extends BaseFragment implements OnDataLoadListener, AdapterView.OnItemClickListener, View.OnClickListener, AppRequest, CurrentIssuePagerAdapter.onReportDataClickedListener {

    /**
     * Implemented by the host activity, which swaps in the fragment of the chosen module.
     */
    public interface NavigationDrawerCallbacks {
        void onNavigationDrawerItemSelected(String selectedItemName);
    }

    private NavigationDrawerCallbacks mCallbacks;
    private DrawerLayout mDrawerLayout;
    private View mFragmentContainerView;
    private ListView mListView;
    private View mHeaderView;
    private TextView mAppInfoTextView;
    private DrawerListAdapter mAdapter;
    private CurrentIssuePagerAdapter mCurrentIssueAdapter;
    private int mCurrentSelectedPosition = -1;
    private boolean mIsLanguageChanged;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mCallbacks = (NavigationDrawerCallbacks) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mCallbacks = null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        restartApp();
        View view = inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
        mListView = view.findViewById(R.id.list);

        mHeaderView = inflater.inflate(R.layout.header_navigational_drawer_list, mListView, false);
        mHeaderView.findViewById(R.id.profile_view).setOnClickListener(this);
        mCurrentIssueAdapter = new CurrentIssuePagerAdapter(getActivity());
        mCurrentIssueAdapter.setmReportClickedListener(this);
        ViewPager viewPager = mHeaderView.findViewById(R.id.view_pager);
        viewPager.setAdapter(mCurrentIssueAdapter);
        ((CirclePageIndicator) mHeaderView.findViewById(R.id.indicator)).setViewPager(viewPager);
        mListView.addHeaderView(mHeaderView, null, false);

        View footerView = inflater.inflate(R.layout.footer_navigational_drawer_list, mListView, false);
        ((ImageView) footerView.findViewById(R.id.icon)).setImageResource(R.drawable.ic_nav_menu_app_info);
        mAppInfoTextView = footerView.findViewById(R.id.name);
        setAppInfoText();
        footerView.findViewById(R.id.footer_view).setOnClickListener(this);
        mListView.addFooterView(footerView, null, false);

        mAdapter = new DrawerListAdapter();
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setProfileData();
        // Reads the stored profile again; onDataLoaded("Profile") fills the header with it.
        UserDetailsHelper.getInstance(getActivity()).loadData(this, AppPreference.getInstance(getActivity()).getUserId());
        RequestApi.getInstance().getCurrentIssues(this, getActivity());
        // This runs once the host has finished onCreate. A recreated host keeps its module.
        if (savedInstanceState == null) {
            openFirstFragment();
        }
    }

    /**
     * Called by the host once its layout is in place.
     */
    public void setUp(int fragmentId, DrawerLayout drawerLayout) {
        mFragmentContainerView = getActivity().findViewById(fragmentId);
        mDrawerLayout = drawerLayout;
    }

    /**
     * Opens the chosen start-up module, or the news feed when none is chosen or it is not in the
     * menu; "main_menu" opens the drawer itself. A pending live stream opens the news feed. After
     * a language change the host has already opened app info, which is left in place.
     */
    private void openFirstFragment() {
        if (mIsLanguageChanged) {
            mIsLanguageChanged = false;
            return;
        }
        if (checkForLiveStreaming()) {
            return;
        }
        String chosenModule = AppPreference.getInstance(getActivity()).getChosenModule();
        if ("main_menu".equals(chosenModule)) {
            openDrawer();
            return;
        }
        int position = getItemPosition(chosenModule);
        selectItem(position >= 0 ? position : NavigationMenuUtils.FRAGMENT_NEWS_FEED);
    }

    private int getItemPosition(String key) {
        ArrayList<NavigationDrawerItems> navList = NavigationItemsHelper.getInstance().getList();
        if (navList != null && key != null) {
            for (int i = 0; i < navList.size(); i++) {
                if (key.equals(navList.get(i).getKeyName())) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * position is an index of the navigation list, or NavigationMenuUtils.FRAGMENT_APPINFO for app
     * info. The drawer closes and the host gets the key name of the module.
     */
    public void selectItem(int position) {
        String moduleName;
        if (position == NavigationMenuUtils.FRAGMENT_APPINFO) {
            moduleName = "app_info";
        } else {
            ArrayList<NavigationDrawerItems> navList = NavigationItemsHelper.getInstance().getList();
            moduleName = (navList != null && position >= 0 && position < navList.size())
                    ? navList.get(position).getKeyName() : "feeds";
        }
        mCurrentSelectedPosition = position;
        if (mAdapter != null) {
            // Redraws the rows so the chosen one shows selected.
            mAdapter.notifyDataSetChanged();
        }
        closeDrawer();
        if (mCallbacks != null) {
            mCallbacks.onNavigationDrawerItemSelected(moduleName);
        }
    }

    public void openAppInfoFragment() {
        selectItem(NavigationMenuUtils.FRAGMENT_APPINFO);
    }

    public void setIsLanguageChanged(boolean languageChanged) {
        mIsLanguageChanged = languageChanged;
    }

    /**
     * The live-streaming flag is one-shot: it opens the news feed once and is then cleared.
     */
    public boolean checkForLiveStreaming() {
        if (AppPreference.getInstance(getActivity()).getIsLiveStreaming()) {
            selectItem(NavigationMenuUtils.FRAGMENT_NEWS_FEED);
            AppPreference.getInstance(getActivity()).setIsLiveStreaming(false);
            return true;
        }
        return false;
    }

    /**
     * Rebuilds the navigation list, so the unread counts follow the stored data, and redraws it.
     */
    public void notifyDrawer() {
        if (getActivity() == null || mAdapter == null) {
            return;
        }
        NavigationMenuUtils.setList(getResources());
        mAdapter.notifyDataSetChanged();
    }

    public void openDrawer() {
        if (mDrawerLayout != null && mFragmentContainerView != null) {
            mDrawerLayout.openDrawer(mFragmentContainerView);
        }
    }

    public void closeDrawer() {
        if (mDrawerLayout != null && mFragmentContainerView != null) {
            mDrawerLayout.closeDrawer(mFragmentContainerView);
        }
    }

    /**
     * After a language change the item names are read again in the new language.
     */
    public void updateTextAfterLangChangeInFia() {
        setAppInfoText();
        notifyDrawer();
    }

    private void setAppInfoText() {
        String appInfo = NavListStringData.getInstance(getActivity()).getAppInfoString();
        mAppInfoTextView.setText(TextUtils.isEmpty(appInfo) ? getString(R.string.app_information) : appInfo);
    }

    /**
     * Shows the stored profile of the signed-in user in the header. Nothing changes while no
     * profile is stored.
     */
    private void setProfileData() {
        if (getActivity() == null || mHeaderView == null) {
            return;
        }
        JsonModels.UserProfile userProfile = UserDetailsHelper.getInstance(getActivity()).getUserData();
        if (userProfile != null) {
            ((TextView) mHeaderView.findViewById(R.id.user_display_name)).setText(userProfile.display_name);
            ((TextView) mHeaderView.findViewById(R.id.user_post_name)).setText(UtilityFunctions.getRankName(getActivity(), userProfile.position));
            UtilityFunctions.loadUserPic(getActivity(), (ImageView) mHeaderView.findViewById(R.id.profile_user_image), "", userProfile.user_id);
        }
    }

    @Override
    public void onDataLoaded(String key) {
        if ("Profile".equalsIgnoreCase(key)) {
            setProfileData();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Header rows come first, so the list position is moved back to the navigation index.
        int index = position - mListView.getHeaderViewsCount();
        if (index >= 0 && index < mAdapter.getCount()) {
            selectItem(index);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.profile_view:
                closeDrawer();
                // Started from the activity so that MainActivity gets the request code and passes
                // "Profile" back here.
                switchActivityForResult(ProfileActivity.class, ACTIVITY_PROFILE_REQUEST_CODE);
                break;
            case R.id.footer_view:
                openAppInfoFragment();
                break;
        }
    }

    @Override
    public void updatedFragment(String value) {
    }

    @Override
    public <T> void onRequestStarted(BaseTask<T> task) {
    }

    /**
     * The current issues request stores them in ParsedData; the header's pages show them.
     */
    @Override
    public <T> void onRequestCompleted(BaseTask<T> task) {
        mCurrentIssueAdapter.onDataChanged(ParsedData.getInstance().getmCurrentIssueObjArrayList());
        ((CirclePageIndicator) mHeaderView.findViewById(R.id.indicator)).notifyDataSetChanged();
    }

    @Override
    public <T> void onRequestFailed(BaseTask<T> task) {
    }

    /**
     * A current issue of a report opens that report of the user's.
     */
    @Override
    public void onReportClicked(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("key_id", id);
        switchActivityWithData(ReportDataActivity.class, bundle);
    }

    /**
     * Rows of the live navigation list, so a rebuilt list shows on the next notifyDataSetChanged.
     */
    private class DrawerListAdapter extends BaseAdapter {

        private ArrayList<NavigationDrawerItems> getList() {
            ArrayList<NavigationDrawerItems> navList = NavigationItemsHelper.getInstance().getList();
            return navList != null ? navList : new ArrayList<NavigationDrawerItems>();
        }

        @Override
        public int getCount() {
            return getList().size();
        }

        @Override
        public NavigationDrawerItems getItem(int position) {
            return getList().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View rowView = convertView;
            if (rowView == null) {
                rowView = LayoutInflater.from(getActivity()).inflate(R.layout.item_nav, parent, false);
            }
            NavigationDrawerItems item = getItem(position);
            ((ImageView) rowView.findViewById(R.id.icon)).setImageResource(item.getIcon());
            TextView name = rowView.findViewById(R.id.name);
            name.setText(item.getName(getActivity()));
            // The open module is shown selected.
            rowView.setSelected(position == mCurrentSelectedPosition);
            TextView label = rowView.findViewById(R.id.label);
            if (item.getLabel() > 0) {
                label.setText(String.valueOf(item.getLabel()));
                label.setVisibility(View.VISIBLE);
            } else {
                label.setVisibility(View.GONE);
            }
            return rowView;
        }
    }
}

package com.app.twoway.fragments;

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

import com.app.twoway.R;
import com.app.twoway.activity.BaseActivity;
import com.app.twoway.activity.MembershipCardActivity;
import com.app.twoway.activity.ProfileActivity;
import com.app.twoway.data.AppPreference;
import com.app.twoway.data.NavListStringData;
import com.app.twoway.data.NavigationItemsHelper;
import com.app.twoway.database.users.UserDetailsHelper;
import com.app.twoway.listener.OnDataLoadListener;
import com.app.twoway.object.JsonModels;
import com.app.twoway.object.NavigationDrawerItems;
import com.app.twoway.util.NavigationMenuUtils;
import com.app.twoway.util.UtilityFunctions;
import com.sendbird.android.SendbirdChat;
import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.handler.CountHandler;

import java.util.ArrayList;

/**
 * The menu tab of MainTabViewActivity: the user's profile on top, the modules of the navigation
 * list (NavigationMenuUtils.LIST, built from the server's navigation list) with their unread
 * counts, and app info at the bottom. A module is opened through the activity's openMenuFragment.
 */
public class NavigationFragment extends BaseFragment implements OnDataLoadListener, AdapterView.OnItemClickListener, View.OnClickListener {

    private ListView mListView;
    private NavigationListAdapter mAdapter;
    private View mHeaderView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        restartApp();
        return inflater.inflate(R.layout.fragment_navigation, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        setProfileData();
        // Reads the stored profile again; onDataLoaded("Profile") fills the header with it.
        UserDetailsHelper.getInstance(getActivity()).loadData(this, AppPreference.getInstance(getActivity()).getUserId());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unread counts change while a module is open, so the list is rebuilt on return.
        if (mAdapter != null) {
            NavigationMenuUtils.setList(getResources());
            mAdapter.notifyDataSetChanged();
            // The chat count is asked of the chat server again and stored, as on connecting.
            SendbirdChat.getTotalUnreadMessageCount(new CountHandler() {
                @Override
                public void onResult(int count, SendbirdException e) {
                    if (e == null && getActivity() != null) {
                        AppPreference.getInstance(getActivity()).setChatUnreadCount(count);
                        updateChatCount();
                    }
                }
            });
        }
    }

    private void initViews() {
        mListView = (ListView) findView(R.id.list);
        LayoutInflater inflater = LayoutInflater.from(getActivity());

        mHeaderView = inflater.inflate(R.layout.header_navigation_layout, mListView, false);
        mHeaderView.findViewById(R.id.profile_view).setOnClickListener(this);
        View membershipCard = mHeaderView.findViewById(R.id.imageview_membershipcard);
        membershipCard.setOnClickListener(this);
        // The card is offered only once its data has been received.
        membershipCard.setVisibility(TextUtils.isEmpty(AppPreference.getInstance(getActivity()).getUserMembershipCardData())
                ? View.GONE : View.VISIBLE);
        mListView.addHeaderView(mHeaderView, null, false);

        View footerView = inflater.inflate(R.layout.footer_navigation_layout, mListView, false);
        View appInfoView = footerView.findViewById(R.id.footer_view);
        ((ImageView) appInfoView.findViewById(R.id.icon)).setImageResource(R.drawable.ic_nav_menu_app_info);
        String appInfo = NavListStringData.getInstance(getActivity()).getAppInfoString();
        ((TextView) appInfoView.findViewById(R.id.name)).setText(TextUtils.isEmpty(appInfo) ? getString(R.string.app_information) : appInfo);
        appInfoView.findViewById(R.id.label).setVisibility(View.GONE);
        appInfoView.setOnClickListener(this);
        mListView.addFooterView(footerView, null, false);

        mAdapter = new NavigationListAdapter();
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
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

    /**
     * Puts the current unread chat count, kept in preferences, on the chat item.
     */
    public void updateChatCount() {
        ArrayList<NavigationDrawerItems> navList = NavigationItemsHelper.getInstance().getList();
        if (navList != null) {
            for (int i = 0; i < navList.size(); i++) {
                if ("chat".equals(navList.get(i).getKeyName())) {
                    navList.get(i).setChatLabel(AppPreference.getInstance(getActivity()).getChatUnreadCount());
                }
            }
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDataLoaded(String key) {
        // "Profile" comes from UserDetailsHelper and, after the profile screen, from the activity.
        if ("Profile".equalsIgnoreCase(key)) {
            setProfileData();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The header takes position 0, so the item is read through the list view.
        Object item = parent.getItemAtPosition(position);
        if (item instanceof NavigationDrawerItems && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).openMenuFragment(((NavigationDrawerItems) item).getKeyName());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.profile_view:
                // Started from the activity so that MainTabViewActivity gets the request code
                // and passes "Profile" back here.
                switchActivityForResult(ProfileActivity.class, ACTIVITY_PROFILE_REQUEST_CODE);
                break;
            case R.id.imageview_membershipcard:
                switchActivity(MembershipCardActivity.class);
                break;
            case R.id.footer_view:
                if (getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).openMenuFragment("app_info");
                }
                break;
        }
    }

    @Override
    public void updatedFragment(String value) {
    }

    /**
     * Rows of the live navigation list, so a rebuilt list shows on the next notifyDataSetChanged.
     */
    private class NavigationListAdapter extends BaseAdapter {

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
                rowView = LayoutInflater.from(getActivity()).inflate(R.layout.common_navigation_item_layout, parent, false);
            }
            NavigationDrawerItems item = getItem(position);
            ((ImageView) rowView.findViewById(R.id.icon)).setImageResource(item.getIcon());
            ((TextView) rowView.findViewById(R.id.name)).setText(item.getName(getActivity()));
            TextView label = rowView.findViewById(R.id.label);
            // The count is shown only when there is something unread.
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

/*
 * Shows emergency content as up to three tabs over a ViewPager whose swiping is turned off, so the
 * tab row is the only way to change pages. onViewCreated binds the views and asks EmergencyHelper
 * for navigation data. onDataLoaded with the tag emergency_nav_data then builds the tabs and pager
 * from that list, or shows the empty message when the list is empty. A font-size icon is shown or
 * hidden per page through EmergencyHelper.isShowFontResizer, which is re-checked on tab clicks and
 * through updateEmergencyFragment. Tapping the icon forwards its screen position to the current
 * page fragment, and navList, pager and isCustomTypeCheckList are shared by all these paths.
 */
package com.app.twoway.fragments;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.app.twoway.R;
import com.app.twoway.adapter.EmergencyPagerAdapter;
import com.app.twoway.data.FirebaseAnalyticsConstant;
import com.app.twoway.data.NavListStringData;
import com.app.twoway.database.emergency.EmergencyHelper;
import com.app.twoway.fragments.emergency.CheckListGroupPagerFragment;
import com.app.twoway.fragments.emergency.SampleStatementPagerFragment;
import com.app.twoway.listener.OnDataLoadListener;
import com.app.twoway.object.EmergencyJsonModel;
import com.app.twoway.util.NavigationMenuUtils;
import com.app.twoway.widget.SwipeControllViewPager;

import java.util.ArrayList;

public class EmergencyFragment extends BaseFragment implements
        View.OnClickListener,FirebaseAnalyticsConstant, OnDataLoadListener {

    private TextView mTextFirst;
    private TextView mTextSecond;
    private TextView mTextThird;
    private View mBottomViewFirst;
    private View mBottomViewSecond;
    private View mBottomViewThird;
    private View viewFirstTab;
    private View viewSecondTab;
    private View viewThirdTab;
    private View viewDivider;
    private TextView tvNull;
    private ImageView ivFontResizer;

    private EmergencyHelper mHelper;
    /**
     * Set from the helper in onDataLoaded and null until then; it is passed to every
     * EmergencyHelper check.
     */
    private ArrayList<EmergencyJsonModel.EmergencyNavItem> navList;
    /**
     * Changed only through updateEmergencyFragment and false until that is called.
     */
    private boolean isCustomTypeCheckList;

    /**
     * Bound in setViewPager, which runs only for a non-empty nav list; updateEmergencyFragment and
     * the font icon listener read it without a null check.
     */
    private SwipeControllViewPager pager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        restartApp();
        Bundle itemData = new Bundle();
        itemData.putString("item_name", "EMERGENCY SCREEN");
        eventAnalytic(itemData, "emergency_screen");

        return inflater.inflate(R.layout.fragment_emergency_v3, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initToolbar();

        String strTitle = NavListStringData.getInstance(getActivity()).getEmergencyString();
        setTitle(TextUtils.isEmpty(strTitle) ? getString(R.string.emergency) : strTitle);

        initViews(view);

        mHelper = EmergencyHelper.getInstance(getActivity());
        // The results come back through onDataLoaded.
        mHelper.loadEmergencyNavList(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDataLoaded(String tag) {
        // Empty tags and tags other than emergency_nav_data are ignored.
        if (TextUtils.isEmpty(tag)) return;

        if (tag.equals("emergency_nav_data")) {
            navList = mHelper.getEmergencyNavList();

            if (navList != null && navList.size() > 0) {
                tvNull.setVisibility(View.GONE);
                viewDivider.setVisibility(View.VISIBLE);
                setTab(navList);
                setViewPager(navList);
                // The resizer state starts from page 0 because setTab selects the first tab.
                reSizeFont(EmergencyHelper.isShowFontResizer(navList, 0, isCustomTypeCheckList));
            } else {
                tvNull.setVisibility(View.VISIBLE);
                viewDivider.setVisibility(View.GONE);
            }
        }
    }

    /**
     * All three tabs start hidden and one is shown per list entry; entries after the third get no
     * tab. For a list of 2 items, tabs 0 and 1 show their titles and the third stays GONE. Clicks
     * are wired only on the tabs that are shown.
     */
    private void setTab(ArrayList<EmergencyJsonModel.EmergencyNavItem> list) {
        viewFirstTab.setVisibility(View.GONE);
        viewSecondTab.setVisibility(View.GONE);
        viewThirdTab.setVisibility(View.GONE);

        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                EmergencyJsonModel.EmergencyNavItem item = list.get(i);

                if (i == 0) {
                    viewFirstTab.setVisibility(View.VISIBLE);
                    viewFirstTab.setOnClickListener(this);
                    mTextFirst.setText(item.title);
                }

                if (i == 1) {
                    viewSecondTab.setVisibility(View.VISIBLE);
                    viewSecondTab.setOnClickListener(this);
                    mTextSecond.setText(item.title);
                }

                if (i == 2) {
                    viewThirdTab.setVisibility(View.VISIBLE);
                    viewThirdTab.setOnClickListener(this);
                    mTextThird.setText(item.title);
                }
            }

            //set first tab selected by default
            changeSelectionTabView(mTextFirst,
                    R.color.app_text_color, mBottomViewFirst, View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Every tab is first reset to black with no underline, so only the clicked tab ends up
        // highlighted.
        setSelection();

        switch (v.getId()) {
            case R.id.layout_tab_first:
                changeSelectionTabView(mTextFirst,
                        R.color.app_text_color, mBottomViewFirst, View.VISIBLE);
                pager.setCurrentItem(0);
                reSizeFont(EmergencyHelper.isShowFontResizer(navList, 0, isCustomTypeCheckList));
                break;

            case R.id.layout_tab_second:
                changeSelectionTabView(mTextSecond,
                        R.color.app_text_color, mBottomViewSecond, View.VISIBLE);
                pager.setCurrentItem(1);
                reSizeFont(EmergencyHelper.isShowFontResizer(navList, 1,isCustomTypeCheckList));
                break;

            case R.id.layout_tab_third:
                changeSelectionTabView(mTextThird,
                        R.color.app_text_color, mBottomViewThird, View.VISIBLE);
                pager.setCurrentItem(2);
                reSizeFont(EmergencyHelper.isShowFontResizer(navList, 2, isCustomTypeCheckList));
                break;
        }
    }

    /**
     * When shown, resetFontSize runs first, then the icon is made visible and measured with
     * UNSPECIFIED specs. When hidden, the icon is GONE and takes no space.
     */
    private void reSizeFont(boolean isShow) {
        if (isShow) {
            resetFontSize();
            ivFontResizer.setVisibility(View.VISIBLE);
            ivFontResizer.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        } else {
            ivFontResizer.setVisibility(View.GONE);
        }
    }

    /**
     * Tabs stay hidden until setTab shows them for loaded data. Each tab layout reuses the same
     * child ids, so its text and underline are looked up inside that tab rather than from the
     * fragment root.
     */
    private void initViews(View view) {
        ivFontResizer = (ImageView) view.findViewById(R.id.ic_font_size);
        ivFontResizer.setOnClickListener(onClickListener);

        tvNull = (TextView) view.findViewById(R.id.no_result_found);
        viewDivider = view.findViewById(R.id.view_divider);
        viewFirstTab = findView(R.id.layout_tab_first);
        viewSecondTab = findView(R.id.layout_tab_second);
        viewThirdTab = findView(R.id.layout_tab_third);

        viewFirstTab.setVisibility(View.GONE);
        viewSecondTab.setVisibility(View.GONE);
        viewThirdTab.setVisibility(View.GONE);

        mTextFirst = (TextView) viewFirstTab.findViewById(R.id.textview_tab);
        mTextSecond = (TextView) viewSecondTab.findViewById(R.id.textview_tab);
        mTextThird = (TextView) viewThirdTab.findViewById(R.id.textview_tab);

        mBottomViewFirst = viewFirstTab.findViewById(R.id.view_tab);
        mBottomViewSecond = viewSecondTab.findViewById(R.id.view_tab);
        mBottomViewThird = viewThirdTab.findViewById(R.id.view_tab);
    }

    private void setViewPager(ArrayList<EmergencyJsonModel.EmergencyNavItem> list) {
        pager = (SwipeControllViewPager) findView(R.id.pager);
        EmergencyPagerAdapter adapter = new EmergencyPagerAdapter(
                getChildFragmentManager(), NavigationMenuUtils.FRAGMENT_EMERGENCY);
        adapter.setEmergencyNavData(list);
        // min(size, 3) gives 1 for a single entry and 3 for three or more, which keeps all
        // tab-reachable pages alive. With paging disabled, the pager moves only through tab
        // clicks.
        pager.setOffscreenPageLimit(Math.min(list.size(), 3));
        pager.setAdapter(adapter);
        pager.setPagingEnabled(false);
    }

    /**
     * Colours a tab's text and sets its underline visibility; it is used both to highlight a tab
     * and to reset it.
     */
    private void changeSelectionTabView(TextView mTextView, int textColor, View mView, int vis) {
        mTextView.setTextColor(ContextCompat.getColor(getActivity(), textColor));
        mView.setVisibility(vis);
    }

    private void setSelection() {
        changeSelectionTabView(mTextFirst, R.color.black, mBottomViewFirst, View.GONE);
        changeSelectionTabView(mTextSecond, R.color.black, mBottomViewSecond, View.GONE);
        changeSelectionTabView(mTextThird, R.color.black, mBottomViewThird, View.GONE);
    }

    @Override
    public void updatedFragment(String tag) {

    }

    @Override
    public void updateEmergencyFragment(boolean isCustomTypeCheckList) {
        this.isCustomTypeCheckList = isCustomTypeCheckList;
        // Re-checks the resizer for the page currently shown, so setViewPager must have run first.
        reSizeFont(EmergencyHelper.isShowFontResizer(navList, pager.getCurrentItem(),this.isCustomTypeCheckList));
    }

    /**
     * Finds where the icon sits on screen and hands its right edge and vertical centre to the
     * current page. The page fragment is looked up under the "android:switcher:" tag built from
     * the pager id and position. EmergencyHelper.isCustomCheckListFragment decides which fragment
     * type is expected, and nothing happens if the found fragment is of another type.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            Rect rect = new Rect();
            // View.findViewById also matches the view itself, so this returns the clicked icon.
            View icFontSize = view.findViewById(R.id.ic_font_size);
            icFontSize.getGlobalVisibleRect(rect);
            int centerY = rect.centerY();
            int right = rect.right;
            int currentPos = pager.getCurrentItem();

            boolean showFontChangingView = EmergencyHelper.isCustomCheckListFragment(
                    navList, currentPos, isCustomTypeCheckList);

            Fragment fragment = getChildFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.pager + ":" + pager.getCurrentItem());
            if (showFontChangingView) {
                if (fragment instanceof CheckListGroupPagerFragment) {
                    ((CheckListGroupPagerFragment) fragment).reSizeWebViewFragment(right, centerY);
                }
            } else if (fragment instanceof SampleStatementPagerFragment) {
                ((SampleStatementPagerFragment) fragment).reSizeWebViewFragment(right, centerY);
            }
        }
    };



}

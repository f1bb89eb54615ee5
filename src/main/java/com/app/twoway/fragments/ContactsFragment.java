/*
 * Shows a four-tab contacts screen in which a bottom bar of four icon-and-label buttons drives a
 * pager that has paging turned off through setPagingEnabled(false). onActivityCreated sets up the
 * toolbar and title, binds and labels the buttons in initViews, then builds the pager in
 * setViewPager, which casts the host activity to BaseActivity. Each click first resets all four
 * buttons to their unselected look through setSelection, then highlights the tapped button, sets
 * the title and moves the pager. When FlavorConstant.CURRENT_APP is APP.IS_BALPA, the first and
 * third buttons swap their board and special-committee labels, icons and titles.
 */
package com.app.twoway.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.twoway.FlavorConstant;
import com.app.twoway.R;
import com.app.twoway.activity.BaseActivity;
import com.app.twoway.adapter.EmergencyPagerAdapter;
import com.app.twoway.data.APP;
import com.app.twoway.data.FirebaseAnalyticsConstant;
import com.app.twoway.util.NavigationMenuUtils;
import com.app.twoway.widget.SwipeControllViewPager;

@SuppressWarnings("deprecation")
public class ContactsFragment extends BaseFragment implements View.OnClickListener, FirebaseAnalyticsConstant {

    /**
     * Assigned only in setViewPager when contacts have loaded; onClick maps the first button to
     * page 0, staff to page 1, the third button to page 2 and general to page 3.
     */
    private SwipeControllViewPager pager;
    /**
     * Named after what they show in the default flavor; under APP.IS_BALPA the Board and Special
     * views show each other's icon and label.
     */
    private ImageView mBoardImgView, mStaffImgView, mSpecialImgView, mGeneralImgView;
    private TextView mBoardTextView, mStaffTextView, mSpecialTextView, mGeneralTextView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        restartApp();
        // Logs a contacts_screen analytics event with an item_name each time the view is created.
        Bundle eventBundle = new Bundle();
        eventBundle.putString("item_name", "CONTACTS SCREEN");
        eventAnalytic(eventBundle, "contacts_screen");
        return inflater.inflate(R.layout.fragment_contacts, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initViews must run before any click, because onClick and setSelection dereference the
        // image and text fields that it assigns.
        initToolbar();
        setTitle(getString(R.string.board));
        initViews();
        setViewPager();
    }

    @Override
    public void updatedFragment(String navTitle) {

    }

    @Override
    public void onClick(View v) {
        // Clears every button's highlight first, so after the switch below sets its own, only the
        // tapped button looks selected.
        setSelection();
        switch (v.getId()) {
            case R.id.button_emergency:
                // Under APP.IS_BALPA the first button stands for special committees, so its title
                // and selected icon follow that swap, while the pager page stays 0 in both
                // flavors.
                if (FlavorConstant.CURRENT_APP == APP.IS_BALPA) {
                    setTitle(getString(R.string.special_committees));
                    mBoardImgView.setImageResource(R.drawable.ic_special_selected);
                } else {
                    setTitle(getString(R.string.board));
                    mBoardImgView.setImageResource(R.drawable.ic_board_selected);
                }

                // The selected label uses app_bar_color here, while initViews used app_theme_color
                // for the first selection.
                mBoardTextView.setTextColor(getResources().getColor(R.color.app_bar_color));
                pager.setCurrentItem(0);

                break;
            case R.id.button_sample_statements:
                // Mirror of the first case: under APP.IS_BALPA the third button shows the board,
                // otherwise special committees.
                if (FlavorConstant.CURRENT_APP == APP.IS_BALPA) {
                    setTitle(getString(R.string.board));
                    mSpecialImgView.setImageResource(R.drawable.ic_board_selected);
                } else {
                    setTitle(getString(R.string.special_committees));
                    mSpecialImgView.setImageResource(R.drawable.ic_special_selected);
                }
                mSpecialTextView.setTextColor(getResources().getColor(R.color.app_bar_color));
                // Page 2 pairs with the third button even though it is listed second in this
                // switch; the staff button below takes page 1.
                pager.setCurrentItem(2);

                break;
            case R.id.button_event_list:

                setTitle(getString(R.string.staff));
                mStaffImgView.setImageResource(R.drawable.ic_staff_selected);
                mStaffTextView.setTextColor(getResources().getColor(R.color.app_bar_color));
                pager.setCurrentItem(1);

                break;

            case R.id.button_general:
                setTitle(getString(R.string.general_committees));
                mGeneralImgView.setImageResource(R.drawable.ic_general_selected);
                mGeneralTextView.setTextColor(getResources().getColor(R.color.app_bar_color));
                pager.setCurrentItem(3);
                break;
            default:
                break;
        }
    }

    private void initViews() {

        findView(R.id.button_emergency).setOnClickListener(this);
        findView(R.id.button_sample_statements).setOnClickListener(this);
        findView(R.id.button_event_list).setOnClickListener(this);

        // The general button's container is made visible here, so the fourth tab shows whatever
        // visibility the layout gives it.
        View mGeneralLayout = findView(R.id.button_general);
        mGeneralLayout.setVisibility(View.VISIBLE);
        mGeneralLayout.setOnClickListener(this);

        mBoardImgView = ((ImageView) findView(R.id.imageview_phone));
        mStaffImgView = ((ImageView) findView(R.id.imageview_event));
        mSpecialImgView = ((ImageView) findView(R.id.imageview_statment));
        mGeneralImgView = ((ImageView) findView(R.id.imageview_general));

        mBoardTextView = ((TextView) findView(R.id.textview_phone));
        mStaffTextView = ((TextView) findView(R.id.textview_event));
        mSpecialTextView = ((TextView) findView(R.id.textview_statment));
        mGeneralTextView = ((TextView) findView(R.id.textview_general));

        mBoardImgView.setImageResource(R.drawable.ic_board_selected);
        mStaffImgView.setImageResource(R.drawable.ic_staff_normal);
        mSpecialImgView.setImageResource(R.drawable.ic_special_normal);
        mGeneralImgView.setImageResource(R.drawable.ic_general_normal);

        // Sets the starting state with the first button selected: its label gets app_theme_color
        // and the other labels keep the layout's color, and the else branch swaps the board and
        // special labels and icons between the first and third buttons.
        if (FlavorConstant.CURRENT_APP != APP.IS_BALPA) {
            setTitle(getString(R.string.board));
            mBoardImgView.setImageResource(R.drawable.ic_board_selected);
            mStaffImgView.setImageResource(R.drawable.ic_staff_normal);
            mSpecialImgView.setImageResource(R.drawable.ic_special_normal);
            mGeneralImgView.setImageResource(R.drawable.ic_general_normal);
            mBoardTextView.setText(R.string.board);
            mBoardTextView.setTextColor(getResources().getColor(R.color.app_theme_color));
            mStaffTextView.setText(R.string.staff);
            mSpecialTextView.setText(R.string.special_comm);
            mGeneralTextView.setText(R.string.general_comm);

        } else {
            setTitle(getString(R.string.special_committees));
            mBoardImgView.setImageResource(R.drawable.ic_special_selected);
            mStaffImgView.setImageResource(R.drawable.ic_staff_normal);
            mSpecialImgView.setImageResource(R.drawable.ic_board_normal);
            mGeneralImgView.setImageResource(R.drawable.ic_general_normal);
            mBoardTextView.setText(R.string.special_comm);
            mBoardTextView.setTextColor(getResources().getColor(R.color.app_theme_color));
            mStaffTextView.setText(R.string.staff);
            mSpecialTextView.setText(R.string.board);
            mGeneralTextView.setText(R.string.general_comm);
        }

    }

    private void setViewPager() {
        // isContactsLoaded is given the loading-dialog text; when it returns false the bottom bar
        // is hidden, the no-contacts view is shown and pager is left unassigned.
        if (((BaseActivity) getActivity()).isContactsLoaded(getResources().getString(R.string.loading_contacts_dialog))) {
            findView(R.id.bottom_layout).setVisibility(View.VISIBLE);
            findView(R.id.no_contact_view).setVisibility(View.GONE);
            // Page fragments are created through the child fragment manager, so they belong to
            // this fragment, and FRAGMENT_CONTACTS tells the adapter which menu screen it serves.
            EmergencyPagerAdapter pagerAdapter = new EmergencyPagerAdapter(
                    getChildFragmentManager(), NavigationMenuUtils.FRAGMENT_CONTACTS);
            pager = ((SwipeControllViewPager) findView(R.id.pager));
            pager.setAdapter(pagerAdapter);
            pager.setPagingEnabled(false);
        } else {
            findView(R.id.no_contact_view).setVisibility(View.VISIBLE);
            findView(R.id.bottom_layout).setVisibility(View.GONE);

        }
    }

    /**
     * Resets all four buttons to unselected, with normal icons (keeping the board and special swap
     * under APP.IS_BALPA) and off_gray labels.
     */
    private void setSelection() {
        if (FlavorConstant.CURRENT_APP != APP.IS_BALPA) {
            mBoardImgView.setImageResource(R.drawable.ic_board_normal);
            mStaffImgView.setImageResource(R.drawable.ic_staff_normal);
            mSpecialImgView.setImageResource(R.drawable.ic_special_normal);
            mGeneralImgView.setImageResource(R.drawable.ic_general_normal);
        } else {
            mBoardImgView.setImageResource(R.drawable.ic_special_normal);
            mStaffImgView.setImageResource(R.drawable.ic_staff_normal);
            mSpecialImgView.setImageResource(R.drawable.ic_board_normal);
            mGeneralImgView.setImageResource(R.drawable.ic_general_normal);
        }

        mBoardTextView.setTextColor(getResources().getColor(R.color.off_gray));
        mStaffTextView.setTextColor(getResources().getColor(R.color.off_gray));
        mSpecialTextView.setTextColor(getResources().getColor(R.color.off_gray));
        mGeneralTextView.setTextColor(getResources().getColor(R.color.off_gray));
    }
}

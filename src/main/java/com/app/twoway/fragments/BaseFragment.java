/*
 * Shared base for the app's fragments. It owns one progress dialog that is built on first use and
 * cannot be cancelled by the user, and it passes navigation, toolbar, toast, popup, analytics,
 * alert and location-permission requests to the hosting activity cast to BaseActivity. The dialog
 * is created by showProgressDialog, dismissed and dropped by hidePorogressDialog or
 * destroyProgressDialog, and torn down in onDestroyView so it does not outlive the view.
 * Subclasses must implement updatedFragment and may override the empty reSizeWebViewFragment and
 * updateEmergencyFragment hooks. Some forwarders check that the host is a BaseActivity and do
 * nothing otherwise; others cast without checking.
 */
package com.app.twoway.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.app.twoway.R;
import com.app.twoway.activity.BaseActivity;
import com.app.twoway.data.AppConstant;
import com.app.twoway.listener.PermissionListener;
import com.app.twoway.location.LocationTracker;

public abstract class BaseFragment extends Fragment implements AppConstant {
    /**
     * Progress dialog built lazily by createDialoge; it is null until first shown and becomes null
     * again after it is dismissed.
     */
    private Dialog progressDialog;

    public BaseFragment() {
        // empty constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Builds the progress dialog from the dialog_progress layout. Neither the back button nor
     * outside touches can close it, so it stays until code hides it. With no attached activity
     * nothing is built and progressDialog stays null.
     */
    public void createDialoge() {
        if (getActivity() != null) {
            progressDialog = new Dialog(getActivity(), R.style.CustomDialogProgress);
            progressDialog.setContentView(R.layout.dialog_progress);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
        }
    }

    /**
     * Generic lookup in this fragment's inflated view, where the caller's variable type fixes T.
     * It returns null before onCreateView or after the view is destroyed.
     */
    public <T extends View> T findView(int id) {
        if (getView() != null) {
            return getView().findViewById(id);
        }

        return null;
    }

    /**
     * Creates the dialog on first use. The second null check covers a detached fragment, where
     * createDialoge built nothing, so show is skipped instead of throwing.
     */
    public void showProgressDialog() {

        if (progressDialog == null)
            createDialoge();
        if (progressDialog != null)
            progressDialog.show();
    }

    public void hidePorogressDialog()
    {
        destroyProgressDialog();
    }

    /**
     * Only a dialog that is currently showing is dismissed and cleared. One that was built but is
     * not showing is kept and reused by the next showProgressDialog.
     */
    public void destroyProgressDialog()
    {
        if(progressDialog != null && progressDialog.isShowing())
        {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void onDestroyView() {
        // Dismisses the progress dialog before the view is destroyed, so its window does not
        // outlive this view.
        if(getActivity() != null) {
            destroyProgressDialog();
        }
        super.onDestroyView();
    }

    /**
     * This method and each forwarder below that tests instanceof BaseActivity does nothing when
     * the fragment is detached or hosted by another activity type.
     */
    public void showNetworkError() {
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity)getActivity()).showNetworkError();
        }
    }

    public void switchActivity(Class destinationClass) {
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).switchActivity(destinationClass);
        }
    }

    public void switchActivityWithData(Class destinationClass, Bundle data) {
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).switchActivityWithData(destinationClass,
                data);
        }
    }

    public void switchActivityForResult(Class destinationClass,
                                        int requestCode) {
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).switchActivityForResult(
                    destinationClass, requestCode);
        }
    }

    public void switchActivityForResultWithData(Class destinationClass,
                                                Bundle bundle, int requestCode) {
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).switchActivityForResult(
                    destinationClass, bundle, requestCode);
        }
    }

    public void switchActivity(Activity activity, Class destinationClass, Bundle data) {
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).switchActivityWithData(destinationClass,
                    data);
        }
    }

    /**
     * Expects both the view and a BaseActivity host to exist. It installs the app_bar Toolbar as
     * the support action bar and hides the built-in title, leaving titles to setTitle.
     */
    public void initToolbar() {
        Toolbar toolbar = getView().findViewById(R.id.app_bar);
        ((BaseActivity) getActivity()).setSupportActionBar(toolbar);
        ((BaseActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    /**
     * Writes into the layout's title TextView and is skipped when the view is gone.
     */
    public void setTitle(String title) {
        if(getView() != null) {
            ((TextView) getView().findViewById(R.id.title)).setText(title);
        }
    }

    /**
     * This helper and the ones after it cast without checking, so the passed activity or the host
     * must be a BaseActivity.
     */
    public void hideKeyBoard(Activity activity) {
        ((BaseActivity)activity).hideKeyBoard();
    }

    public float getDeviceWidth(Activity activity) {
        return ((BaseActivity)activity).getDeviceWidth();
    }

    public void showToastShort(String mToastMessage) {
        ((BaseActivity)getActivity()).showToastShort(mToastMessage);
    }

    /**
     * Hook every subclass must provide. BoardStaffFragment, CheckListWebViewFragment and
     * CommitteeFragment implement it as a no-op.
     */
    public abstract void updatedFragment(String value);

    public void showPopUpWindow(int updateCount, int unreadDate) {
        ((BaseActivity)getActivity()).initiatePopupWindow(updateCount,unreadDate);
    }

    public void showFontReSizePopUpWindow(int deviceheight, int contentHeight, WebView view) {
        ((BaseActivity) getActivity()).initiatePopupFontResizerWindow(deviceheight, contentHeight,view);
    }


    public void resetFontSize() {
        ((BaseActivity)getActivity()).resetFontSize();
    }

    public void restartApp() {
        ((BaseActivity)getActivity()).restartActivity();
    }

    public void eventAnalytic(Bundle data, String eventName) {

        ((BaseActivity)getActivity()).eventAnalytic(data, eventName);
    }

    /**
     * Empty by default. CheckListWebViewFragment overrides it to open the font-resize popup for
     * its WebView.
     */
    public void reSizeWebViewFragment(int deviceheight, int contentHeight) {
    }

    public void setLogging(Activity activity, String message) {
        ((BaseActivity)activity).setLogging(message);
    }

    public int calculateActionBarHeight(Activity activity) {
        return ((BaseActivity)activity).calculateActionBarHeight();
    }

    /**
     * The host shows the dialog with the given button labels. One listener receives both button
     * clicks and must switch on which button was pressed, as CommitteeFragment's email prompt
     * does.
     */
    public void showAlertDialog(String title, String message, DialogInterface.OnClickListener onClickListener, String positive, String negative, boolean cancelable) {
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity)getActivity()).showAlertDialog(title,
                    message, onClickListener, positive, negative, cancelable);
        }
    }

    /**
     * Builds a one-off dialog from no_attribute_dialog that shows content. Tapping outside does
     * not close it; its okay button dismisses it. It needs an attached activity.
     */
    public void showNoAttributeAlertDialog(String content) {
        Dialog dialog = new Dialog(getActivity(), R.style.CustomDialogTheme);
        dialog.setContentView(R.layout.no_attribute_dialog);
        dialog.setCanceledOnTouchOutside(false);
        TextView textView = dialog.findViewById(R.id.text_message);
        textView.setText(content);
        dialog.findViewById(R.id.button_okay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void updateStatusBarColor(int color)
    {
        // Runs only from API 23 (M). color is a color resource id resolved through ContextCompat,
        // not a raw ARGB value.
        if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            Window window = getActivity().getWindow();
            window.setStatusBarColor(ContextCompat.getColor(getActivity(), color));
        }
    }

    public void updateEmergencyFragment(boolean getValue) {
    }

    public void checkLocationPermission(PermissionListener listener, LocationTracker.OnLocationEnableListener locationListener) {
        // Only checks that an activity is attached; the host is then cast to BaseActivity without
        // an instanceof check.
        if (getActivity() != null )
            ((BaseActivity)getActivity()).checkLocationPermission(listener, locationListener);
    }

    public void registerBroadCastReceiver(BroadcastReceiver broadcastReceiver, IntentFilter intentFilter, boolean isTargetSDk){
        Context context =  getContext();
        // Registers only when context, receiver and filter are all non-null. From API 26 (O) the
        // flagged form is used, where isTargetSDk true registers as exported and false as not
        // exported. Older levels use the two-argument call.
        if(context != null && broadcastReceiver != null && intentFilter != null ){
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O  ) {
                context.registerReceiver(broadcastReceiver,intentFilter,isTargetSDk? Context.RECEIVER_EXPORTED : Context.RECEIVER_NOT_EXPORTED);
            }else {
                context.registerReceiver(broadcastReceiver,intentFilter);
            }
        }
    }
}

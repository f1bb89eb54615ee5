/*
 * Shows the details HTML of one emergency check list in a WebView. newInstance stores the group id
 * in the fragment arguments and onCreate reads it back. onViewCreated asks EmergencyHelper to load
 * that group's check list. The two-argument onDataLoaded callback passes the first entry to
 * loadData, which renders its details through UtilityFunctions.loadDataInWebView.
 */
package com.app.twoway.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.app.twoway.R;
import com.app.twoway.database.emergency.EmergencyHelper;
import com.app.twoway.listener.OnDataLoadListener;
import com.app.twoway.object.EmergencyJsonModel;
import com.app.twoway.util.UtilityFunctions;

import java.util.ArrayList;

public class CheckListWebViewFragment extends BaseFragment implements
        OnDataLoadListener {
    private static final String GROUP_ID = "group_id";
    /**
     * Group whose check list is loaded; stays 0 when the fragment has no arguments.
     */
    private int groupId;
    private EmergencyHelper mHelper;
    private WebView webView;

    public CheckListWebViewFragment() {
        // empty constructor
    }

    /**
     * Use this factory rather than the constructor, so the group id is kept in the arguments
     * bundle and survives fragment recreation.
     */
    public static CheckListWebViewFragment newInstance(int groupId) {
        CheckListWebViewFragment fragment = new CheckListWebViewFragment();
        Bundle args = new Bundle();
        args.putInt(GROUP_ID, groupId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            groupId = getArguments().getInt(GROUP_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        restartApp();
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_check_list_web_view,
                container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // get check list of group id
        webView = (WebView) findView(R.id.web_view);
        mHelper = EmergencyHelper.getInstance(getActivity());
        // Loaded after webView is found, so the callback has somewhere to render.
        mHelper.loadCheckList(groupId, this);
    }

    @Override
    public void updatedFragment(String value) {

    }

    /**
     * Only the variant that carries data is used.
     */
    @Override
    public void onDataLoaded(String dataType) {

    }

    @Override
    public void onDataLoaded(String dataType, Object data) {
        // The payload is cast to a list of EventCheckList without a check. A payload of another
        // type throws, the exception is caught, and the WebView is left unchanged. Only the first
        // entry is shown, and an empty list shows nothing.
        try {
            if (data != null) {
                ArrayList<EmergencyJsonModel.EventCheckList> list = (ArrayList<EmergencyJsonModel.EventCheckList>) data;
                if (list.size() > 0) {
                    loadData(list.get(0));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadData(EmergencyJsonModel.EventCheckList list) {
        // The callback may arrive after the fragment is detached or its view is destroyed;
        // rendering is skipped then.
        if (getActivity() == null || getView() == null) {
            return;
        }

        if (list == null || TextUtils.isEmpty(list.details)) {
            return;
        }

        UtilityFunctions.loadDataInWebView(getActivity(), webView, list.details);
    }

    @Override
    public void reSizeWebViewFragment(int deviceheight, int contentHeight) {
        // Before onViewCreated webView is null and the resize request is ignored.
        if(webView != null){
            showFontReSizePopUpWindow(deviceheight,contentHeight,webView);
        }
    }
}

/*
 * Shows the sample statement page: onViewCreated asks EmergencyHelper to load the statement, and
 * the "sample_statements" callback hides the progress bar and loads form_details into the WebView
 * as HTML. reSizeWebViewFragment receives the device and content heights and opens the base
 * fragment's font popup for this WebView. Both callbacks do nothing once the view binding is
 * cleared in onDestroyView.
 */
package com.app.twoway.fragments.emergency;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.twoway.database.emergency.EmergencyHelper;
import com.app.twoway.databinding.LayoutWebviewBinding;
import com.app.twoway.fragments.BaseFragment;
import com.app.twoway.listener.OnDataLoadListener;
import com.app.twoway.object.EmergencyJsonModel;
import com.app.twoway.util.UtilityFunctions;

/**
 * Sample statement page of the emergency screen: the stored statement form shown as HTML in a
 * WebView, whose font size the emergency screen's font icon changes.
 */
public class SampleStatementPagerFragment extends BaseFragment implements OnDataLoadListener {

    private LayoutWebviewBinding mBinding;
    private EmergencyHelper mHelper;

    public SampleStatementPagerFragment() {
        // empty constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        restartApp();
        mBinding = LayoutWebviewBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mHelper = EmergencyHelper.getInstance(getActivity());
        // Answers at once with the tag "sample_statements".
        mHelper.loadSampleStatement(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBinding = null;
    }

    @Override
    public void onDataLoaded(String tag) {
        // Drops late callbacks after the view is destroyed or the fragment is detached, and
        // answers for other tags.
        if (mBinding == null || getActivity() == null || !"sample_statements".equals(tag)) {
            return;
        }
        // Hidden even when there is no statement, so the page then stays an empty WebView without
        // a spinner.
        mBinding.progressBar.setVisibility(View.GONE);
        EmergencyJsonModel.SampleStatement sampleStatement = mHelper.getSampleStatement();
        // A null statement or empty form_details leaves the WebView unloaded.
        if (sampleStatement != null && !TextUtils.isEmpty(sampleStatement.form_details)) {
            UtilityFunctions.loadDataInWebView(getActivity(), mBinding.webView, sampleStatement.form_details);
        }
    }

    @Override
    public void reSizeWebViewFragment(int deviceheight, int contentHeight) {
        // Ignored once the view is destroyed, because there is no WebView left to resize.
        if (mBinding != null) {
            showFontReSizePopUpWindow(deviceheight, contentHeight, mBinding.webView);
        }
    }

    @Override
    public void updatedFragment(String value) {

    }
}

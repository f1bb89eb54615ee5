/*
 * Shows the emergency help page: once the view exists it asks the shared EmergencyHelper to load
 * the emergency, with this fragment as listener. onDataLoaded accepts only the "emergencies" tag
 * and only while the view binding is alive, then reads the helper's current emergency and hands it
 * to showEmergency. showEmergency fills the title, the HTML description and three contact rows
 * through setContact and setText. Both helpers hide a view whose value is empty, so missing data
 * leaves no blank rows.
 */
package com.app.twoway.fragments.emergency;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.app.twoway.activity.BaseActivity;
import com.app.twoway.database.emergency.EmergencyHelper;
import com.app.twoway.databinding.FragmentPagerEmergencyV3Binding;
import com.app.twoway.databinding.LayoutEmergencyContactDetailBinding;
import com.app.twoway.fragments.BaseFragment;
import com.app.twoway.listener.OnDataLoadListener;
import com.app.twoway.object.EmergencyJsonModel;
import com.app.twoway.util.UtilityFunctions;

/**
 * Emergency contacts page of the emergency screen: the help title and description, two contacts
 * to call and a third one to text with the prepared message. A contact without a number is
 * hidden.
 */
public class EmergencyPagerFragment extends BaseFragment implements OnDataLoadListener {

    /**
     * Non-null only between onCreateView and onDestroyView; every callback that touches views
     * checks it first.
     */
    private FragmentPagerEmergencyV3Binding mBinding;
    private EmergencyHelper mHelper;

    public EmergencyPagerFragment() {
        // empty constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        restartApp();
        mBinding = FragmentPagerEmergencyV3Binding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Kept in a field because onDataLoaded reads the loaded emergency back from this same
        // helper.
        mHelper = EmergencyHelper.getInstance(getActivity());
        // Answers at once with the tag "emergencies".
        mHelper.loadEmergencies(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBinding = null;
    }

    @Override
    public void onDataLoaded(String tag) {
        // Drops callbacks that arrive after the view is destroyed or the fragment is detached, and
        // answers meant for other tags.
        if (mBinding == null || getActivity() == null || !"emergencies".equals(tag)) {
            return;
        }
        showEmergency(mHelper.getEmergency());
    }

    private void showEmergency(final EmergencyJsonModel.Emergency emergency) {
        // With no emergency every block is hidden, contact rows included, so no leftover text from
        // an earlier load remains.
        if (emergency == null) {
            mBinding.textviewSafetyTitle.setVisibility(View.GONE);
            mBinding.textviewSafetyText.setVisibility(View.GONE);
            mBinding.layoutContactDetails1.getRoot().setVisibility(View.GONE);
            mBinding.layoutContactDetails2.getRoot().setVisibility(View.GONE);
            mBinding.layoutContactDetails3.getRoot().setVisibility(View.GONE);
            return;
        }
        // An empty description is passed as null so its view hides; otherwise the HTML becomes a
        // plain String (styling spans are dropped) trimmed of surrounding whitespace.
        setText(mBinding.textviewSafetyTitle, emergency.help_description_title);
        // The description is HTML.
        setText(mBinding.textviewSafetyText, TextUtils.isEmpty(emergency.description) ? null
                : HtmlCompat.fromHtml(emergency.description, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim());

        // Only row 1 shows help_text and row 2 gets no help line (null hides it); row 3 shows the
        // prepared message that its SMS also sends.
        setContact(mBinding.layoutContactDetails1, emergency.contact1_title, emergency.contact1_number,
                emergency.help_text, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((BaseActivity) getActivity()).makeCallFunc(emergency.contact1_number);
                    }
                });
        setContact(mBinding.layoutContactDetails2, emergency.contact2_title, emergency.contact2_number,
                null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((BaseActivity) getActivity()).makeCallFunc(emergency.contact2_number);
                    }
                });
        setContact(mBinding.layoutContactDetails3, emergency.contact3_title, emergency.contact3_number,
                emergency.contact3_prepopulated_text, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Texts instead of calling, sending the same contact3_prepopulated_text
                        // that row 3 displays.
                        UtilityFunctions.sendSms(getActivity(), emergency.contact3_number,
                                emergency.contact3_prepopulated_text);
                    }
                });
    }

    private void setContact(LayoutEmergencyContactDetailBinding contact, String title, String number,
                            String help, View.OnClickListener onClickListener) {
        // A null or empty number hides the whole row even if a title exists; e.g. contact2_number
        // "" hides layoutContactDetails2 entirely.
        if (TextUtils.isEmpty(number)) {
            contact.getRoot().setVisibility(View.GONE);
            return;
        }
        // Set explicitly because a row hidden by an earlier load would otherwise stay GONE when
        // data arrives again.
        contact.getRoot().setVisibility(View.VISIBLE);
        setText(contact.textviewContactLabel, title);
        contact.textviewContactNumber.setText(number);
        setText(contact.textviewContactHelp, help);
        // The whole row is the tap target, not just the number.
        contact.getRoot().setOnClickListener(onClickListener);
    }

    private void setText(TextView textView, CharSequence text) {
        // The text is still set when empty, so a null clears any earlier content while the view is
        // hidden.
        textView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        textView.setText(text);
    }

    @Override
    public void updatedFragment(String value) {

    }
}

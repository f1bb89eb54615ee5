/*
 * Fills three setting rows and routes all their clicks through one onClick keyed on the row id.
 * The language row opens a dialog that is built when clicked. Picking an option calls
 * changeLanguage, which compares the pick with the language the resources use now, so picking the
 * same one does nothing. The startup screen and notification rows only open their own screens.
 */
package com.app.twoway.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.app.twoway.R;
import com.app.twoway.data.AppConstant;
import com.app.twoway.data.AppPreference;
import com.app.twoway.util.LocaleManager;

/**
 * The app settings: the language, the startup screen and the notification settings. Choosing
 * another language stores it, applies it through LocaleManager and restarts the main screen with
 * "isLanguageChange", which reopens the app information.
 */
public class SettingsActivity extends BaseActivity implements View.OnClickListener, AppConstant {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        restartActivity();
        setContentView(R.layout.activity_settings);
        initToolbar();
        setTitle(getString(R.string.settings));

        // Only the language row shows a value, read from the resources so it matches the language
        // the screen is drawn in.
        setSettingRow(R.id.layout_language, getString(R.string.language), getLanguageName(getCurrentLanguage()));
        setSettingRow(R.id.layout_startup_screen, getString(R.string.startup_screen), null);
        setSettingRow(R.id.layout_notification_settings, getString(R.string.notifications), null);
    }

    /**
     * Sets a row's label and value and makes this activity its listener, so onClick needs a case
     * for every row id passed here. A null selection hides the value line; these rows are inflated
     * once and not reused, so GONE never has to be undone.
     */
    private void setSettingRow(int rowId, String name, String selection) {
        View row = findViewById(rowId);
        ((TextView) row.findViewById(R.id.textview_setting_name)).setText(name);
        TextView selectionView = row.findViewById(R.id.textview_setting_selection);
        if (selection == null) {
            selectionView.setVisibility(View.GONE);
        } else {
            selectionView.setText(selection);
        }
        row.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ids with no case do nothing.
        switch (v.getId()) {
            case R.id.layout_language:
                showLanguageDialog();
                break;
            case R.id.layout_startup_screen:
                switchActivity(StartupScreenActivity.class);
                break;
            case R.id.layout_notification_settings:
                switchActivity(NotificationSettingActivity.class);
                break;
        }
    }

    /**
     * The language now applied to the resources, which BaseActivity set from the stored choice or
     * the flavor default.
     */
    private String getCurrentLanguage() {
        return LocaleManager.getLocale(getResources()).getLanguage();
    }

    private String getLanguageName(String language) {
        // Any code other than the Icelandic and Spanish constants shows the English name, so an
        // unknown locale still gets a label.
        switch (language) {
            case LANGUAGE_ICELANDIC:
                return getString(R.string.icelandic);
            case LANGUAGE_SPANISH:
                return getString(R.string.spanish);
            default:
                return getString(R.string.english);
        }
    }

    private void showLanguageDialog() {
        final Dialog dialog = new Dialog(this, R.style.CustomDialogTheme);
        dialog.setContentView(R.layout.activity_language);
        ((TextView) dialog.findViewById(R.id.title)).setText(getString(R.string.language));
        // Read once so all three options compare against the same value.
        String current = getCurrentLanguage();
        setLanguageOption(dialog, R.id.text_view_english, LANGUAGE_ENGLISH, current);
        setLanguageOption(dialog, R.id.text_view_icelandic, LANGUAGE_ICELANDIC, current);
        setLanguageOption(dialog, R.id.text_view_spanish, LANGUAGE_SPANISH, current);
        dialog.show();
    }

    private void setLanguageOption(final Dialog dialog, int viewId, final String language, String current) {
        TextView option = dialog.findViewById(viewId);
        option.setText(getLanguageName(language));
        // The language in use is ticked.
        option.setCompoundDrawablesWithIntrinsicBounds(0, 0, language.equals(current) ? R.drawable.ic_checked : 0, 0);
        option.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed first, because changeLanguage finishes the activity the dialog belongs
                // to.
                dialog.dismiss();
                changeLanguage(language);
            }
        });
    }

    private void changeLanguage(String language) {
        // Choosing the language already in use returns here, so no restart happens.
        if (language.equals(getCurrentLanguage()))
            return;
        // Stored before the locale is applied and the task restarted, so the new screens find the
        // choice.
        AppPreference.getInstance(this).setLanguage(language);
        LocaleManager.setNewLocale(this, language);
        Intent intent = new Intent(this, MainTabViewActivity.class);
        intent.putExtra("isLanguageChange", true);
        // Restarting the task rebuilds every screen with the new language.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        // Closes settings; with CLEAR_TASK the new main screen is the only screen left.
        finish();
    }
}

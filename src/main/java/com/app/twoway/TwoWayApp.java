package com.app.twoway;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;

import com.app.twoway.data.AppPreference;
import com.app.twoway.util.LocaleManager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * The application: keeps itself for the code that needs a context outside of a screen, binds the
 * preferences to itself and applies the language, sets up the image loader that the screens display their images through, and holds the display options
 * of the user, list, newsletter and journal images.
 */
public class TwoWayApp extends Application {
    private static TwoWayApp sApp;
    private static DisplayImageOptions sUserDisplayOption;
    private static DisplayImageOptions sListDisplayOption;
    private static DisplayImageOptions sNewsletterDisplayOption;
    private static DisplayImageOptions sJournalDisplayOption;
    /** Home screen visits counted towards the notification permission popup. */
    public int homeScreenCounter;
    /** Whether the notification permission popup was shown in this process. */
    public boolean isNotificationPopupShowed;

    @Override
    public void onCreate() {
        super.onCreate();
        sApp = this;
        // The preferences are bound to the application, before any screen reads them while its
        // own context is still being attached.
        AppPreference.getInstance(this);
        // Applies the stored language, or the flavor's default on a first start, and keeps it as
        // the selected language that every screen attaches its context with.
        LocaleManager.setLocale(this);
        if (AppPreference.getInstance(this).getLanguage() == null) {
            AppPreference.getInstance(this).setLanguage(LocaleManager.getLocale(getResources()).getLanguage());
        }
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this).build());
        sUserDisplayOption = displayOption(R.drawable.icon_user);
        sListDisplayOption = displayOption(R.drawable.ic_comment_placeholder);
        sNewsletterDisplayOption = displayOption(R.drawable.ic_nav_menu_newsletter);
        sJournalDisplayOption = displayOption(R.drawable.ic_journal_group);
    }

    private static DisplayImageOptions displayOption(int placeholder) {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(placeholder)
                .showImageForEmptyUri(placeholder)
                .showImageOnFail(placeholder)
                .cacheOnDisk(true).cacheInMemory(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888).build();
    }

    public static TwoWayApp getApp() {
        return sApp;
    }

    public static Context getAppContext() {
        return sApp.getApplicationContext();
    }

    public static DisplayImageOptions getmUserDisplayOption() {
        return sUserDisplayOption;
    }

    public static DisplayImageOptions getListDisplayOption() {
        return sListDisplayOption;
    }

    public static DisplayImageOptions getmNewsletterDisplayOption() {
        return sNewsletterDisplayOption;
    }

    public static DisplayImageOptions getmJournalDisplayOption() {
        return sJournalDisplayOption;
    }
}

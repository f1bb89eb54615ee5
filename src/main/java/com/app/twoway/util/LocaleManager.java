/*
 * Keeps the app's UI language in default shared preferences and applies it to Android resources.
 * setLocale reads the saved code, or a flavor-based default, and passes it to setNewLocale.
 * setNewLocale saves the code first, then updates the process default Locale and the configuration
 * of both the given context and the application context. getLocale reads back the primary locale
 * in a way that works on all API levels.
 */
package com.app.twoway.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.preference.PreferenceManager;

import com.app.twoway.FlavorConstant;
import com.app.twoway.data.APP;
import com.app.twoway.data.AppConstant;

import java.util.Locale;

public class LocaleManager implements AppConstant {

   private static final String LANGUAGE_KEY = "language_key";

   /**
    * On first run nothing is stored yet, so the flavor default is both applied and saved here.
    */
   public static void setLocale(Context mContext) {
      setNewLocale(mContext, getLanguage(mContext));
   }

   public static void setNewLocale(Context mContext, String language) {
      persistLanguage(mContext, language);
      updateResources(mContext, language);
      // Each context has its own Resources object, so the application context is updated as well,
      // not just the one passed in.
      updateResources(mContext.getApplicationContext(), language);
   }

   private static String getLanguage(Context mContext) {
      SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mContext);

      // A stored value always wins; "is" is only the default for these three flavors, and "en" for
      // the rest.
      if (FlavorConstant.CURRENT_APP == APP.IS_FFI || FlavorConstant.CURRENT_APP == APP.IS_FIA || FlavorConstant.CURRENT_APP == APP.IS_FVFI)
         return preferences.getString(LANGUAGE_KEY, "is");
      else
         return preferences.getString(LANGUAGE_KEY, "en");
   }

   private static void persistLanguage(Context mContext, String language) {
      SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mContext);
      // commit() writes synchronously, so the code is on disk before the resources are changed.
      preferences.edit().putString(LANGUAGE_KEY, language).commit();
   }

   private static void updateResources(Context mContext, String language) {
      // The Locale holds only a language code, with no country. Locale.setDefault changes it for
      // the whole process.
      Locale locale = new Locale(language);
      Locale.setDefault(locale);

      Resources resources = mContext.getResources();

      // Works on a copy and then applies it with updateConfiguration, so the live configuration is
      // never changed in place.
      Configuration configuration = new Configuration(resources.getConfiguration());
      configuration.locale = locale;
      resources.updateConfiguration(configuration, resources.getDisplayMetrics());
   }

   public static Locale getLocale(Resources res) {
      Configuration config = res.getConfiguration();

      // From N onward the configuration holds a locale list, and index 0 is the primary locale.
      if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
         return config.getLocales().get(0);
      } else {
         //noinspection deprecation
         return config.locale;
      }
   }
}

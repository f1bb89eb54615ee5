/*
 * Resolves the localized label and the sort position of each navigation-menu row. Row keys come
 * from the nav_list string array, with a fixed index per row. Each string getter looks its key up
 * in NavigationItemHelper through the accessor for the selected language, and each position getter
 * asks for getSqKeyValue. The selected language is static and is refreshed from AppPreference on
 * every getInstance call, but only for the four flavors listed; other flavors keep "en". Getters
 * read the language as of the last getInstance call, so callers should fetch the instance before
 * reading labels.
 */
package com.app.twoway.data;

import android.content.Context;

import com.app.twoway.FlavorConstant;
import com.app.twoway.R;
import com.app.twoway.database.navigation_item.NavigationItemHelper;

/**
 * Singleton, so one rowName array and one Context serve every caller.
 */
public class NavListStringData implements AppConstant {
    /**
     * Created on the first getInstance call and reused afterwards, so the Context from that first
     * call is the one kept in mContext.
     */
    private static NavListStringData instance = null;
    /**
     * Static and shared by every caller; it stays "en" unless a listed flavor has a non-null
     * language in preferences.
     */
    private static String selectedLanguage = "en";
    private Context mContext;

    /**
     * Keys by index: 0 feed, 1 emergency, 2 report, 3 newsletter, 4 document, 5 destination, 6
     * journal, 7 survey, 8 event, 9 contact, 10 members, 11 deal, 12 app info. The nav_list array
     * needs at least 13 entries for every getter to work.
     */
    private String[] rowName;

    private NavListStringData(Context context) {
        mContext = context;
        rowName = mContext.getResources().getStringArray(R.array.nav_list);
        // The preference is read only when the current flavor is one of the four APP constants and
        // a language is stored; otherwise the static value is left unchanged.
        if ((FlavorConstant.CURRENT_APP == APP.IS_FFI || FlavorConstant.CURRENT_APP == APP.IS_FIA || FlavorConstant.CURRENT_APP == APP.IS_FVFI || FlavorConstant.CURRENT_APP == APP.IS_2WAY)
                && AppPreference.getInstance(mContext).getLanguage() != null) {
            selectedLanguage = AppPreference.getInstance(mContext).getLanguage();
        }
    }

    public static NavListStringData getInstance(Context context) {
        if (instance == null) {
            instance = new NavListStringData(context);
        }
        // Repeating the check on every call lets a language changed in preferences take effect on
        // the next getInstance, even though the instance already exists.
        if ((FlavorConstant.CURRENT_APP == APP.IS_FFI || FlavorConstant.CURRENT_APP == APP.IS_FIA || FlavorConstant.CURRENT_APP == APP.IS_FVFI || FlavorConstant.CURRENT_APP == APP.IS_2WAY)
                && AppPreference.getInstance(context).getLanguage() != null) {
            selectedLanguage = AppPreference.getInstance(context).getLanguage();
        }
        return instance;
    }

    /**
     * The label comes from NavigationItemHelper for the key at index 0, using the accessor that
     * matches the current language.
     */
    public String getFeedString() {
        String key = rowName[0];
        // The comparison ignores case, so "EN" and "en" both pick the English value.
        if (selectedLanguage.equalsIgnoreCase("en")) {
            return NavigationItemHelper.getInstance(mContext).getEnKeyValue(key);
        } else if (selectedLanguage.equalsIgnoreCase("is")) {
            return NavigationItemHelper.getInstance(mContext).getSlKeyValue(key);
        } else if (selectedLanguage.equalsIgnoreCase("es")) {
            return NavigationItemHelper.getInstance(mContext).getEsKeyValue(key);
        }
        // Any language other than en, is or es, for example "fr", gives null, so callers get no
        // label rather than a fallback.
        return null;
    }

    /**
     * The position lookup does not depend on the selected language.
     */
    public int getFeedPosition() {
        String key = rowName[0];
        return NavigationItemHelper.getInstance(mContext).getSqKeyValue(key);
    }

    /**
     * Same language dispatch as getFeedString, keyed by index 1.
     */
    public String getEmergencyString() {
        String key = rowName[1];
        if (selectedLanguage.equalsIgnoreCase("en")) {
            return NavigationItemHelper.getInstance(mContext).getEnKeyValue(key);
        } else if (selectedLanguage.equalsIgnoreCase("is")) {
            return NavigationItemHelper.getInstance(mContext).getSlKeyValue(key);
        } else if (selectedLanguage.equalsIgnoreCase("es")) {
            return NavigationItemHelper.getInstance(mContext).getEsKeyValue(key);
        }
        return null;
    }

    /**
     * Position for the same index 1 key.
     */
    public int getEmergencyPosition() {
        String key = rowName[1];
        return NavigationItemHelper.getInstance(mContext).getSqKeyValue(key);
    }

    /**
     * Index 2; returns null for an unsupported language.
     */
    public String getReportString() {
        String key = rowName[2];
        if (selectedLanguage.equalsIgnoreCase("en")) {
            return NavigationItemHelper.getInstance(mContext).getEnKeyValue(key);
        } else if (selectedLanguage.equalsIgnoreCase("is")) {
            return NavigationItemHelper.getInstance(mContext).getSlKeyValue(key);
        } else if (selectedLanguage.equalsIgnoreCase("es")) {
            return NavigationItemHelper.getInstance(mContext).getEsKeyValue(key);
        }
        return null;
    }

    public int getReportPosition() {
        String key = rowName[2];
        return NavigationItemHelper.getInstance(mContext).getSqKeyValue(key);
    }

    /**
     * Index 3, with the same three-language dispatch.
     */
    public String getNewsLetterString() {
        String key = rowName[3];
        if (selectedLanguage.equalsIgnoreCase("en")) {
            return NavigationItemHelper.getInstance(mContext).getEnKeyValue(key);
        } else if (selectedLanguage.equalsIgnoreCase("is")) {
            return NavigationItemHelper.getInstance(mContext).getSlKeyValue(key);
        } else if (selectedLanguage.equalsIgnoreCase("es")) {
            return NavigationItemHelper.getInstance(mContext).getEsKeyValue(key);
        }
        return null;
    }

    /**
     * Sort position of the newsletter row from its index 3 key.
     */
    public int getNewsletterPosition() {
        String key = rowName[3];
        return NavigationItemHelper.getInstance(mContext).getSqKeyValue(key);
    }

    /**
     * Index 4, with the same three-language dispatch.
     */
    public String getDocumentString() {
        String key = rowName[4];
        if (selectedLanguage.equalsIgnoreCase("en")) {
            return NavigationItemHelper.getInstance(mContext).getEnKeyValue(key);
        } else if (selectedLanguage.equalsIgnoreCase("is")) {
            return NavigationItemHelper.getInstance(mContext).getSlKeyValue(key);
        } else if (selectedLanguage.equalsIgnoreCase("es")) {
            return NavigationItemHelper.getInstance(mContext).getEsKeyValue(key);
        }
        return null;
    }

    public int getDocumentPosition() {
        String key = rowName[4];
        return NavigationItemHelper.getInstance(mContext).getSqKeyValue(key);
    }

    /**
     * Index 5.
     */
    public String getDestinationString() {
        String key = rowName[5];
        if (selectedLanguage.equalsIgnoreCase("en")) {
            return NavigationItemHelper.getInstance(mContext).getEnKeyValue(key);
        } else if (selectedLanguage.equalsIgnoreCase("is")) {
            return NavigationItemHelper.getInstance(mContext).getSlKeyValue(key);
        } else if (selectedLanguage.equalsIgnoreCase("es")) {
            return NavigationItemHelper.getInstance(mContext).getEsKeyValue(key);
        }
        return null;
    }

    public int getDestinationPosition() {
        String key = rowName[5];
        return NavigationItemHelper.getInstance(mContext).getSqKeyValue(key);
    }

    /**
     * Index 6.
     */
    public String getJournalString() {
        String key = rowName[6];
        if (selectedLanguage.equalsIgnoreCase("en")) {
            return NavigationItemHelper.getInstance(mContext).getEnKeyValue(key);
        } else if (selectedLanguage.equalsIgnoreCase("is")) {
            return NavigationItemHelper.getInstance(mContext).getSlKeyValue(key);
        } else if (selectedLanguage.equalsIgnoreCase("es")) {
            return NavigationItemHelper.getInstance(mContext).getEsKeyValue(key);
        }
        return null;
    }

    public int getJournalPosition() {
        String key = rowName[6];
        return NavigationItemHelper.getInstance(mContext).getSqKeyValue(key);
    }

    /**
     * Index 7.
     */
    public String getSurveyString() {
        String key = rowName[7];
        if (selectedLanguage.equalsIgnoreCase("en")) {
            return NavigationItemHelper.getInstance(mContext).getEnKeyValue(key);
        } else if (selectedLanguage.equalsIgnoreCase("is")) {
            return NavigationItemHelper.getInstance(mContext).getSlKeyValue(key);
        } else if (selectedLanguage.equalsIgnoreCase("es")) {
            return NavigationItemHelper.getInstance(mContext).getEsKeyValue(key);
        }
        return null;
    }

    public int getSurveyPosition() {
        String key = rowName[7];
        return NavigationItemHelper.getInstance(mContext).getSqKeyValue(key);
    }

    /**
     * Index 8.
     */
    public String getEventString() {
        String key = rowName[8];
        if (selectedLanguage.equalsIgnoreCase("en")) {
            return NavigationItemHelper.getInstance(mContext).getEnKeyValue(key);
        } else if (selectedLanguage.equalsIgnoreCase("is")) {
            return NavigationItemHelper.getInstance(mContext).getSlKeyValue(key);
        } else if (selectedLanguage.equalsIgnoreCase("es")) {
            return NavigationItemHelper.getInstance(mContext).getEsKeyValue(key);
        }
        return null;
    }

    public int getEventPosition() {
        String key = rowName[8];
        return NavigationItemHelper.getInstance(mContext).getSqKeyValue(key);
    }

    /**
     * Index 9.
     */
    public String getContactString() {
        String key = rowName[9];
        if (selectedLanguage.equalsIgnoreCase("en")) {
            return NavigationItemHelper.getInstance(mContext).getEnKeyValue(key);
        } else if (selectedLanguage.equalsIgnoreCase("is")) {
            return NavigationItemHelper.getInstance(mContext).getSlKeyValue(key);
        } else if (selectedLanguage.equalsIgnoreCase("es")) {
            return NavigationItemHelper.getInstance(mContext).getEsKeyValue(key);
        }
        return null;
    }

    public int getContactPosition() {
        String key = rowName[9];
        return NavigationItemHelper.getInstance(mContext).getSqKeyValue(key);
    }

    /**
     * Index 10.
     */
    public String getMembersString() {
        String key = rowName[10];
        if (selectedLanguage.equalsIgnoreCase("en")) {
            return NavigationItemHelper.getInstance(mContext).getEnKeyValue(key);
        } else if (selectedLanguage.equalsIgnoreCase("is")) {
            return NavigationItemHelper.getInstance(mContext).getSlKeyValue(key);
        } else if (selectedLanguage.equalsIgnoreCase("es")) {
            return NavigationItemHelper.getInstance(mContext).getEsKeyValue(key);
        }
        return null;
    }

    public int getMembersPosition() {
        String key = rowName[10];
        return NavigationItemHelper.getInstance(mContext).getSqKeyValue(key);
    }

    /**
     * Uses index 12, while getDealString below uses 11, so the method order here does not follow
     * the array order.
     */
    public String getAppInfoString() {
        String key = rowName[12];
        if (selectedLanguage.equalsIgnoreCase("en")) {
            return NavigationItemHelper.getInstance(mContext).getEnKeyValue(key);
        } else if (selectedLanguage.equalsIgnoreCase("is")) {
            return NavigationItemHelper.getInstance(mContext).getSlKeyValue(key);
        } else if (selectedLanguage.equalsIgnoreCase("es")) {
            return NavigationItemHelper.getInstance(mContext).getEsKeyValue(key);
        }
        return null;
    }

    /**
     * Index 11; there is no matching position getter for this row.
     */
    public String getDealString() {
        String key = rowName[11];
        if (selectedLanguage.equalsIgnoreCase("en")) {
            return NavigationItemHelper.getInstance(mContext).getEnKeyValue(key);
        } else if (selectedLanguage.equalsIgnoreCase("is")) {
            return NavigationItemHelper.getInstance(mContext).getSlKeyValue(key);
        } else if (selectedLanguage.equalsIgnoreCase("es")) {
            return NavigationItemHelper.getInstance(mContext).getEsKeyValue(key);
        }
        return null;
    }

    /**
     * Same index 12 key as getAppInfoString.
     */
    public int getAppInfoPosition() {
        String key = rowName[12];
        return NavigationItemHelper.getInstance(mContext).getSqKeyValue(key);
    }
}

/*
 * Process-wide holder for data shared between screens: the selected parent object, the
 * current-issue list, the report attribute list and a map keyed by date. Setters store the
 * caller's reference and getters return it as is, so changes made through either side are seen by
 * the other. getCalendarData formats a Calendar as day/month/four-digit year and returns the inner
 * map stored under that key, or null.
 */
package com.app.twoway.data;

import com.app.twoway.database.ParentObJ;
import com.app.twoway.object.JsonModels;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Set;

public final class ParsedData {
    private static ParsedData instance;
    /**
     * Outer keys are dates in "dd/MM/yyyy" form; it starts null, and getCalendarData returns null
     * while it is null or empty.
     */
    private HashMap<String, HashMap<String, Integer>> dateList = null;
    private ArrayList<JsonModels.CurrentIssueObj> mCurrentIssueObjArrayList;
    private ArrayList<JsonModels.ReportData> reportAttributeList;
    private ParentObJ mParentObJ;

    /**
     * Only the current-issue list starts non-null; the parent object and report attributes stay
     * null until they are set.
     */
    private ParsedData() {
        mCurrentIssueObjArrayList = new ArrayList<>();
    }

    public ParentObJ getmParentObJ() {
        return mParentObJ;
    }

    public void setmParentObJ(ParentObJ parentObJ) {
        mParentObJ = parentObJ;
    }

    /**
     * Lazily created on first use and then reused for the life of the process.
     */
    public static ParsedData getInstance() {
        if (instance == null) {
            instance = new ParsedData();
        }
        return instance;
    }

    public HashMap<String, Integer> getCalendarData(Calendar calendar) {
        // The pattern must match the format of the map's keys, or no lookup will ever succeed.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        Date date = new Date(calendar.getTimeInMillis());
        if (dateList != null && !dateList.isEmpty()) {
            Set<String> keySet = dateList.keySet();
            for (String key : keySet) {
                // An exact text match is required, so a key with a different day padding or
                // separator never matches.
                if (key.contentEquals(sdf.format(date))) {
                    return dateList.get(key);
                }
            }
            // Null is also returned when the map has entries but none for the requested date.
            return null;
        } else {
            return null;
        }
    }

    public void saveAttributeData(ArrayList<JsonModels.ReportData> reports) {
        // Stores the caller's list itself, so later changes to it show through getAttributeList.
        this.reportAttributeList = reports;
    }

    public ArrayList<JsonModels.ReportData> getAttributeList() {
        return reportAttributeList;
    }

    public ArrayList<JsonModels.CurrentIssueObj> getmCurrentIssueObjArrayList() {
        return mCurrentIssueObjArrayList;
    }

    public void setmCurrentIssueObjArrayList(ArrayList<JsonModels.CurrentIssueObj> mCurrentIssueObjArrayList) {
        this.mCurrentIssueObjArrayList = mCurrentIssueObjArrayList;
    }
}

/*
 * Stores the server's report form fields and reads them back per report type, sorted by sequence.
 * On the write side, insertAttributes expands each deleted report type into its stored attribute
 * ids and removes them. Each updated type's attribute data then goes to
 * insertSingleTypeAttributes, which removes deleted attributes and bulk-stores the updated ones
 * through ReportAttributeApi. Sub attributes are written and removed alongside their parent
 * through ReportSubAttributeHelper. On the read side, getAttributeDataFromDatabase turns each row
 * into an object with getAttribute and attaches its sub attributes. getAttributeContentValues and
 * getAttribute mirror each other column by column, so a column added to one must be added to the
 * other.
 */
package com.app.twoway.database.reportAttributes;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.app.twoway.data.AppConstant;
import com.app.twoway.database.reportSubAttributes.ReportSubAttributeHelper;
import com.app.twoway.object.ReportsJsonModel;
import com.app.twoway.util.SortedListHashMap;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;

/**
 * Stores the form fields of report types and reads them back per type. The yes and no sub
 * attributes of a field are kept by ReportSubAttributeHelper.
 */
public class ReportAttributeHelper implements AppConstant {

    private static ReportAttributeHelper mHelper;
    private Context mContext;
    private ReportAttributeApi reportAttributeApi;

    public ReportAttributeHelper(Context context) {
        mContext = context;
        // The API object is the ReportAttributeApi singleton, so it keeps the context that
        // singleton was first built with, even after resetInstance gives this helper a new one.
        reportAttributeApi = ReportAttributeApi.getInstance(context);
    }

    /**
     * Shared instance. The context from the first call is kept until resetInstance.
     */
    public static ReportAttributeHelper getInstance(Context context) {
        if (mHelper == null) {
            mHelper = new ReportAttributeHelper(context);
        }
        return mHelper;
    }

    public static void resetInstance() {
        // The helper caches no loaded data, so the next getInstance builds a fresh one around its
        // own context and nothing else is lost.
        mHelper = null;
    }

    /**
     * Highest stored updated_on as text, "0" when nothing is stored, so the next attributes
     * request asks only for changes after it.
     */
    public String getLastTimeStamp() {
        // For example, stored updated_on values 1200 and 1500 give "1500", and an empty table
        // gives "0".
        return String.valueOf(reportAttributeApi.getLatestUpdatedTime());
    }

    /**
     * Answer of the report types request: the attributes of every updated type are stored, and
     * those of deleted types removed.
     */
    public void insertAttributes(ReportsJsonModel.ReportAttributeResponse response) {
        // If any level of the answer is missing, nothing is deleted or written.
        if (response == null || response.data == null || response.data.reportTypes == null) {
            return;
        }
        ReportsJsonModel.ReportTypeData reportTypes = response.data.reportTypes;
        // Deletions run before updates, so a type id found in both lists ends up with its updated
        // attributes stored.
        if (reportTypes.deleted != null) {
            for (int i = 0; i < reportTypes.deleted.size(); i++) {
                // The deleted list holds report type ids, not attribute ids, so each one is
                // expanded by reading that type's stored rows.
                deleteTypeAttributes(reportTypes.deleted.get(i));
            }
        }
        if (reportTypes.updated != null) {
            for (int i = 0; i < reportTypes.updated.size(); i++) {
                // Each updated type carries its own attribute data, and a null set is skipped by
                // the called overload.
                insertSingleTypeAttributes(reportTypes.updated.get(i).reportTypeAttributes);
            }
        }
    }

    /**
     * Answer of the attributes request for one report type.
     */
    public void insertSingleTypeAttributes(ReportsJsonModel.ReportSingleAttributeResponse response) {
        // Unwraps the single-type answer, so a null answer or a null data part writes nothing.
        if (response != null && response.data != null) {
            insertSingleTypeAttributes(response.data.reportTypeAttributes);
        }
    }

    /**
     * Deleted attributes are removed with their sub attributes, then the updated ones are stored,
     * each with its sub attributes. A null argument does nothing.
     */
    public synchronized void insertSingleTypeAttributes(ReportsJsonModel.ReportAttributeData attributeData) {
        // The method is synchronized on this helper, so two answers written from different threads
        // run one after the other rather than interleaving their deletes and inserts.
        if (attributeData == null) {
            return;
        }
        if (attributeData.deleted != null) {
            for (int i = 0; i < attributeData.deleted.size(); i++) {
                // These are attribute ids. Sub attributes are removed under the same id so that no
                // sub attribute rows are left for a parent that is gone.
                reportAttributeApi.deleteAttribute(attributeData.deleted.get(i));
                ReportSubAttributeHelper.getInstance(mContext).deleteSubAttributes(attributeData.deleted.get(i));
            }
        }
        if (attributeData.updated != null && attributeData.updated.size() > 0) {
            ContentValues[] values = new ContentValues[attributeData.updated.size()];
            for (int i = 0; i < attributeData.updated.size(); i++) {
                ReportsJsonModel.ReportAttribute attribute = attributeData.updated.get(i);
                values[i] = getAttributeContentValues(attribute);
                // Sub attributes are written while each parent is visited, which is before the
                // parents' own bulk insert below.
                ReportSubAttributeHelper.getInstance(mContext).insertSubAttributes(attribute.id, attribute.subAttributes);
            }
            // All updated parent rows go in one bulk insert, and a row whose attribute_id is
            // already stored replaces the old one.
            reportAttributeApi.insertBulkAttributes(values);
        }
    }

    /**
     * The stored attributes of the report type, keyed by attribute id and in sequence order, each
     * with its sub attributes. Empty when none are stored.
     */
    public SortedListHashMap<Integer, ReportsJsonModel.ReportAttribute> getAttributeDataFromDatabase(int reportTypeId) {
        // The comparator orders values by ascending sequence, matching the sort order the query
        // asks for.
        SortedListHashMap<Integer, ReportsJsonModel.ReportAttribute> attributes = new SortedListHashMap<>(new CompareSequence());
        Cursor cursor = reportAttributeApi.getAttributes(reportTypeId);
        if (cursor != null) {
            // On an empty cursor, moveToFirst leaves isAfterLast true, so the loop never runs and
            // the empty map is returned.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                ReportsJsonModel.ReportAttribute attribute = getAttribute(cursor);
                // Each attribute row triggers one sub attribute lookup, keyed by that attribute's
                // id.
                attribute.subAttributes = ReportSubAttributeHelper.getInstance(mContext).getSubAttributes(attribute.id);
                attributes.add(attribute.id, attribute);
                cursor.moveToNext();
            }
            cursor.close();
        }
        return attributes;
    }

    // Removes every attribute of the report type together with its sub attributes.
    private void deleteTypeAttributes(int reportTypeId) {
        // The ids of the type's attributes come from the stored rows, since the answer only names
        // the type.
        SortedListHashMap<Integer, ReportsJsonModel.ReportAttribute> attributes = getAttributeDataFromDatabase(reportTypeId);
        ArrayList<Integer> ids = attributes.getKeys();
        for (int i = 0; i < ids.size(); i++) {
            reportAttributeApi.deleteAttribute(ids.get(i));
            ReportSubAttributeHelper.getInstance(mContext).deleteSubAttributes(ids.get(i));
        }
    }

    /**
     * The column values of one attribute, also used for sub attribute rows. The default values
     * list is stored as JSON text, null when the attribute has none.
     */
    public static ContentValues getAttributeContentValues(ReportsJsonModel.ReportAttribute attribute) {
        ContentValues values = new ContentValues();
        values.put(ReportAttributeTable.COLUMN_ATTRIBUTE_ID, attribute.id);
        values.put(ReportAttributeTable.COLUMN_REPORT_TYPE_ID, attribute.report_type_id);
        values.put(ReportAttributeTable.COLUMN_P_ATTR_ID, attribute.p_attr_id);
        values.put(ReportAttributeTable.COLUMN_ATTR_ID, attribute.attr_id);
        values.put(ReportAttributeTable.COLUMN_ELE_TYPE_ID, attribute.ele_type_id);
        values.put(ReportAttributeTable.COLUMN_NAME, attribute.name);
        values.put(ReportAttributeTable.COLUMN_DISPLAY_NAME, attribute.display_name);
        values.put(ReportAttributeTable.COLUMN_DESCRIPTION, attribute.description);
        values.put(ReportAttributeTable.COLUMN_SIZE, attribute.size);
        values.put(ReportAttributeTable.COLUMN_DEFAULT_VALUES_STRING, attribute.default_values_string);
        values.put(ReportAttributeTable.COLUMN_SEARCH_DEFAULT_VALUES, attribute.search_default_values);
        // The list is stored as JSON text, and getAttribute parses it back. A null list stays
        // null, so reading it back leaves default_values unset.
        values.put(ReportAttributeTable.COLUMN_DEFAULT_VALUES,
                attribute.default_values != null ? new Gson().toJson(attribute.default_values) : null);
        values.put(ReportAttributeTable.COLUMN_REQUIRED, attribute.required);
        values.put(ReportAttributeTable.COLUMN_TYPE, attribute.type);
        values.put(ReportAttributeTable.COLUMN_SUB_ATTRIBUTE_TYPE, attribute.sub_attribute_type);
        values.put(ReportAttributeTable.COLUMN_SEQUENCE, attribute.sequence);
        values.put(ReportAttributeTable.COLUMN_IN_SEARCH, attribute.in_search);
        values.put(ReportAttributeTable.COLUMN_IS_RANGE, attribute.is_range);
        values.put(ReportAttributeTable.COLUMN_ATTR_MIN_VALUE, attribute.attr_min_value);
        values.put(ReportAttributeTable.COLUMN_ATTR_MAX_VALUE, attribute.attr_max_value);
        values.put(ReportAttributeTable.COLUMN_ATTR_MIN_LABEL, attribute.attr_min_label);
        values.put(ReportAttributeTable.COLUMN_ATTR_MAX_LABEL, attribute.attr_max_label);
        values.put(ReportAttributeTable.COLUMN_CREATED_ON, attribute.created_on);
        values.put(ReportAttributeTable.COLUMN_UPDATED_ON, attribute.updated_on);
        values.put(ReportAttributeTable.COLUMN_IS_DELETED, attribute.is_deleted);
        return values;
    }

    /**
     * Reads the attribute columns of the row at the cursor's position, also for sub attribute
     * rows. Sub attributes are not filled in here.
     */
    public static ReportsJsonModel.ReportAttribute getAttribute(Cursor cursor) {
        ReportsJsonModel.ReportAttribute attribute = new ReportsJsonModel.ReportAttribute();
        // Columns are looked up by name, so their position in the table does not matter here.
        attribute.id = cursor.getInt(cursor.getColumnIndex(ReportAttributeTable.COLUMN_ATTRIBUTE_ID));
        attribute.report_type_id = cursor.getInt(cursor.getColumnIndex(ReportAttributeTable.COLUMN_REPORT_TYPE_ID));
        attribute.p_attr_id = cursor.getInt(cursor.getColumnIndex(ReportAttributeTable.COLUMN_P_ATTR_ID));
        attribute.attr_id = cursor.getInt(cursor.getColumnIndex(ReportAttributeTable.COLUMN_ATTR_ID));
        attribute.ele_type_id = cursor.getInt(cursor.getColumnIndex(ReportAttributeTable.COLUMN_ELE_TYPE_ID));
        attribute.name = cursor.getString(cursor.getColumnIndex(ReportAttributeTable.COLUMN_NAME));
        attribute.display_name = cursor.getString(cursor.getColumnIndex(ReportAttributeTable.COLUMN_DISPLAY_NAME));
        attribute.description = cursor.getString(cursor.getColumnIndex(ReportAttributeTable.COLUMN_DESCRIPTION));
        attribute.size = cursor.getString(cursor.getColumnIndex(ReportAttributeTable.COLUMN_SIZE));
        attribute.default_values_string = cursor.getString(cursor.getColumnIndex(ReportAttributeTable.COLUMN_DEFAULT_VALUES_STRING));
        attribute.search_default_values = cursor.getString(cursor.getColumnIndex(ReportAttributeTable.COLUMN_SEARCH_DEFAULT_VALUES));
        String defaultValues = cursor.getString(cursor.getColumnIndex(ReportAttributeTable.COLUMN_DEFAULT_VALUES));
        // A null column means the attribute was stored without default values.
        if (defaultValues != null) {
            // The anonymous TypeToken subclass keeps the generic list type, so Gson builds
            // ReportDefaultValue elements.
            Type type = new TypeToken<ArrayList<ReportsJsonModel.ReportDefaultValue>>() {
            }.getType();
            attribute.default_values = new Gson().fromJson(defaultValues, type);
        }
        attribute.required = cursor.getInt(cursor.getColumnIndex(ReportAttributeTable.COLUMN_REQUIRED));
        attribute.type = cursor.getInt(cursor.getColumnIndex(ReportAttributeTable.COLUMN_TYPE));
        attribute.sub_attribute_type = cursor.getInt(cursor.getColumnIndex(ReportAttributeTable.COLUMN_SUB_ATTRIBUTE_TYPE));
        attribute.sequence = cursor.getInt(cursor.getColumnIndex(ReportAttributeTable.COLUMN_SEQUENCE));
        attribute.in_search = cursor.getInt(cursor.getColumnIndex(ReportAttributeTable.COLUMN_IN_SEARCH));
        attribute.is_range = cursor.getInt(cursor.getColumnIndex(ReportAttributeTable.COLUMN_IS_RANGE));
        attribute.attr_min_value = cursor.getString(cursor.getColumnIndex(ReportAttributeTable.COLUMN_ATTR_MIN_VALUE));
        attribute.attr_max_value = cursor.getString(cursor.getColumnIndex(ReportAttributeTable.COLUMN_ATTR_MAX_VALUE));
        attribute.attr_min_label = cursor.getString(cursor.getColumnIndex(ReportAttributeTable.COLUMN_ATTR_MIN_LABEL));
        attribute.attr_max_label = cursor.getString(cursor.getColumnIndex(ReportAttributeTable.COLUMN_ATTR_MAX_LABEL));
        attribute.created_on = cursor.getLong(cursor.getColumnIndex(ReportAttributeTable.COLUMN_CREATED_ON));
        attribute.updated_on = cursor.getLong(cursor.getColumnIndex(ReportAttributeTable.COLUMN_UPDATED_ON));
        attribute.is_deleted = cursor.getInt(cursor.getColumnIndex(ReportAttributeTable.COLUMN_IS_DELETED));
        return attribute;
    }

    // Orders attributes by ascending sequence, the order of the report form.
    private static class CompareSequence implements Comparator<ReportsJsonModel.ReportAttribute> {

        @Override
        public int compare(ReportsJsonModel.ReportAttribute attribute, ReportsJsonModel.ReportAttribute attribute2) {
            // Subtraction orders by ascending sequence. For example, 2 against 5 gives -3, so the
            // 2 sorts first, and equal sequences compare as 0.
            return attribute.sequence - attribute2.sequence;
        }
    }
}

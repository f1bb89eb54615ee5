/*
 * Stores a tree of no and yes sub attributes in the sub attribute table and rebuilds it again,
 * going through ReportSubAttributeApi and converting rows with ReportAttributeHelper. Each public
 * method starts a recursive walk from a parent id with a fresh set of visited ids; an id seen
 * before ends that branch, so a cycle of ids cannot recurse forever. Insert first deletes the
 * parent's whole stored subtree, then writes each level's no and yes pair in one bulk insert
 * before going down a level. Read rebuilds ReportSubAttributeData by sub_type, and delete collects
 * child ids before removing a level.
 */
package com.app.twoway.database.reportSubAttributes;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.app.twoway.data.AppConstant;
import com.app.twoway.database.reportAttributes.ReportAttributeHelper;
import com.app.twoway.database.reportAttributes.ReportAttributeTable;
import com.app.twoway.object.ReportsJsonModel;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Stores the no and yes sub attributes of report attributes. A sub attribute can have sub
 * attributes of its own; they are stored under its id in the same way.
 */
public class ReportSubAttributeHelper implements AppConstant {

    /**
     * The shared instance; it is replaced only after resetInstance.
     */
    private static ReportSubAttributeHelper mHelper;
    private Context mContext;
    /**
     * ReportSubAttributeApi is a singleton too and keeps the context from the first call ever
     * made, even after this helper is reset.
     */
    private ReportSubAttributeApi reportSubAttributeApi;

    public ReportSubAttributeHelper(Context context) {
        mContext = context;
        reportSubAttributeApi = ReportSubAttributeApi.getInstance(context);
    }

    /**
     * Shared instance. The context from the first call is kept until resetInstance.
     */
    public static ReportSubAttributeHelper getInstance(Context context) {
        if (mHelper == null) {
            mHelper = new ReportSubAttributeHelper(context);
        }
        return mHelper;
    }

    /**
     * The next getInstance builds a new helper with its own context, but the ReportSubAttributeApi
     * behind it stays the same.
     */
    public static void resetInstance() {
        mHelper = null;
    }

    /**
     * Replaces the stored sub attributes of the parent with the given ones. A null argument just
     * removes them.
     */
    public synchronized void insertSubAttributes(int parentAttrId, ReportsJsonModel.ReportSubAttributeData subAttributes) {
        // Deleting first removes deeper levels the new data may not have. The UNIQUE (parent,
        // sub_type) rule on its own would replace only the matching rows and would leave the old
        // children's sub attributes stored.
        deleteSubAttributes(parentAttrId);
        insertSubAttributes(parentAttrId, subAttributes, new HashSet<Integer>());
    }

    private void insertSubAttributes(int parentAttrId, ReportsJsonModel.ReportSubAttributeData subAttributes, HashSet<Integer> parents) {
        // add returns false for an id already visited. Example: parent 5 with a yes child whose id
        // is also 5 stores that child under 5, then the call for 5 returns here without writing
        // again.
        if (subAttributes == null || !parents.add(parentAttrId)) {
            return;
        }
        ArrayList<ContentValues> values = new ArrayList<>();
        // Parallel arrays: index 0 is the no child and index 1 the yes child, matching SUB_TYPE_NO
        // and SUB_TYPE_YES.
        ReportsJsonModel.ReportAttribute[] children = {subAttributes.typeNo, subAttributes.typeYes};
        int[] subTypes = {ReportSubAttributeTable.SUB_TYPE_NO, ReportSubAttributeTable.SUB_TYPE_YES};
        for (int i = 0; i < children.length; i++) {
            if (children[i] != null) {
                // Reuses the attribute conversion, so the values fit the shared ATTRIBUTE_COLUMNS;
                // only the parent id and sub type are added.
                ContentValues value = ReportAttributeHelper.getAttributeContentValues(children[i]);
                value.put(ReportSubAttributeTable.COLUMN_PARENT_ATTR_ID, parentAttrId);
                value.put(ReportSubAttributeTable.COLUMN_SUB_TYPE, subTypes[i]);
                values.add(value);
            }
        }
        // Skips the provider call when both children are null.
        if (values.size() > 0) {
            reportSubAttributeApi.insertBulkSubAttributes(values.toArray(new ContentValues[values.size()]));
        }
        // Goes down a level only after this level is written. The no and yes branches share one
        // visited set, so if both children have the same id, the yes child's subtree is skipped.
        for (ReportsJsonModel.ReportAttribute child : children) {
            if (child != null) {
                insertSubAttributes(child.id, child.subAttributes, parents);
            }
        }
    }

    /**
     * The stored sub attributes of the parent, each with its own sub attributes, or null when none
     * are stored.
     */
    public ReportsJsonModel.ReportSubAttributeData getSubAttributes(int parentAttrId) {
        // A fresh set per call, so visits from earlier reads do not cut this one short.
        return getSubAttributes(parentAttrId, new HashSet<Integer>());
    }

    private ReportsJsonModel.ReportSubAttributeData getSubAttributes(int parentAttrId, HashSet<Integer> parents) {
        // An id already visited gives null, so that attribute's subAttributes stays empty instead
        // of looping.
        if (!parents.add(parentAttrId)) {
            return null;
        }
        ReportsJsonModel.ReportSubAttributeData subAttributes = null;
        Cursor cursor = reportSubAttributeApi.getSubAttributes(parentAttrId);
        if (cursor != null) {
            // On an empty cursor, moveToFirst leaves it after the last row, so the loop is skipped
            // and the result stays null.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                // Created only when there is a row, which makes a parent with no stored rows
                // return null.
                if (subAttributes == null) {
                    subAttributes = new ReportsJsonModel.ReportSubAttributeData();
                }
                ReportsJsonModel.ReportAttribute attribute = ReportAttributeHelper.getAttribute(cursor);
                // Only SUB_TYPE_YES becomes the yes child; any other stored sub_type is treated as
                // no.
                if (cursor.getInt(cursor.getColumnIndex(ReportSubAttributeTable.COLUMN_SUB_TYPE)) == ReportSubAttributeTable.SUB_TYPE_YES) {
                    subAttributes.typeYes = attribute;
                } else {
                    subAttributes.typeNo = attribute;
                }
                cursor.moveToNext();
            }
            // Closed before recursing, so each level's cursor is already released when the next
            // query opens.
            cursor.close();
        }
        if (subAttributes != null) {
            if (subAttributes.typeNo != null) {
                subAttributes.typeNo.subAttributes = getSubAttributes(subAttributes.typeNo.id, parents);
            }
            if (subAttributes.typeYes != null) {
                subAttributes.typeYes.subAttributes = getSubAttributes(subAttributes.typeYes.id, parents);
            }
        }
        return subAttributes;
    }

    /**
     * Removes the sub attributes of the parent and, below them, their own sub attributes.
     */
    public synchronized void deleteSubAttributes(int parentAttrId) {
        deleteSubAttributes(parentAttrId, new HashSet<Integer>());
    }

    private void deleteSubAttributes(int parentAttrId, HashSet<Integer> parents) {
        if (!parents.add(parentAttrId)) {
            return;
        }
        ArrayList<Integer> childIds = new ArrayList<>();
        // Child ids are read before the delete, because once the rows are gone their ids can no
        // longer be found.
        Cursor cursor = reportSubAttributeApi.getSubAttributes(parentAttrId);
        if (cursor != null) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                // Read with ReportAttributeTable's constant, because the sub attribute table
                // shares its columns.
                childIds.add(cursor.getInt(cursor.getColumnIndex(ReportAttributeTable.COLUMN_ATTRIBUTE_ID)));
                cursor.moveToNext();
            }
            cursor.close();
        }
        reportSubAttributeApi.deleteSubAttributes(parentAttrId);
        for (int i = 0; i < childIds.size(); i++) {
            // Recurses with the shared set, so a repeated id is deleted only once.
            deleteSubAttributes(childIds.get(i), parents);
        }
    }
}

/*
 * Writes a destination's overall rating, review count, status and the user's own review as one row
 * through DestinationRatingApi, and keeps the same review object in a map keyed by destination id.
 * One lazily created shared instance holds both the api handle and the map. resetInstance drops
 * that instance, so the next getInstance builds a new one with an empty map while the database
 * rows stay. insertRatingData writes the row first and then updates the map.
 */
package com.app.twoway.database.destination;

import android.content.ContentValues;
import android.content.Context;

import com.app.twoway.data.AppConstant;
import com.app.twoway.object.DestinationJsonModel;

import java.util.HashMap;

/**
 * Stores the rating answer of each destination, one row per destination, and keeps the last
 * answer per destination id in memory.
 */
public class DestinationRatingHelper implements AppConstant {

    /**
     * Built from the Context of the first getInstance call; later Contexts are ignored until
     * resetInstance clears this field.
     */
    private static DestinationRatingHelper mHelper;

    private DestinationRatingApi destinationRatingApi;
    /**
     * A second insert for the same destination id replaces the earlier entry here, just as the
     * table's unique destination_id replaces the earlier row.
     */
    private HashMap<String, DestinationJsonModel.Review> mRatings;

    public DestinationRatingHelper(Context context) {
        destinationRatingApi = DestinationRatingApi.getInstance(context);
        mRatings = new HashMap<>();
    }

    public static DestinationRatingHelper getInstance(Context context) {
        if (mHelper == null)
            mHelper = new DestinationRatingHelper(context);
        return mHelper;
    }

    public static void resetInstance() {
        // Only the in-memory map is lost; nothing is deleted from the DestinationRating table.
        mHelper = null;
    }

    /**
     * A review answer without a destination id is not stored.
     */
    public void insertRatingData(DestinationJsonModel.Review review) {
        if (review == null || review.destination_id == null)
            return;
        ContentValues values = new ContentValues();
        values.put(DestinationRatingTable.COLUMN_DESTINATION_ID, review.destination_id);
        values.put(DestinationRatingTable.COLUMN_RATING, review.rating);
        values.put(DestinationRatingTable.COLUMN_REVIEW_COUNT, review.review_count);
        // The boolean is stored as 1 or 0 because the status column is an integer column.
        values.put(DestinationRatingTable.COLUMN_STATUS, review.status ? 1 : 0);
        // With no own review, none of the own_* columns is put, so this call writes no own review
        // values at all.
        if (review.ownreviews != null) {
            DestinationJsonModel.OwnViews own = review.ownreviews;
            values.put(DestinationRatingTable.COLUMN_OWN_REVIEW_ID, own.id);
            values.put(DestinationRatingTable.COLUMN_OWN_ADMIN_ID, own.admin_id);
            values.put(DestinationRatingTable.COLUMN_OWN_USER_ID, own.user_id);
            values.put(DestinationRatingTable.COLUMN_OWN_RATING, own.rating);
            values.put(DestinationRatingTable.COLUMN_OWN_REVIEW, own.review);
            values.put(DestinationRatingTable.COLUMN_OWN_REVIEW_TAGS, own.review_tags);
            values.put(DestinationRatingTable.COLUMN_OWN_HOTEL_ID, own.hotel_id);
            values.put(DestinationRatingTable.COLUMN_OWN_CHECK_IN_DATE, own.check_in_date);
            values.put(DestinationRatingTable.COLUMN_OWN_CHECK_OUT_DATE, own.check_out_date);
            values.put(DestinationRatingTable.COLUMN_OWN_IS_DELETED, own.is_deleted);
            values.put(DestinationRatingTable.COLUMN_OWN_CREATED_ON, own.created_on);
            values.put(DestinationRatingTable.COLUMN_OWN_UPDATED_ON, own.updated_on);
        }
        // Written to the database before the map, so the map only holds reviews whose row has
        // already been handed to the api.
        destinationRatingApi.insertRating(values);
        mRatings.put(review.destination_id, review);
    }
}

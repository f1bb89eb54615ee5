/*
 * Shares one instance that stores and clears destination rating rows through the content
 * provider's review URI. A single row is sent as a one-element bulk insert.
 */
package com.app.twoway.database.destination;

import android.content.ContentValues;
import android.content.Context;

import com.app.twoway.database.contentprovider.TwoWayContentProvider;

public class DestinationRatingApi {
    /**
     * Created on the first getInstance call; the contexts passed on later calls are not used.
     */
    private static DestinationRatingApi destinationRatingApi;
    private Context mContext;

    public static DestinationRatingApi getInstance(Context context) {
        if (destinationRatingApi == null) {
            destinationRatingApi = new DestinationRatingApi(context);
        }
        return destinationRatingApi;
    }

    public DestinationRatingApi(Context context) {
        this.mContext = context;
    }

    // Stores the rating row of a destination. A row for the same destination is replaced.
    public int insertRating(ContentValues values) {
        // Wraps the single row in a one-element array and returns the count the provider reports.
        return mContext.getContentResolver().bulkInsert(TwoWayContentProvider.CONTENT_URI_DESTINATION_REVIEW, new ContentValues[]{values});
    }

    // Deletes every stored rating
    public void clear() {
        // A null selection removes every rating row.
        mContext.getContentResolver().delete(TwoWayContentProvider.CONTENT_URI_DESTINATION_REVIEW, null, null);
    }
}

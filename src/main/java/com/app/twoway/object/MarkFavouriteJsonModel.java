package com.app.twoway.object;

/**
 * Gson shape of the mark-favourite answer: data.status tells whether the server stored the change.
 */
public class MarkFavouriteJsonModel {

    public static class MarkFavouriteResponse {
        public MarkFavouriteData data;
    }

    public static class MarkFavouriteData {
        public boolean status;
    }
}

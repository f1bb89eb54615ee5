package com.app.twoway.object;

import java.util.ArrayList;

/**
 * Gson shape of the get-favourites sync answer. Each entry carries the same keys as the entries of
 * the mark-favourite request: activity_type (1 newsletter, 2 event, 3 journal, 4 report),
 * activity_id, favouriteSortTimestamp and delete (0 favourite, 1 not a favourite).
 */
public class GetFavouriteJsonModel {

    public static class GetFavouriteResponse {
        public GetFavouriteData data;
    }

    public static class GetFavouriteData {
        public ArrayList<FavouriteData> favourites;
    }

    public static class FavouriteData {
        public int activity_type;
        public int activity_id;
        public long favouriteSortTimestamp;
        public int delete;
    }
}

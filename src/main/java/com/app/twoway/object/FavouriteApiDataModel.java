package com.app.twoway.object;

/**
 * One entry of the mark-favourite request, built by UtilityFunctions.prepareFavouriteApiData.
 */
public class FavouriteApiDataModel {
    /**
     * Item type: 1 newsletter, 2 event, 3 journal, 4 report.
     */
    public int itemType;
    public int itemId;
    public long itemTimestamp;
    /**
     * Sent as "delete": 0 marks the item as favourite, 1 removes the mark.
     */
    public int itemFavouriteStatus;
}

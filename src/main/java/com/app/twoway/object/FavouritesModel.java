package com.app.twoway.object;

/**
 * Base of every item that can be marked as a favourite (newsletters, journals, events and
 * reports). The three values are kept in the local tables of those items.
 */
public class FavouritesModel {
    /**
     * 1 when the item is a favourite, any other value when it is not.
     */
    public int isFavourite;
    /**
     * Time, in seconds, at which the favourite state was last changed. Favourites are listed by it.
     */
    public long favouriteSortTimestamp;
    /**
     * 1 while the changed favourite state still has to be sent to the server, 0 once it is sent.
     */
    public int favouriteSentStatus;
}

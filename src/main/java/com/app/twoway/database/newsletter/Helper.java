package com.app.twoway.database.newsletter;

import com.app.twoway.database.ParentObJ;
import com.app.twoway.util.SortedListHashMap;

/**
 * What a list screen with an archive needs from the helper behind it: the two in-memory lists,
 * read state changes, moving an item between the lists and the oldest loaded timestamp.
 * NewsLetterHelper is the implementation.
 */
public interface Helper {

    void markAsRead(int id);

    void markAsUnread(int id);

    SortedListHashMap<Integer, ParentObJ> getmUnArchiveItems();

    SortedListHashMap<Integer, ParentObJ> getmArchiveItems();

    /**
     * Moves the item with this id to the other list and stores its new archive flag.
     */
    void updateItem(int id);

    String getLeastTimeStamp();
}

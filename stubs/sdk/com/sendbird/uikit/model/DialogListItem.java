// Stand-in for the Sendbird UIKit: only the members this app calls, working on the in-memory chat SDK.
package com.sendbird.uikit.model;

/**
 * One entry of a list dialog, named by its string resource id (its key). The plain list dialog of
 * this stand-in shows the label only, so icon and alert style are not kept.
 */
public class DialogListItem {
    private final int key;

    public DialogListItem(int key) {
        this.key = key;
    }

    public DialogListItem(int key, int icon, boolean isAlert) {
        this.key = key;
    }

    public int getKey() {
        return key;
    }
}

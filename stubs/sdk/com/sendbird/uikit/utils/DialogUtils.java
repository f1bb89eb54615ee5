// Stand-in for the Sendbird UIKit: only the members this app calls, working on the in-memory chat SDK.
package com.sendbird.uikit.utils;

import android.app.AlertDialog;
import android.content.Context;

import com.sendbird.uikit.interfaces.OnItemClickListener;
import com.sendbird.uikit.model.DialogListItem;

public final class DialogUtils {

    private DialogUtils() {
    }

    /**
     * Shows the items by their string resources; a tap closes the dialog and reports the item.
     */
    public static void showListDialog(Context context, String title, DialogListItem[] items,
                                      OnItemClickListener<DialogListItem> listener) {
        CharSequence[] labels = new CharSequence[items.length];
        for (int i = 0; i < items.length; i++) {
            labels[i] = context.getString(items[i].getKey());
        }
        AlertDialog[] dialog = new AlertDialog[1];
        dialog[0] = new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(labels, (d, which) -> listener.onItemClick(dialog[0].getListView(), which, items[which]))
                .create();
        dialog[0].show();
    }
}

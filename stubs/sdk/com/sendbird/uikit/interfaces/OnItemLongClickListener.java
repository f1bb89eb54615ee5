// Stand-in for the Sendbird UIKit: only the members this app calls, working on the in-memory chat SDK.
package com.sendbird.uikit.interfaces;

import android.view.View;

public interface OnItemLongClickListener<T> {
    void onItemLongClick(View view, int position, T data);
}

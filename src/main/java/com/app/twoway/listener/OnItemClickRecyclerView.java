package com.app.twoway.listener;

import android.view.View;

/**
 * Called when the RecyclerView item at this adapter position is tapped.
 */
public interface OnItemClickRecyclerView {
    void onItemClick(View view, int position);
}

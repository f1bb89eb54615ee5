package com.app.twoway.listener;

/**
 * Called when the favourite star of the item at this adapter position is tapped.
 */
public interface OnFavouriteItemClickListener {
    void onFavouriteItemClick(int position);
}

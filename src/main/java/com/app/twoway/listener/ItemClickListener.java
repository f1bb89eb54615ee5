package com.app.twoway.listener;

import android.view.View;

// Declare a listener to handle item click events
public interface ItemClickListener {
    /**
     * The view and position identify the clicked item; object is caller-defined.
     */
    void onItemClick(View view, int position,Object object);
}

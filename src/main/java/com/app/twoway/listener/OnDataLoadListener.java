/*
 * Callback for loaded string data, with an optional overload that adds a second value.
 */
package com.app.twoway.listener;

public interface OnDataLoadListener {
    void onDataLoaded(String str);
    default void onDataLoaded(String object1,Object pos){}
}

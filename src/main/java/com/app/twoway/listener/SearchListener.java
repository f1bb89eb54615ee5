/*
 * Callback that delivers a search outcome flag and its result object.
 */
package com.app.twoway.listener;

public interface SearchListener {
    public void onSearchedData(boolean b, Object obj);
}

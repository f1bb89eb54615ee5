package com.github.barteksc.pdfviewer.listener;

/**
 * Stand-in for the android-pdf-viewer library, with only the members this app calls: told when
 * the current page changes, with the page (counted from 0) and the number of pages.
 */
public interface OnPageChangeListener {

    void onPageChanged(int page, int pageCount);
}

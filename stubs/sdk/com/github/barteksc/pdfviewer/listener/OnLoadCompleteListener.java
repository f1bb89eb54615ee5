package com.github.barteksc.pdfviewer.listener;

/**
 * Stand-in for the android-pdf-viewer library, with only the members this app calls: told when a
 * document has been loaded, with its number of pages.
 */
public interface OnLoadCompleteListener {

    void loadComplete(int nbPages);
}

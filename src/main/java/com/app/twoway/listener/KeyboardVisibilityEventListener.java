package com.app.twoway.listener;

/**
 * Called by KeyboardVisibilityEvent when the soft keyboard opens or closes. heightDiff is the
 * height the keyboard takes, without the navigation bar.
 */
public interface KeyboardVisibilityEventListener {
    void onVisibilityChanged(boolean isOpen, int heightDiff);
}

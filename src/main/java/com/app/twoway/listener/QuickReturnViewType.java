package com.app.twoway.listener;

/**
 * Which view a quick return scroll listener hides and shows while scrolling.
 */
public enum QuickReturnViewType {
    HEADER
}

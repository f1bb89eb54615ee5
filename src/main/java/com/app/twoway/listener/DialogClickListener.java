/*
 * Callback pair for the confirm and cancel choices of a dialog.
 */
package com.app.twoway.listener;

public interface DialogClickListener {
    void onPositiveClick();
    void onNegativeClick();
}

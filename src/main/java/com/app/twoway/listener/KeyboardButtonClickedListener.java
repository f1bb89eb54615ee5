package com.app.twoway.listener;

import com.app.twoway.enums.KeyboardButtonEnum;

/**
 * Receives the key pressed on the pin code keyboard.
 */
public interface KeyboardButtonClickedListener {
    void onKeyboardClick(KeyboardButtonEnum keyboardButtonEnum);
}

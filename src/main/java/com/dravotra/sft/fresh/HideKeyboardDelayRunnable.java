/*
 * Posted by AddressFocusChangeListener 100 ms after the address field gains focus. Hides the soft
 * keyboard using the address field's window token and reaches the activity through that listener.
 */
package com.dravotra.sft.fresh;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class HideKeyboardDelayRunnable implements Runnable {

    final AddressFocusChangeListener parent;

    HideKeyboardDelayRunnable(AddressFocusChangeListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        InputMethodManager manager = (InputMethodManager) parent.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(parent.activity.binding.addressEdit.getWindowToken(), 0);
    }
}

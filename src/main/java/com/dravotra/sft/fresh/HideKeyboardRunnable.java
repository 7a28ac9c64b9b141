/*
 * Hides the soft keyboard for the window holding DeliveryAddressActivity's address field. It does
 * the same work as HideKeyboardDelayRunnable but holds the activity directly, so it needs no focus
 * listener.
 */
package com.dravotra.sft.fresh;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class HideKeyboardRunnable implements Runnable {

    final DeliveryAddressActivity activity;

    HideKeyboardRunnable(DeliveryAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(activity.binding.addressEdit.getWindowToken(), 0);
    }
}

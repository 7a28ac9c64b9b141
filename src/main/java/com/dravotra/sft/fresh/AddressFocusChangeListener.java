/*
 * Shows the address wheel picker when the watched field gains focus and hides the soft keyboard a
 * moment later. Losing focus does nothing.
 */
package com.dravotra.sft.fresh;

import android.os.Handler;
import android.view.View;

class AddressFocusChangeListener implements View.OnFocusChangeListener {

    final DeliveryAddressActivity activity;

    AddressFocusChangeListener(DeliveryAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Hiding is posted 100 ms later on a Handler for the current thread instead of being
            // done at once. HideKeyboardDelayRunnable reaches the activity through this listener's
            // field.
            new Handler().postDelayed(new HideKeyboardDelayRunnable(this), 100L);
            activity.binding.wheelLayout.setVisibility(View.VISIBLE);
        }
    }
}

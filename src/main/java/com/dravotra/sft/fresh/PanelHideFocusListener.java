/*
 * Hides the wheel panel on every focus change, both gaining and losing focus, because hasFocus is
 * never checked.
 */
package com.dravotra.sft.fresh;

import android.view.View;

class PanelHideFocusListener implements View.OnFocusChangeListener {

    final DeliveryAddressActivity activity;

    PanelHideFocusListener(DeliveryAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        activity.binding.wheelLayout.setVisibility(View.GONE);
    }
}

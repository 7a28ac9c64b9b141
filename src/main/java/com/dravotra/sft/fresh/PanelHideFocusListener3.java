/*
 * Hides the wheel panel on every focus change, both gaining and losing focus, because hasFocus is
 * never checked.
 */
package com.dravotra.sft.fresh;

import android.view.View;

class PanelHideFocusListener3 implements View.OnFocusChangeListener {

    final DeliveryAddressActivity activity;

    PanelHideFocusListener3(DeliveryAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        activity.binding.wheelLayout.setVisibility(View.GONE);
    }
}

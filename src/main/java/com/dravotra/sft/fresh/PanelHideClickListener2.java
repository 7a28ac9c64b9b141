/*
 * Hides the address wheel panel on click, removing it from the layout with GONE.
 */
package com.dravotra.sft.fresh;

import android.view.View;

class PanelHideClickListener2 implements View.OnClickListener {

    final DeliveryAddressActivity activity;

    PanelHideClickListener2(DeliveryAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.binding.wheelLayout.setVisibility(View.GONE);
    }
}

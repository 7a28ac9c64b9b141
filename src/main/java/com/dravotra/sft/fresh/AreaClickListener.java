/*
 * Forwards a click on another view to the area button, so both views run the area button's own
 * click handling.
 */
package com.dravotra.sft.fresh;

import android.view.View;

class AreaClickListener implements View.OnClickListener {

    final DeliveryAddressActivity activity;

    AreaClickListener(DeliveryAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.binding.areaButton.performClick();
    }
}

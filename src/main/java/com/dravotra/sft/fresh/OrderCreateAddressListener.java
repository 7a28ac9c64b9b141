/*
 * Click handler on the order creation screen that opens DeliveryAddressActivity through
 * ActivityNavigator, passing the owning activity as the context.
 */
package com.dravotra.sft.fresh;

import android.view.View;

import com.dravotra.sft.fresh.utils.ActivityNavigator;

class OrderCreateAddressListener implements View.OnClickListener {

    final OrderCreateActivity activity;

    OrderCreateAddressListener(final OrderCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        ActivityNavigator.startActivityByClass(this.activity, DeliveryAddressActivity.class);
    }

}

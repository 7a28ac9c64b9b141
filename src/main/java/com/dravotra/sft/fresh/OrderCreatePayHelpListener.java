/*
 * Click handler on the order creation screen that opens PayHelpActivity through ActivityNavigator;
 * OrdersPayHelpListener does the same from the orders list.
 */
package com.dravotra.sft.fresh;

import android.view.View;

import com.dravotra.sft.fresh.utils.ActivityNavigator;

class OrderCreatePayHelpListener implements View.OnClickListener {

    final OrderCreateActivity activity;

    OrderCreatePayHelpListener(final OrderCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        ActivityNavigator.startActivityByClass(this.activity, PayHelpActivity.class);
    }
}

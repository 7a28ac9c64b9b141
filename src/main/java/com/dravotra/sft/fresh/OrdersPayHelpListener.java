/*
 * Click handler on the orders list that opens PayHelpActivity through
 * ActivityNavigator.startActivityByClass, the same target as the help button on the order creation
 * screen.
 */
package com.dravotra.sft.fresh;

import android.view.View;

import com.dravotra.sft.fresh.utils.ActivityNavigator;

class OrdersPayHelpListener implements View.OnClickListener {

    final OrdersActivity activity;

    OrdersPayHelpListener(final OrdersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        ActivityNavigator.startActivityByClass(this.activity, PayHelpActivity.class);
    }

}

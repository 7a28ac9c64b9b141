/*
 * Click handler on DeliveryAddressActivity that opens OrderAreaActivity for a result, through the
 * navigator's transition helper.
 */
package com.dravotra.sft.fresh;

import android.content.Intent;
import android.view.View;

import com.dravotra.sft.fresh.utils.ActivityNavigator;

/**
 * Opens the area list, whose choice comes back to DeliveryAddressActivity under request 200.
 */
class OrderAreaOpenListener implements View.OnClickListener {
    final DeliveryAddressActivity activity;

    OrderAreaOpenListener(DeliveryAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The request code 200 must match the code DeliveryAddressActivity checks in
        // onActivityResult, or the chosen area is dropped.
        ActivityNavigator.startActivityForResultWithTransition(activity,
                new Intent(activity, OrderAreaActivity.class), 200);
    }
}

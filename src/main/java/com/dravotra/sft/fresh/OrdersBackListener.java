/*
 * Click handler that closes the orders list screen through ActivityNavigator.finishActivity,
 * matching the back listeners of the other order screens.
 */
package com.dravotra.sft.fresh;

import android.view.View;

import com.dravotra.sft.fresh.utils.ActivityNavigator;

class OrdersBackListener implements View.OnClickListener {

    final OrdersActivity activity;

    OrdersBackListener(final OrdersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        ActivityNavigator.finishActivity(this.activity);
    }

}

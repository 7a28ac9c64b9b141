/*
 * Click handler that closes the order creation screen by handing the activity to
 * ActivityNavigator.finishActivity rather than calling finish directly.
 */
package com.dravotra.sft.fresh;

import android.view.View;

import com.dravotra.sft.fresh.utils.ActivityNavigator;

class OrderCreateBackListener implements View.OnClickListener {

    final OrderCreateActivity activity;

    OrderCreateBackListener(final OrderCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        ActivityNavigator.finishActivity(this.activity);
    }

}

/*
 * On click, it logs and posts OrderCreateScrollDelayRunnable to run 800 ms later, which scrolls
 * the form to the bottom and then focuses the input field.
 */
package com.dravotra.sft.fresh;

import android.os.Handler;
import android.view.View;

import com.dravotra.sft.fresh.utils.Logger;

class OrderCreateScrollClickListener implements View.OnClickListener {

    final OrderCreateActivity activity;

    OrderCreateScrollClickListener(final OrderCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {

        Logger.info(OrderCreateActivity.TAG, "onClick");
        (new Handler()).postDelayed(new OrderCreateScrollDelayRunnable(this), 800);
    }
}

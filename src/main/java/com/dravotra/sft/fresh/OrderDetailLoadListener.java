/*
 * Click handler that only calls confirmCancelOrder on the order detail activity.
 */
package com.dravotra.sft.fresh;

import android.view.View;

class OrderDetailLoadListener implements View.OnClickListener {

    final OrderDetailActivity activity;

    OrderDetailLoadListener(final OrderDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        this.activity.confirmCancelOrder();
    }
}

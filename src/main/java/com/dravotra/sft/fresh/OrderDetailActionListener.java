/*
 * Click handler on the order detail screen that only delegates to the activity's startEvaluate
 * method.
 */
package com.dravotra.sft.fresh;

import android.view.View;

class OrderDetailActionListener implements View.OnClickListener {

    final OrderDetailActivity activity;

    OrderDetailActionListener(final OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {

        this.activity.startEvaluate();

    }

}

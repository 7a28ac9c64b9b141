/*
 * Click handler that closes the order detail screen through ActivityNavigator.finishActivity, the
 * same path the other back listeners use.
 */
package com.dravotra.sft.fresh;

import android.view.View;

import com.dravotra.sft.fresh.utils.ActivityNavigator;

class OrderDetailBackListener implements View.OnClickListener {

    final OrderDetailActivity activity;

    OrderDetailBackListener(final OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        ActivityNavigator.finishActivity(this.activity);
    }
}

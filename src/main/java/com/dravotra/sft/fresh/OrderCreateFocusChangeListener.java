/*
 * When the watched view gains focus and the activity is not marked submitting, it posts
 * OrderCreateFocusScrollRunnable to run one second later; losing focus does nothing.
 */
package com.dravotra.sft.fresh;

import android.os.Handler;
import android.view.View;

import com.dravotra.sft.fresh.utils.Logger;

class OrderCreateFocusChangeListener implements View.OnFocusChangeListener {

    final OrderCreateActivity activity;

    OrderCreateFocusChangeListener(final OrderCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(final View v, final boolean hasFocus) {
        if (hasFocus) {
            Logger.info(OrderCreateActivity.TAG, "onFocusChange ::getfocus"
                    + this.activity.submitting);
            // OrderCreateFocusScrollRunnable sets submitting to true, so after it has run, later
            // focus gains schedule nothing unless the activity clears the flag again.
            if (!this.activity.submitting) {
                (new Handler()).postDelayed(new OrderCreateFocusScrollRunnable(this), 1000);
            }
        }
    }
}

/*
 * Scrolls the order form to the bottom and marks the activity as submitting, then posts
 * OrderCreateClearTextRunnable 100 ms later to focus and clear the input.
 */
package com.dravotra.sft.fresh;

import android.os.Handler;
import android.widget.ScrollView;

class OrderCreateFocusScrollRunnable implements Runnable {

    final OrderCreateFocusChangeListener owner;

    OrderCreateFocusScrollRunnable(final OrderCreateFocusChangeListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.activity.binding.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
        // Setting submitting here stops OrderCreateFocusChangeListener from scheduling this
        // runnable again, including for the focus gain the follow-up requestFocus can cause.
        this.owner.activity.submitting = true;
        (new Handler()).postDelayed(new OrderCreateClearTextRunnable(this), 100);
    }
}

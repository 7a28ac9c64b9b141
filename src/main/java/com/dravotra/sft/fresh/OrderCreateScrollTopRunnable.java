/*
 * Runnable that scrolls the order form's scroll view back to its top-left corner at (0, 0).
 */
package com.dravotra.sft.fresh;

class OrderCreateScrollTopRunnable implements Runnable {

    final OrderCreateActivity activity;

    OrderCreateScrollTopRunnable(final OrderCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.binding.scrollView.scrollTo(0, 0);
    }
}

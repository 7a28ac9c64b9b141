/*
 * Scrolls the help screen's scroll view back to the top while keeping its current horizontal
 * position.
 */
package com.dravotra.sft.fresh;

class PayHelpScrollRunnable implements Runnable {

    final PayHelpActivity activity;

    PayHelpScrollRunnable(final PayHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.binding.scrollView
                .scrollTo(this.activity.binding.scrollView.getScrollX(), 0);
    }
}

/*
 * Final step of the click-driven scroll chain: it puts focus on the input field, reached through
 * the scroll runnable's owner listener.
 */
package com.dravotra.sft.fresh;

class OrderCreateFocusRunnable implements Runnable {

    final OrderCreateScrollDelayRunnable owner;

    OrderCreateFocusRunnable(final OrderCreateScrollDelayRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.owner.activity.binding.inputField.requestFocus();
    }
}

/*
 * Last step of the delayed focus chain: it gives the input field focus and empties its text,
 * reaching the activity through two owner links.
 */
package com.dravotra.sft.fresh;

class OrderCreateClearTextRunnable implements Runnable {

    final OrderCreateFocusScrollRunnable owner;

    OrderCreateClearTextRunnable(final OrderCreateFocusScrollRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.owner.activity.binding.inputField.requestFocus();
        this.owner.owner.activity.binding.inputField.setText("");
    }
}

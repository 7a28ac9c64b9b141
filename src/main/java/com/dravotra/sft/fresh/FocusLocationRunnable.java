/*
 * Second step of ScrollToBottomRunnable: once the scroll is done, gives focus to the zip field of
 * the same activity.
 */
package com.dravotra.sft.fresh;

class FocusLocationRunnable implements Runnable {

    final ScrollToBottomRunnable parent;

    FocusLocationRunnable(ScrollToBottomRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.activity.binding.zipEdit.requestFocus();
    }
}

/*
 * Runs after a comment input has held focus for 800 ms. If no row holds expandedPosition, or this
 * row already does, it claims it and requests focus again; otherwise the input is left alone.
 */
package com.dravotra.sft.fresh.view.adapter;

class RequestFocusTask implements Runnable {
    final RatingFocusListener listener;

    RequestFocusTask(RatingFocusListener listener) {
        this.listener = listener;
    }

    public void run() {
        if(listener.adapter.expandedPosition == -1 || listener.adapter.expandedPosition == listener.position) {
            listener.adapter.expandedPosition = listener.position;
            listener.holder.input.requestFocus();
        }
    }
}

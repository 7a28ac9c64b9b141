/*
 * Scrolls the address form to the bottom, then after 100 ms focuses the zip field through
 * FocusLocationRunnable, so focus moves only after the scroll.
 */
package com.dravotra.sft.fresh;

import android.os.Handler;
import android.view.View;

class ScrollToBottomRunnable implements Runnable {

    final DeliveryAddressActivity activity;

    ScrollToBottomRunnable(DeliveryAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.binding.scrollView.fullScroll(View.FOCUS_DOWN);
        new Handler().postDelayed(new FocusLocationRunnable(this), 100L);
    }
}

/*
 * Middle step of the click chain: it scrolls the form fully down, then posts
 * OrderCreateFocusRunnable 100 ms later so that focus is requested after the scroll has been
 * issued.
 */
package com.dravotra.sft.fresh;

import android.os.Handler;
import android.widget.ScrollView;

class OrderCreateScrollDelayRunnable implements Runnable {

    final OrderCreateScrollClickListener owner;

    OrderCreateScrollDelayRunnable(final OrderCreateScrollClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.activity.binding.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
        (new Handler()).postDelayed(new OrderCreateFocusRunnable(this), 100);
    }
}

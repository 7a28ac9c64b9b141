/*
 * Watches touches on the topic list to decide when to notify the fragment's callback. The y
 * position at press is stored in the fragment's pageOffset. On release, a drag that ends more than
 * 50 px below the press does not invoke the callback. Any other release calls onAction when a
 * callback is set.
 */
package com.dravotra.sft.fresh.view.fragment;

import android.view.MotionEvent;
import android.view.View;

import com.dravotra.sft.fresh.utils.Logger;

class ScrollTouchListener implements View.OnTouchListener {

	final TopicListFragment fragment;

	ScrollTouchListener(TopicListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Logger.info(TopicListFragment.TAG, "onTouch :: down y = " + event.getY());
            fragment.pageOffset = (int) event.getY();
        } else if (MotionEvent.ACTION_UP == event.getAction()) {
            int offset = (int) event.getY();
            Logger.info(TopicListFragment.TAG, "onTouch :: up y = " + event.getY());
            // Example: press at y=100 and release at y=170 is a 70 px downward drag, so onAction
            // is skipped. Release at y=120 or y=40 calls onAction.
            if ((offset > fragment.pageOffset) && Math.abs(offset - fragment.pageOffset) > 50) {
                if (fragment.callback != null) {
                }
            } else
                if (fragment.callback != null) {
                    fragment.callback.onAction();
                }
        }
		// Returning false leaves the event unconsumed, so the list still scrolls and handles
		// clicks.
		return false;
	}

}

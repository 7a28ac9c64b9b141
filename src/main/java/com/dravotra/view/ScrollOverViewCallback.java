/*
 * Hooks a scroll-over list uses to report touches and reaching its bottom to the owner.
 */
package com.dravotra.view;

import android.view.MotionEvent;

/**
 * What a ScrollOverListView reports to its owner. A true result from a motion method swallows
 * the event; onScrollBottom is called while the last data row is on screen.
 */
public interface ScrollOverViewCallback {

    /**
     * status receives the last visible list position, counting the header row; the returned value
     * is not used by checkBottom.
     */
    boolean onScrollBottom(int status);

    boolean onMotionDown(MotionEvent ev);

    boolean onMotionMove(MotionEvent ev, int distance);

    boolean onMotionUp(MotionEvent ev);
}

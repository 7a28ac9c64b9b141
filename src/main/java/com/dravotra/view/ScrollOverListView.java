/*
 * List that keeps a PullDownHeader as its first row and sends each touch through it, and its
 * owner's callback, before normal list handling. A release on a fully shown header raises the
 * static refreshPending flag, which the owner reads and clears. After every scroll change it
 * reports reaching the rows above bottomPosition footer rows through onScrollBottom.
 */
package com.dravotra.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * The list inside a PullDownView (root of fresh_pulldown_listview). Its first row is the pull-down
 * header, so adapter item n is at list position n + 1. It reports touches and reaching the bottom
 * to its ScrollOverViewCallback; the bottom check runs on every scroll and layout, not through an
 * OnScrollListener, which the screens set for their own use.
 */
public class ScrollOverListView extends ListView {

    // Set when a pull is released on a fully shown header. Shared with
    // ScrollOverExpandableListView; the owner clears it when it starts the refresh.
    static boolean refreshPending;

    /**
     * Set by the owner and false by default; while false, pulls at the top never move the header.
     */
    boolean showHeader;

    private final PullDownHeader header;
    private ScrollOverViewCallback callback;
    // footer rows below the last data row
    private int bottomPosition;

    public ScrollOverListView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.header = new PullDownHeader(context);
        // Added here so the header precedes every adapter row; a null data object and isSelectable
        // false keep it from being clicked.
        this.addHeaderView(this.header.view, null, false);
    }

    public void setOnScrollOverListener(final ScrollOverViewCallback callback) {
        this.callback = callback;
    }

    public void setBottomPosition(final int bottomPosition) {
        this.bottomPosition = bottomPosition;
    }

    /**
     * Ends the header's refreshing state.
     */
    public void refreshComplete() {
        this.header.refreshComplete();
    }

    @Override
    public boolean onTouchEvent(final MotionEvent ev) {
        // When the header or callback swallows the event, super is skipped so the list does not
        // also scroll.
        if (this.header.dispatch(this, this.showHeader, this.callback, ev)) {
            return true;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(final int l, final int t, final int oldl, final int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Called after super so getLastVisiblePosition already reflects the new scroll.
        PullDownHeader.checkBottom(this, this.callback, this.bottomPosition);
    }
}

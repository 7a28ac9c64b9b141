/*
 * Expandable list that keeps a PullDownHeader as its first row and sends each touch through it
 * before the list sees it. After every scroll change it checks whether the rows above
 * bottomPosition footer rows are reached, reporting that and each motion to its
 * ScrollOverCallback.
 */
package com.dravotra.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ExpandableListView;

/**
 * The list inside a PullDownExpandableListView (root of fresh_pulldown_expandable_listview). It
 * works as ScrollOverListView does, and sets the same static ScrollOverListView.refreshPending,
 * which its owner reads.
 */
public class ScrollOverExpandableListView extends ExpandableListView {

    /**
     * Set by the owner and false by default; while false the header ignores pulls and touches go
     * only to the callback.
     */
    boolean showHeader;

    private final PullDownHeader header;
    private ScrollOverCallback callback;
    // footer rows below the last data row
    private int bottomPosition;

    public ScrollOverExpandableListView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.header = new PullDownHeader(context);
        // Added in the constructor so the header is always row 0; a null data object and
        // isSelectable false make it unclickable.
        this.addHeaderView(this.header.view, null, false);
    }

    public void setOnScrollOverListener(final ScrollOverCallback callback) {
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
        // A true result means the header or callback took the event, so the list does not scroll
        // with it.
        if (this.header.dispatch(this, this.showHeader, this.callback, ev)) {
            return true;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(final int l, final int t, final int oldl, final int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Runs after super so the visible positions reflect the new scroll.
        PullDownHeader.checkBottom(this, this.callback, this.bottomPosition);
    }
}

/*
 * Stand-in for the PullToRefresh library (com.handmark.pulltorefresh.library), which no registry
 * serves: a PullToRefreshBase around a ListView, with the members the app calls on it.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(final Context context, final AttributeSet attrs) {
        // As in the library (ptrListViewExtrasEnabled), the list holds one row of its own before the
        // adapter's, so the app's rows start at position 1.
        final ListView list = new ListView(context);
        // Only a leading row is added. The library, with its list extras on, also adds a trailing
        // row after the adapter's, so getCount here is one less than there.
        list.addHeaderView(new FrameLayout(context), null, false);
        return list;
    }

    public void setAdapter(final ListAdapter adapter) {
        this.getRefreshableView().setAdapter(adapter);
    }

    public void setOnScrollListener(final AbsListView.OnScrollListener listener) {
        this.getRefreshableView().setOnScrollListener(listener);
    }

    /**
     * In the library this lets the empty view scroll with the pull; here the empty view always
     * stays in place, so there is nothing to set.
     */
    public void setScrollEmptyView(final boolean doScroll) {
    }

    @Override
    protected boolean isReadyForPullStart() {
        final ListView list = this.getRefreshableView();
        // The list's own first row has no height, so once scrolled away it is not laid out again:
        // the app's first row at the top is the start too.
        return list.getCount() == 0 || list.getChildCount() == 0
                || list.getFirstVisiblePosition() <= 1 && list.getChildAt(0).getTop() >= list.getPaddingTop();
    }

    @Override
    protected boolean isReadyForPullEnd() {
        final ListView list = this.getRefreshableView();
        final int children = list.getChildCount();
        return list.getCount() == 0 || children == 0 || list.getLastVisiblePosition() == list.getCount() - 1
                && list.getChildAt(children - 1).getBottom() <= list.getHeight() - list.getPaddingBottom();
    }
}

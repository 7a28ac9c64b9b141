/*
 * Vertical container that hosts a ScrollOverExpandableListView with a load-more footer and serves
 * as its scroll-over callback. When the list reports the bottom, onScrollBottom asks
 * pullDownListener for more only if hasMore is set, no load is running and the rows overflow the
 * screen. A release while the shared ScrollOverListView.refreshPending flag is set triggers
 * onRefresh instead. Several footer changes are posted to the handler as message codes rather than
 * made in place.
 */
package com.dravotra.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.dravotra.sft.fresh.R;

public class PullDownExpandableListView extends LinearLayout implements ScrollOverCallback {
    private Handler handler = new PullDownExpandableHandler(this);
    // 脚布局是否在读取数据
    boolean loading;
    // 滑动上拉加载更多的ListView
    ScrollOverExpandableListView listView;

    // 输入上下文
    private Context context;
    private boolean dragging;
    private float touchDownRawY;
    private boolean hasMore;
    private RelativeLayout footerLayout;
    TextView footerText;
    ProgressBar footerProgress;

    /**
     * Starts as an ExpandableFooterHandler made in initView until setOnPullDownListener replaces
     * it; onScrollBottom and onMotionUp call it without a null check.
     */
    ExpandableOnPullDownListener pullDownListener;

    public PullDownExpandableListView(final Context context) {
        super(context);
        this.context = context;
        this.initView(context);
    }

    public PullDownExpandableListView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.initView(context);
    }

    private void initView(final Context context) {
        this.setOrientation(LinearLayout.VERTICAL);

        this.footerLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.fresh_pulldown_footer, (ViewGroup) null);
        this.footerText = (TextView) this.footerLayout.findViewById(R.id.pulldown_footer_text);
        this.footerProgress = (ProgressBar) this.footerLayout.findViewById(R.id.pulldown_footer_loading);
        this.footerLayout.setOnClickListener(new FooterClickListener(this));

        this.listView = (ScrollOverExpandableListView) LayoutInflater.from(context).inflate(R.layout.fresh_pulldown_expandable_listview, (ViewGroup) null);
        this.listView.setOnScrollOverListener(this);

        this.listView.setCacheColorHint(0);

        this.addView(this.listView, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);

        this.pullDownListener = new ExpandableFooterHandler(this);

        // The footer is attached after the list is added to this layout.
        this.listView.addFooterView(this.footerLayout);
    }

    // true while the items do not all fit on screen
    private boolean isAtBottom() {
        final int firstVisible = this.listView.getFirstVisiblePosition();
        // With one footer, first 0 and last 10 give 10 visible rows; 21 rows in total leave 20
        // items, and 10 < 20 is true. A list whose 5 items and footer all show gives 5 against 5,
        // so it never loads more.
        final int visibleCount = this.listView.getLastVisiblePosition() - this.listView.getFooterViewsCount() - firstVisible + 1; // 屏幕中可见项数
        if (visibleCount < this.listView.getCount() - this.listView.getFooterViewsCount()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Ends the header's refreshing state after a refresh.
     */
    public void notifyRefreshComplete() {
        this.listView.refreshComplete();
    }

    /**
     * finishLoading, resetFooter and startLoadingFooter only post codes 5, 3 and 8; the footer
     * work happens when the handler processes the message, after the call returns.
     */
    public void finishLoading() {
        this.handler.sendEmptyMessage(5);
    }

    public void setLoadState(final boolean hasMore, final int currentGroup) {
        // With more data the spinner shows and currentGroup goes to the list's setBottomPosition;
        // otherwise a fixed message replaces the text and the spinner hides. hasMore then gates
        // onScrollBottom.
        if (hasMore) {
            this.listView.setBottomPosition(currentGroup);
            this.footerProgress.setVisibility(View.VISIBLE);
        } else {
            this.footerText.setText("数据不自动加载");
            this.footerProgress.setVisibility(View.GONE);
        }
        this.hasMore = hasMore;
    }

    @Override
    public boolean onScrollBottom(final int status) {
        // loading blocks repeated onLoadMore calls while a load runs; finishLoading clears it.
        if (this.hasMore && !this.loading) {
            if (this.isAtBottom()) {
                this.loading = true;
                this.footerText.setText(R.string.fresh_listview_footer_loading);
                this.footerProgress.setVisibility(View.VISIBLE);
                this.pullDownListener.onLoadMore();
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }

    }

    @Override
    public boolean onMotionDown(final MotionEvent e) {
        this.dragging = false;
        this.touchDownRawY = e.getRawY();
        return false;
    }

    @Override
    public boolean onMotionMove(final MotionEvent ev, final int distance) {
        // True while dragging or while the finger is under 50 px vertically from the down point;
        // false once it has moved farther.
        if (this.dragging || (int) Math.abs(ev.getRawY() - this.touchDownRawY) < 50) {
            return true;
        }
        return false;
    }

    public void startLoadingFooter() {
        this.handler.sendEmptyMessage(8);
    }

    @Override
    public boolean onMotionUp(final MotionEvent e) {
        // The flag is static on ScrollOverListView and shared by all lists; clearing it first
        // means one release triggers one refresh.
        if (ScrollOverListView.refreshPending) {
            ScrollOverListView.refreshPending = false;
            this.pullDownListener.onRefresh();
        }
        return false;
    }

    public void resetFooter() {
        this.handler.sendEmptyMessage(3);
    }

    public ExpandableListView getListView() {
        return this.listView;
    }

    public void setHideFooter() {
        this.footerLayout.setVisibility(View.GONE);
        this.footerText.setVisibility(View.GONE);
        this.footerProgress.setVisibility(View.GONE);
        // Hiding also clears hasMore, so onScrollBottom stops loading; setShowFooter restores it
        // with group 1.
        this.setLoadState(false, 1);
    }

    public void setHideFooterLoading() {
        // The reset is only queued, so it runs after the footer is hidden here.
        this.resetFooter();
        this.footerLayout.setVisibility(View.GONE);
        this.footerText.setVisibility(View.GONE);
        this.footerProgress.setVisibility(View.GONE);
    }

    public void setHideHeader() {
        // Only flips the list's showHeader field; the list decides what that changes.
        this.listView.showHeader = false;
    }

    public void setOnPullDownListener(final ExpandableOnPullDownListener listener) {
        this.pullDownListener = listener;
    }

    public void setShowFooter() {
        this.footerLayout.setVisibility(View.VISIBLE);
        this.footerText.setVisibility(View.VISIBLE);
        this.footerProgress.setVisibility(View.VISIBLE);
        this.setLoadState(true, 1);
    }

    public void setShowFooterLoading() {
        this.setShowFooter();
        // Overrides the text set by setShowFooter so the footer reads as loading.
        this.footerText.setText(R.string.fresh_listview_footer_loading);
    }

    public void setShowHeader() {
        this.listView.showHeader = true;
    }

}

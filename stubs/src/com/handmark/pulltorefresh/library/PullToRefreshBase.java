/*
 * Stand-in for the PullToRefresh library (com.handmark.pulltorefresh.library), which no registry
 * serves; only the members the app calls. The refreshable view sits between a header and a footer
 * LoadingLayout. A drag that starts with the view at its start (or, in Mode.BOTH, at its end)
 * pulls out the header (footer); released past its release height it calls the listener's
 * onPullDownToRefresh (onPullUpToRefresh) and stays refreshing until onRefreshComplete.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.dravotra.sft.fresh.R;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        PULL_FROM_START, BOTH
    }

    public interface OnRefreshListener2<V extends View> {

        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;
    private final LoadingLayout headerLayout;
    private final LoadingLayout footerLayout;
    private final int touchSlop;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> refreshListener;
    private boolean refreshing;
    private float initialY;
    // the layout being pulled out, or null
    private LoadingLayout pulled;

    public PullToRefreshBase(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.setOrientation(LinearLayout.VERTICAL);
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // A layout turns pulling from the end on with ptrMode="both", as in the library.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PullToRefresh);
        // Only ptrMode both (3) changes the mode. Other library values, such as disabled (0) and
        // pullFromEnd (2), leave PULL_FROM_START here.
        if (a.getInt(R.styleable.PullToRefresh_ptrMode, 1) == 3) {
            this.mode = Mode.BOTH;
        }
        a.recycle();
        this.headerLayout = new LoadingLayout(context);
        this.refreshableView = this.createRefreshableView(context, attrs);
        this.footerLayout = new LoadingLayout(context);
        this.addView(this.headerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        this.addView(this.refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        this.addView(this.footerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return this.refreshableView;
    }

    public final void setMode(final Mode mode) {
        this.mode = mode;
    }

    public void setOnRefreshListener(final OnRefreshListener2<T> listener) {
        this.refreshListener = listener;
    }

    public final ILoadingLayout getLoadingLayoutProxy() {
        return this.getLoadingLayoutProxy(true, true);
    }

    /**
     * The texts of the header (includeStart) and/or the footer (includeEnd).
     */
    public final ILoadingLayout getLoadingLayoutProxy(final boolean includeStart, final boolean includeEnd) {
        return new LoadingLayoutProxy(includeStart ? this.headerLayout : null, includeEnd ? this.footerLayout : null);
    }

    public final void onRefreshComplete() {
        // Both layouts hide at once. In the library, the pulled layout scrolls smoothly back out
        // of view.
        this.refreshing = false;
        this.headerLayout.reset();
        this.footerLayout.reset();
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        if (this.refreshing) {
            return false;
        }
        switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
            this.initialY = ev.getY();
            this.pulled = null;
            break;
        case MotionEvent.ACTION_MOVE:
            final float dy = ev.getY() - this.initialY;
            // Horizontal travel is never compared. The library, with its default touch filtering,
            // starts a pull only when the vertical travel exceeds the horizontal.
            if (this.pulled == null && dy > this.touchSlop && this.isReadyForPullStart()) {
                this.pulled = this.headerLayout;
            } else if (this.pulled == null && dy < -this.touchSlop && this.mode == Mode.BOTH
                    && this.isReadyForPullEnd()) {
                this.pulled = this.footerLayout;
            }
            break;
        default:
            break;
        }
        return this.pulled != null;
    }

    @Override
    public boolean onTouchEvent(final MotionEvent ev) {
        if (this.pulled == null) {
            return false;
        }
        switch (ev.getAction()) {
        case MotionEvent.ACTION_MOVE:
            // The layout comes out at half the finger's travel.
            this.pulled.onPull((int) Math.abs(ev.getY() - this.initialY) / 2);
            return true;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            final LoadingLayout layout = this.pulled;
            this.pulled = null;
            if (!layout.isReleaseReady() || ev.getAction() == MotionEvent.ACTION_CANCEL) {
                layout.reset();
                return true;
            }
            this.refreshing = true;
            layout.setRefreshing();
            if (this.refreshListener != null) {
                if (layout == this.headerLayout) {
                    this.refreshListener.onPullDownToRefresh(this);
                } else {
                    this.refreshListener.onPullUpToRefresh(this);
                }
            }
            return true;
        default:
            return true;
        }
    }

    private static class LoadingLayoutProxy implements ILoadingLayout {

        private final LoadingLayout start;
        private final LoadingLayout end;

        LoadingLayoutProxy(final LoadingLayout start, final LoadingLayout end) {
            this.start = start;
            this.end = end;
        }

        @Override
        public void setLastUpdatedLabel(final CharSequence label) {
            for (final LoadingLayout layout : new LoadingLayout[] {this.start, this.end}) {
                if (layout != null) {
                    layout.setLastUpdatedLabel(label);
                }
            }
        }

        @Override
        public void setPullLabel(final CharSequence label) {
            for (final LoadingLayout layout : new LoadingLayout[] {this.start, this.end}) {
                if (layout != null) {
                    layout.setPullLabel(label);
                }
            }
        }

        @Override
        public void setRefreshingLabel(final CharSequence label) {
            for (final LoadingLayout layout : new LoadingLayout[] {this.start, this.end}) {
                if (layout != null) {
                    layout.setRefreshingLabel(label);
                }
            }
        }

        @Override
        public void setReleaseLabel(final CharSequence label) {
            for (final LoadingLayout layout : new LoadingLayout[] {this.start, this.end}) {
                if (layout != null) {
                    layout.setReleaseLabel(label);
                }
            }
        }
    }
}

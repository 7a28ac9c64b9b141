/*
 * Pull-to-refresh header shared by both scroll-over lists. dispatch turns each touch into onMove
 * or onUp calls, which move the header through DONE, PULL, RELEASE and REFRESHING by changing its
 * top padding through show. A release in RELEASE sets the static
 * ScrollOverListView.refreshPending, and the owner must later call refreshComplete to hide the
 * header again. checkBottom is a stateless helper both lists call after every scroll.
 */
package com.dravotra.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dravotra.sft.fresh.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The pull-down header that ScrollOverListView and ScrollOverExpandableListView keep as their first
 * row. It is hidden by a top padding of minus its height; pulling at the top of the list shows it,
 * and a release once it is fully shown turns it into the refreshing state until refreshComplete.
 * It also runs the two lists' touches and bottom checks, which are the same for both.
 */
class PullDownHeader {

    /**
     * Header states; the owning lists read state, and only show changes it.
     */
    static final int DONE = 0;
    static final int PULL = 1;
    static final int RELEASE = 2;
    static final int REFRESHING = 3;

    // The header follows the finger at a third of its travel.
    private static final int RATIO = 3;

    final View view;
    private final ImageView arrow;
    private final ProgressBar progress;
    private final TextView tips;
    private final TextView lastUpdated;
    /**
     * Full natural height of the header in pixels; show subtracts it from the visible height to
     * get the top padding.
     */
    private int height;

    int state = DONE;
    /**
     * True from the first move seen at the list's top until the finger lifts or a refresh
     * completes; startY is where that pull began.
     */
    private boolean tracking;
    private float startY;
    /**
     * Raw Y of the previous event, used to give the callback a per-move distance.
     */
    private float lastY;

    PullDownHeader(final Context context) {
        this.view = LayoutInflater.from(context).inflate(R.layout.fresh_pull_down_head, (ViewGroup) null);
        this.arrow = (ImageView) this.view.findViewById(R.id.head_arrowImageView);
        this.progress = (ProgressBar) this.view.findViewById(R.id.head_progressBar);
        this.tips = (TextView) this.view.findViewById(R.id.head_tipsTextView);
        this.lastUpdated = (TextView) this.view.findViewById(R.id.head_lastUpdatedTextView);
        // Measuring first gives show the height it needs to hide the header fully.
        this.measure();
        this.show(DONE, 0);
    }

    /**
     * Runs a touch on list through the header (when shown) and the owner's callback. Returns true
     * when the event is swallowed. A release on a fully shown header sets refreshPending before
     * the callback hears of it.
     */
    boolean dispatch(final ListView list, final boolean showHeader, final ScrollOverViewCallback callback,
            final MotionEvent ev) {
        switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
            // Resets lastY so the first move's distance counts from the touch-down point.
            this.lastY = ev.getRawY();
            return callback != null && callback.onMotionDown(ev);
        case MotionEvent.ACTION_MOVE:
            // Positive when the finger moves down since the last event.
            final int distance = (int) (ev.getRawY() - this.lastY);
            this.lastY = ev.getRawY();
            // The list is at its top when row 0 is first and either has no children or its first
            // child sits at or below the top padding.
            final boolean atTop = list.getFirstVisiblePosition() == 0
                    && (list.getChildCount() == 0 || list.getChildAt(0).getTop() >= list.getListPaddingTop());
            // A pull the header takes is swallowed, so the callback never sees that move.
            if (showHeader && this.onMove(ev.getRawY(), atTop)) {
                return true;
            }
            return callback != null && callback.onMotionMove(ev, distance);
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            if (showHeader && this.onUp()) {
                // Set before onMotionUp so the owner can read the flag from inside its callback.
                ScrollOverListView.refreshPending = true;
            }
            return callback != null && callback.onMotionUp(ev);
        default:
            // Other actions, such as pointer-down codes, go to the list unchanged.
            return false;
        }
    }

    /**
     * Tells the callback when the last row before the bottomPosition footer rows is on screen.
     */
    static void checkBottom(final ListView list, final ScrollOverViewCallback callback, final int bottomPosition) {
        final int last = list.getLastVisiblePosition();
        // The list count includes header and footer rows; for count 12 and bottomPosition 1,
        // reaching position 10 fires it, and it fires again on each later scroll while there.
        if (callback != null && list.getCount() > 0 && last >= list.getCount() - 1 - bottomPosition) {
            callback.onScrollBottom(last);
        }
    }

    /**
     * A move at rawY; atTop tells whether the list shows its first row from the top. Returns true
     * while the header is being pulled, so the list does not scroll with it.
     */
    boolean onMove(final float rawY, final boolean atTop) {
        // While refreshing the header stays fully shown and moves scroll the list normally.
        if (this.state == REFRESHING) {
            return false;
        }
        // A pull only starts once the list is at its top; startY is taken then, so earlier
        // scrolling does not count.
        if (!this.tracking) {
            if (!atTop) {
                return false;
            }
            this.tracking = true;
            this.startY = rawY;
        }
        // The float distance is cut to an int before dividing: a 100.7 px drag gives 100 / 3 = 33
        // px of header.
        final int pull = (int) (rawY - this.startY) / RATIO;
        if (pull <= 0) {
            // Moving back above the start hides the header again but keeps tracking, so moving
            // down resumes the pull.
            if (this.state != DONE) {
                this.show(DONE, 0);
            }
            return false;
        }
        // With a 60 px header, a 90 px drag shows 30 px in PULL; 180 px or more shows 60 px and
        // switches to RELEASE.
        this.show(pull >= this.height ? RELEASE : PULL, pull);
        return true;
    }

    /**
     * The finger is lifted. Returns true when the header was released fully shown, which starts a
     * refresh.
     */
    boolean onUp() {
        this.tracking = false;
        // Only a fully shown header starts a refresh; it then stays fully visible.
        if (this.state == RELEASE) {
            this.show(REFRESHING, this.height);
            return true;
        }
        // A partial pull snaps closed, while DONE and REFRESHING stay unchanged.
        if (this.state == PULL) {
            this.show(DONE, 0);
        }
        return false;
    }

    void refreshComplete() {
        this.lastUpdated.setText(this.view.getContext().getString(R.string.fresh_refresh_list_header_last_update,
                new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date())));
        this.lastUpdated.setVisibility(View.VISIBLE);
        // Showing the last-update line changes the header's height, so it is measured again before
        // show hides it with the new value.
        this.measure();
        this.tracking = false;
        this.show(DONE, 0);
    }

    // The header is hidden by the height it has when shown: measured again once its last-update
    // line shows.
    private void measure() {
        // Padding is cleared first so the earlier negative top padding does not affect the
        // measured height.
        this.view.setPadding(0, 0, 0, 0);
        this.view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        this.height = this.view.getMeasuredHeight();
    }

    private void show(final int state, final int visibleHeight) {
        this.state = state;
        // Top padding is visibleHeight minus height: 0 hides the header fully, while height gives
        // padding 0 and shows all of it.
        this.view.setPadding(0, visibleHeight - this.height, 0, 0);
        this.arrow.setVisibility(state == REFRESHING ? View.GONE : View.VISIBLE);
        this.arrow.setRotation(state == RELEASE ? 180 : 0);
        this.progress.setVisibility(state == REFRESHING ? View.VISIBLE : View.GONE);
        this.tips.setText(state == RELEASE ? R.string.fresh_refresh_list_release
                : state == REFRESHING ? R.string.fresh_refresh_list_refreshing : R.string.fresh_refresh_list_pull);
    }
}

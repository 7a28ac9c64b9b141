package com.dravotra.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The paging state of a PullDownView: reaching the bottom asks for the next page once per load,
 * again after finishLoading, and not at all once auto loading is off; the header is hidden at
 * rest, and a pull released past it asks for one refresh.
 */
@RunWith(RobolectricTestRunner.class)
public class PullDownViewTest {

    private final List<String> rows = new ArrayList<String>();
    private PullDownView view;
    private ListView list;
    private ArrayAdapter<String> adapter;
    private int refreshes;
    private int loads;

    @Before
    public void setUp() {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        this.view = new PullDownView(activity);
        activity.setContentView(this.view);
        this.list = this.view.getListView();
        this.adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, this.rows) {
            @Override
            public View getView(final int position, final View convertView, final ViewGroup parent) {
                final TextView row = (TextView) super.getView(position, convertView, parent);
                row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return row;
            }
        };
        this.addPage();
        this.list.setAdapter(this.adapter);
        this.view.setOnPullDownListener(new OnPullDownListener() {
            @Override
            public void onRefresh() {
                PullDownViewTest.this.refreshes++;
            }

            @Override
            public void onLoadMore() {
                PullDownViewTest.this.loads++;
            }
        });
        this.view.setLoadState(true, 1);
        idle();
    }

    private void addPage() {
        final int start = this.rows.size();
        for (int i = 0; i < 20; i++) {
            this.rows.add("row " + (start + i));
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void scrollToBottom() {
        this.list.setSelection(this.list.getCount() - 1);
        idle();
    }

    @Test
    public void loadsEachNextPageOnceUntilAutoLoadIsOff() {
        assertEquals(0, this.loads);
        this.scrollToBottom();
        this.scrollToBottom();
        assertEquals("a running load is not asked for again", 1, this.loads);

        this.addPage();
        this.adapter.notifyDataSetChanged();
        this.view.finishLoading();
        idle();
        this.scrollToBottom();
        assertEquals("the next page after finishLoading", 2, this.loads);

        this.addPage();
        this.adapter.notifyDataSetChanged();
        this.view.finishLoading();
        this.view.setLoadState(false, 1);
        idle();
        this.scrollToBottom();
        assertEquals(2, this.loads);
    }

    @Test
    public void theHeaderIsHiddenAtRestAlsoAfterARefresh() {
        assertEquals(0, this.headerHeight());
        this.view.notifyRefreshComplete();
        idle();
        assertEquals("with its last update line shown", 0, this.headerHeight());
    }

    // The header's height as the list measures it, its negative top padding included.
    private int headerHeight() {
        final View header = this.list.getAdapter().getView(0, null, this.list);
        final int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        header.measure(unspecified, unspecified);
        return header.getMeasuredHeight();
    }

    @Test
    public void aPullReleasedPastTheHeaderRefreshesOnce() {
        this.view.setShowHeader();
        this.pull(60);
        assertEquals("a short pull", 0, this.refreshes);
        this.pull(600);
        assertEquals(1, this.refreshes);
        this.view.notifyRefreshComplete();
        this.list.onTouchEvent(this.event(MotionEvent.ACTION_UP, 0));
        assertEquals(1, this.refreshes);

        this.view.setHideHeader();
        this.pull(600);
        assertEquals(1, this.refreshes);
    }

    private void pull(final int distance) {
        this.list.onTouchEvent(this.event(MotionEvent.ACTION_DOWN, 10));
        for (int y = 10; y <= 10 + distance; y += 20) {
            this.list.onTouchEvent(this.event(MotionEvent.ACTION_MOVE, y));
        }
        this.list.onTouchEvent(this.event(MotionEvent.ACTION_UP, 10 + distance));
        idle();
    }

    private MotionEvent event(final int action, final float y) {
        final long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, 100, y, 0);
    }
}

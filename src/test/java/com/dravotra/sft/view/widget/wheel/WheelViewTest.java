package com.dravotra.sft.view.widget.wheel;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The wheel tells its listeners each change of the current item, from code or a drag, and only
 * real changes within its items.
 */
@RunWith(RobolectricTestRunner.class)
public class WheelViewTest {

    private final List<String> changes = new ArrayList<String>();
    private WheelView wheel;

    @Before
    public void setUp() {
        this.wheel = new WheelView(RuntimeEnvironment.getApplication());
        this.wheel.setVisibleItems(5);
        this.wheel.setAdapter(new ArrayWheelAdapter<String>(new String[] {"a", "b", "c", "d", "e", "f"}));
        this.wheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(final WheelView wheel, final int oldValue, final int newValue) {
                WheelViewTest.this.changes.add(oldValue + ">" + newValue);
            }
        });
    }

    @Test
    public void setCurrentItemReportsOnlyRealChanges() {
        this.wheel.setCurrentItem(3);
        this.wheel.setCurrentItem(3);
        this.wheel.setCurrentItem(6);
        this.wheel.setCurrentItem(-1);
        this.wheel.setCurrentItem(0);
        assertEquals("[0>3, 3>0]", this.changes.toString());

        // fewer items: the index is kept within them, and an empty wheel takes none
        this.wheel.setCurrentItem(5);
        this.wheel.setAdapter(new ArrayWheelAdapter<String>(new String[] {"x", "y"}));
        this.wheel.setCurrentItem(0);
        this.wheel.setAdapter(new ArrayWheelAdapter<String>(new String[0]));
        this.wheel.setCurrentItem(0);
        this.wheel.setCurrentItem(1);
        assertEquals("[0>3, 3>0, 0>5, 1>0]", this.changes.toString());
    }

    @Test
    public void aDragSettlesOnTheNearestItem() {
        this.wheel.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int itemHeight = this.wheel.getMeasuredHeight() / 5;
        this.wheel.layout(0, 0, 200, this.wheel.getMeasuredHeight());

        this.drag(-2 * itemHeight - itemHeight / 3);
        this.drag(itemHeight / 3);
        this.drag(10 * itemHeight);
        this.drag(-10 * itemHeight);
        assertEquals("[0>2, 2>0, 0>5]", this.changes.toString());
    }

    private void drag(final int dy) {
        final long now = SystemClock.uptimeMillis();
        final float y = 200;
        this.wheel.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, y, 0));
        this.wheel.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 50, y + dy / 2f, 0));
        this.wheel.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 50, y + dy, 0));
        this.wheel.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 50, y + dy, 0));
    }
}

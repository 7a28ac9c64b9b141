package com.dravotra.sft.fresh.view;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The cells a stroke takes on the 3 x 3 pad, and what the listener is told.
 */
@RunWith(RobolectricTestRunner.class)
public class LockPatternViewTest {

    private final List<String> events = new ArrayList<String>();
    private LockPatternView view;
    private List<LockPatternView.Cell> detected;

    @Before
    public void setUp() {
        this.view = new LockPatternView(RuntimeEnvironment.getApplication());
        this.view.layout(0, 0, 300, 300);
        this.view.setOnPatternListener(new LockPatternView.OnPatternListener() {
            @Override
            public void onPatternStart() {
                LockPatternViewTest.this.events.add("start");
            }

            @Override
            public void onPatternCleared() {
                LockPatternViewTest.this.events.add("cleared");
            }

            @Override
            public void onPatternCellAdded(final List<LockPatternView.Cell> pattern) {
            }

            @Override
            public void onPatternDetected(final List<LockPatternView.Cell> pattern) {
                LockPatternViewTest.this.events.add("detected " + cells(pattern));
                LockPatternViewTest.this.detected = pattern;
            }
        });
    }

    private static String cells(final List<LockPatternView.Cell> pattern) {
        final StringBuilder builder = new StringBuilder();
        for (final LockPatternView.Cell cell : pattern) {
            builder.append(cell.getRow() * 3 + cell.getColumn());
        }
        return builder.toString();
    }

    // Dot centres are at 50, 150 and 250; point i is dot i (row-major).
    private void stroke(final int... dots) {
        final long now = SystemClock.uptimeMillis();
        for (int i = 0; i < dots.length; i++) {
            final int action = i == 0 ? MotionEvent.ACTION_DOWN
                    : i == dots.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            this.view.onTouchEvent(MotionEvent.obtain(now, now, action, 50 + 100 * (dots[i] % 3), 50 + 100 * (dots[i] / 3), 0));
        }
    }

    @Test
    public void aStrokeTakesEachDotOnceWithTheDotsItJumpsOver() {
        // 5 -> 0 is a knight's move, which passes no dot; 0 -> 2 passes 1; 2 -> 8 passes 5, taken
        // already; back on 0 takes nothing; 8 -> 6 passes 7.
        this.stroke(5, 0, 2, 8, 0, 6, 4, 3);
        assertEquals("[start, detected 501287643]", this.events.toString());
    }

    @Test
    public void aNewStrokeClearsTheShownPatternButNotTheListenersCopy() {
        this.stroke(6, 2);
        final List<LockPatternView.Cell> first = this.detected;
        this.view.clearPattern();
        this.stroke(3, 5);
        this.stroke(8, 7);
        assertEquals("642", cells(first));
        assertEquals("[start, detected 642, start, detected 345, cleared, start, detected 87]", this.events.toString());
    }
}

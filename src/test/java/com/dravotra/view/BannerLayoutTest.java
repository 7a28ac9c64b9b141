package com.dravotra.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Auto-play steps through the banner's pages, wrapping to the first, until a touch; an empty banner
 * takes no height.
 */
@RunWith(RobolectricTestRunner.class)
public class BannerLayoutTest {

    private final List<Integer> pages = new ArrayList<Integer>();

    private static void measure(final View view, final int heightSpec) {
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), heightSpec);
        view.layout(0, 0, 300, view.getMeasuredHeight());
    }

    @Test
    public void autoPlayWrapsAndStopsAtATouch() {
        final BannerLayout banner = new BannerLayout(RuntimeEnvironment.getApplication());
        new FrameLayout(RuntimeEnvironment.getApplication()).addView(banner);
        measure(banner, View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.AT_MOST));
        assertEquals(0, banner.getMeasuredHeight());

        banner.setPageCount(3);
        measure(banner, View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        banner.setOnPageChangedListener(new OnPageChangedListener() {
            @Override
            public void onGallerySelected(final int index) {
                BannerLayoutTest.this.pages.add(index);
            }
        });
        banner.startAutoPlay();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3 * 4000 + 100));
        assertEquals("[1, 2, 0]", this.pages.toString());

        final long now = SystemClock.uptimeMillis();
        banner.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3 * 4000));
        assertEquals("[1, 2, 0]", this.pages.toString());
    }
}

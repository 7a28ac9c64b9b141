/*
 * setViewPager installs the view as the pager's listener, moves the pager to the start page and
 * records it; onPageSelected keeps currentPage in step after that. onDraw lays out a centred row
 * of dots three radii apart and fills the one at currentPage.
 */
package com.dravotra.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * One dot per page of a ViewPager, the current page's filled. The page count is read from the
 * adapter on every draw, so pages added after setViewPager show up. It listens to the pager's
 * page changes; a screen that sets its own pager listener afterwards forwards onPageSelected here.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 3 dp in pixels; it also sets the dot spacing and the view's height.
     */
    private final float radius;
    private ViewPager viewPager;
    private int currentPage;

    public CirclePageIndicator(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.radius = 3 * context.getResources().getDisplayMetrics().density;
        this.pagePaint.setColor(0x88ffffff);
        this.fillPaint.setColor(Color.WHITE);
    }

    public void setViewPager(final ViewPager viewPager, final int initialPage) {
        this.viewPager = viewPager;
        // Replaces any page listener the pager had before.
        viewPager.setOnPageChangeListener(this);
        viewPager.setCurrentItem(initialPage);
        this.currentPage = initialPage;
        this.invalidate();
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Tall enough for one dot plus vertical padding and one extra pixel; the width is taken as
        // given.
        final int height = (int) (2 * this.radius) + this.getPaddingTop() + this.getPaddingBottom() + 1;
        this.setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // Draws nothing until a pager with an adapter is attached.
        if (this.viewPager == null || this.viewPager.getAdapter() == null) {
            return;
        }
        final int count = this.viewPager.getAdapter().getCount();
        final float step = 3 * this.radius;
        // On a 300 px view with radius 6 and 5 pages the step is 18 and the first dot is at 114,
        // so the dots end at 186 and centre on 150.
        float x = (this.getWidth() - (count - 1) * step) / 2;
        final float y = this.getHeight() / 2f;
        for (int i = 0; i < count; i++, x += step) {
            canvas.drawCircle(x, y, this.radius, i == this.currentPage ? this.fillPaint : this.pagePaint);
        }
    }

    @Override
    public void onPageSelected(final int position) {
        this.currentPage = position;
        this.invalidate();
    }

    /**
     * Only the settled selection matters here; swipe progress and scroll state are ignored.
     */
    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(final int state) {
    }
}

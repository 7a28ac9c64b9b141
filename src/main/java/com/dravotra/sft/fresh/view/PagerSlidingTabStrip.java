/*
 * setViewPager builds one weighted TextView per page and installs an inner PageListener on the
 * pager, which then drives the strip. PageListener stores the page position and swipe fraction in
 * currentPosition and currentPositionOffset, which onDraw turns into the indicator's span, and
 * forwards every event to the delegate. The styling setters rewrite every existing tab, and
 * setViewPager applies the stored style to new tabs, so they work before or after it.
 */
package com.dravotra.sft.fresh.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs over a ViewPager, one per page, titled by the adapter's getPageTitle, with a line
 * under the current page that follows the swipe. A tap on a tab shows its page. The strip is the
 * pager's page listener (the pager keeps one); a screen's own listener is set here, after
 * setViewPager, and hears every page event.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    /**
     * Holds one tab per adapter page, at the index of that page; onDraw and scrollToChild look
     * tabs up by that index.
     */
    private final LinearLayout tabsContainer;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int indicatorHeight;
    private final int underlineHeight;
    private final int tabPadding;

    private ViewPager pager;
    /**
     * May be null, in which case page events stop at the strip.
     */
    private ViewPager.OnPageChangeListener delegatePageListener;
    private int currentPosition;
    /**
     * Fraction from 0 up to 1 of the way from currentPosition toward the next page during a swipe.
     */
    private float currentPositionOffset;
    private int tabTextColor = 0xff666666;
    private int tabTextSize;

    public PagerSlidingTabStrip(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // Fill viewport stretches the tab row to the strip's width, so the weighted tabs split it
        // evenly.
        this.setFillViewport(true);
        // A ViewGroup skips onDraw unless this is cleared, and the underline and indicator would
        // not appear.
        this.setWillNotDraw(false);
        this.setHorizontalScrollBarEnabled(false);
        this.tabsContainer = new LinearLayout(context);
        this.tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        this.addView(this.tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        this.indicatorHeight = this.dp(3);
        this.underlineHeight = this.dp(1);
        this.tabPadding = this.dp(12);
        // 14 sp converted to pixels once, since updateTabStyles applies the size in pixels.
        this.tabTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                context.getResources().getDisplayMetrics());
    }

    private int dp(final int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                this.getResources().getDisplayMetrics());
    }

    public void setViewPager(final ViewPager pager) {
        this.pager = pager;
        // Replaces any page listener already on the pager, including one set before this call.
        pager.setOnPageChangeListener(new PageListener());
        this.tabsContainer.removeAllViews();
        // The pager needs its adapter first; tabs are built once from its count, so a later change
        // in page count needs another setViewPager.
        final int count = pager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            final TextView tab = new TextView(this.getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setPadding(this.tabPadding, 0, this.tabPadding, 0);
            tab.setOnClickListener(new TabClickListener(pager, i));
            // Width 0 with weight 1 gives every tab an equal share: with four tabs each gets a
            // quarter of the strip.
            this.tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        this.currentPosition = pager.getCurrentItem();
        this.updateTabStyles();
    }

    public void setOnPageChangeListener(final ViewPager.OnPageChangeListener listener) {
        this.delegatePageListener = listener;
    }

    public void setTextColor(final int textColor) {
        this.tabTextColor = textColor;
        this.updateTabStyles();
    }

    // in pixels
    public void setTextSize(final int textSizePx) {
        this.tabTextSize = textSizePx;
        this.updateTabStyles();
    }

    /**
     * Uses COMPLEX_UNIT_PX because tabTextSize is already in pixels.
     */
    private void updateTabStyles() {
        for (int i = 0; i < this.tabsContainer.getChildCount(); i++) {
            final TextView tab = (TextView) this.tabsContainer.getChildAt(i);
            tab.setTextColor(this.tabTextColor);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.tabTextSize);
        }
        this.invalidate();
    }

    /**
     * Scrolls so the tab's left edge meets the strip's left edge, plus offset; a position with no
     * tab is ignored.
     */
    private void scrollToChild(final int position, final int offset) {
        if (position < this.tabsContainer.getChildCount()) {
            this.scrollTo(this.tabsContainer.getChildAt(position).getLeft() + offset, 0);
        }
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        final int height = this.getHeight();
        this.paint.setColor(0x1a000000);
        canvas.drawRect(0, height - this.underlineHeight, this.tabsContainer.getWidth(), height, this.paint);
        // Before setViewPager there are no tabs, so only the underline is drawn.
        if (this.currentPosition >= this.tabsContainer.getChildCount()) {
            return;
        }
        // The line slides from the current tab toward the next one as the page is swiped.
        final View tab = this.tabsContainer.getChildAt(this.currentPosition);
        float left = tab.getLeft();
        float right = tab.getRight();
        // With tab 1 spanning 100 to 200, tab 2 spanning 200 to 300 and an offset of 0.25, the
        // line covers 125 to 225. The last tab has no next one, so its line never slides.
        if (this.currentPositionOffset > 0 && this.currentPosition < this.tabsContainer.getChildCount() - 1) {
            final View next = this.tabsContainer.getChildAt(this.currentPosition + 1);
            left += (next.getLeft() - left) * this.currentPositionOffset;
            right += (next.getRight() - right) * this.currentPositionOffset;
        }
        // The indicator takes the tab text colour, so setTextColor recolours both.
        this.paint.setColor(this.tabTextColor);
        canvas.drawRect(left, height - this.indicatorHeight, right, height, this.paint);
    }

    private static class TabClickListener implements View.OnClickListener {

        private final ViewPager pager;
        private final int position;

        TabClickListener(final ViewPager pager, final int position) {
            this.pager = pager;
            this.position = position;
        }

        @Override
        public void onClick(final View v) {
            this.pager.setCurrentItem(this.position);
        }
    }

    private class PageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
            // Called repeatedly during a swipe; each call moves the indicator to the new fraction.
            PagerSlidingTabStrip.this.currentPosition = position;
            PagerSlidingTabStrip.this.currentPositionOffset = positionOffset;
            PagerSlidingTabStrip.this.invalidate();
            if (PagerSlidingTabStrip.this.delegatePageListener != null) {
                PagerSlidingTabStrip.this.delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(final int position) {
            PagerSlidingTabStrip.this.currentPosition = position;
            PagerSlidingTabStrip.this.currentPositionOffset = 0;
            PagerSlidingTabStrip.this.invalidate();
            if (PagerSlidingTabStrip.this.delegatePageListener != null) {
                PagerSlidingTabStrip.this.delegatePageListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(final int state) {
            // Once the swipe comes to rest, position is read back from the pager and the current
            // tab is scrolled to the strip's left edge; other states are only forwarded.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                PagerSlidingTabStrip.this.currentPosition = PagerSlidingTabStrip.this.pager.getCurrentItem();
                PagerSlidingTabStrip.this.currentPositionOffset = 0;
                PagerSlidingTabStrip.this.scrollToChild(PagerSlidingTabStrip.this.currentPosition, 0);
                PagerSlidingTabStrip.this.invalidate();
            }
            if (PagerSlidingTabStrip.this.delegatePageListener != null) {
                PagerSlidingTabStrip.this.delegatePageListener.onPageScrollStateChanged(state);
            }
        }
    }
}

/*
 * Horizontal image banner that lays its pages side by side and scrolls its own content by page
 * widths, animating each snap with a Scroller that computeScroll advances frame by frame.
 * onTouchEvent drags the content in steps, and on release snapToDestination picks a page from
 * scrollX and the last drag direction, then notifyPageChanged posts follow-up work to the handler.
 * An optional ViewPager is kept from intercepting while the finger is on the banner and is
 * released at the first and last page so outer paging can continue. setPageCount and
 * setPageCountForProDetail each remove all children and build a fresh set of pages.
 */
package com.dravotra.view;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import com.dravotra.sft.fresh.R;
import com.dravotra.sft.fresh.callback.FloatCallback;
import com.dravotra.sft.fresh.utils.Logger;

public class BannerLayout extends ViewGroup {

    private static final String TAG = BannerLayout.class.getSimpleName();

    OnPageChangedListener onPageChangedListener;
    private Scroller scroller;
    private OnItemClickListener onItemClickListener;
    private ViewPager viewPager = null;

    /**
     * Page shown or being snapped to; scrollToPage sets it when an animation starts, and
     * ACTION_MOVE recomputes it from scrollX rounded to the nearest page.
     */
    int currentScreenIndex = 0;

    OnPlayBtnPressedListener onPlayBtnPressedListener;
    private boolean canPlay = false;
    private boolean hasMoved = false;
    /**
     * Set true by startAutoPlay and false on ACTION_DOWN; ACTION_UP and ACTION_CANCEL call
     * startAutoPlay only while it is false.
     */
    boolean autoPlayPaused = false;

    /**
     * Delay in milliseconds before the message sent by startAutoPlay.
     */
    int playInterval = 4000;
    /**
     * Message code used by startAutoPlay; ACTION_DOWN increments it, so messages queued before a
     * touch carry a smaller code than the current value.
     */
    int playToken = 0;

    /**
     * Length in milliseconds of each snap animation started by scrollToPage.
     */
    private int scrollDuration = 1000;

    Handler handler = new BannerHandler(this);

    private FloatCallback scrollDownListener ;

    public BannerLayout(final Context context) {
        super(context);
        initScroller(context);
    }

    public BannerLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initScroller(context);
    }

    public BannerLayout(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initScroller(context);
    }

    private void initScroller(final Context context) {
        // A factor of 4 gives a strong ease-out, so a snap covers most of its distance early in
        // the animation.
        this.scroller = new Scroller(context, new DecelerateInterpolator(4f));
    }

    /**
     * Does nothing without a page-change listener; otherwise BannerAutoPlayTask runs 50 ms later
     * instead of inside the touch event.
     */
    final void notifyPageChanged() {
        if (this.onPageChangedListener != null) {
            this.handler.postDelayed(new BannerAutoPlayTask(this), 50);
        }
    }

    /**
     * Animates from the current scrollX to whichScreen times the view width; indices at or past
     * the child count go to the last page. currentScreenIndex changes at once, so it already names
     * the target while the snap is still running.
     */
    final void scrollToPage(int whichScreen) {
        if (whichScreen >= this.getChildCount()) {
            whichScreen = this.getChildCount() - 1;
        }
        final int newX = whichScreen * this.getWidth();
        final int delta = newX - this.getScrollX();
        this.scroller.startScroll(this.getScrollX(), 0, delta, 0, this.scrollDuration);
        // The redraw calls computeScroll, which keeps the animation going.
        this.invalidate();
        this.currentScreenIndex = whichScreen;
    }

    /**
     * Finger travel since the last rebased down point, positive when the finger moves left; set in
     * ACTION_MOVE and read by snapToDestination to choose a direction.
     */
    private int deltaX = 0;

    private float touchDownX;
    private float touchDownY = 0.0f;

    /**
     * Rounds scrollX to a page, biased by the last drag so a tenth of a width is enough to change
     * page. With width 1000 and scrollX 1150: deltaX > 0 gives (1150 + 900) / 1000 = 2, deltaX < 0
     * gives (1150 + 100) / 1000 = 1, and deltaX 0 gives (1150 + 500) / 1000 = 1.
     */
    private void snapToDestination() {
        final int scrollX = this.getScrollX();
        Logger.debug(TAG, "snapToDestination:" + scrollX + ",deltax:" + this.deltaX);
        final int screenWidth = this.getWidth();
        if (this.deltaX < 0) {
            // scroll to right
            this.scrollToPage((scrollX + screenWidth * 2 / 20) / screenWidth);
        } else if (this.deltaX > 0) {
            // scroll to left
            this.scrollToPage((scrollX + screenWidth * 18 / 20) / screenWidth);
        } else {
            // stand still
            this.scrollToPage((scrollX + screenWidth / 2) / screenWidth);
        }
        this.notifyPageChanged();
    }

    /**
     * Looks inside the page at index for a view whose id equals index, matching the ids
     * setPageCountForProDetail gives its image views; the cast expects an ImageView.
     */
    public ImageView getPageView(final int index) {
        return (ImageView) this.getChildAt(index).findViewById(index);
    }

    /**
     * Queues an empty message coded with the current playToken after playInterval ms, and sets
     * autoPlayPaused so the next up or cancel does not queue another.
     */
    public void startAutoPlay() {
        this.autoPlayPaused = true;
        this.handler.sendEmptyMessageDelayed(this.playToken, this.playInterval);
    }

    @Override
    public void computeScroll() {
        // While a snap runs, jump to its current x and request another frame; once
        // computeScrollOffset returns false the content rests at the target.
        if (this.scroller.computeScrollOffset()) {
            this.scrollTo(this.scroller.getCurrX(), 0);
            this.postInvalidate();
        }
    }

    @Override
    public boolean dispatchTouchEvent(final MotionEvent ev) {
        // Each event reaching the banner asks the ViewPager not to intercept, so horizontal drags
        // stay here; onTouchEvent lets it intercept again at the end pages.
        if (this.viewPager != null) {
            this.viewPager.requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }

    @SuppressWarnings("all")
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }

    /**
     * 获取当前屏幕索引
     */
    public int getCurrentScreenIndex() {
        return this.currentScreenIndex;
    }

    /**
     * @return the onItemClickListener
     */
    public OnItemClickListener getOnItemClickListener() {
        return this.onItemClickListener;
    }

    /**
     * @return the onPageChangedListener
     */
    public OnPageChangedListener getOnPageChangedListener() {
        return this.onPageChangedListener;
    }

    /**
     * @return the onPlayBtnPressedListener
     */
    public OnPlayBtnPressedListener getOnPlayBtnPressedListener() {
        return this.onPlayBtnPressedListener;
    }

    public int getPageCount() {
        return this.getChildCount();
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        if (this.viewPager != null) {
            this.viewPager.requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onLayout(final boolean changed, int left, final int top, final int right, final int bottom) {
        // Places each non-gone child to the right of the previous one, starting at 0 and all at
        // the top; with children as wide as the view, page i spans i*width to (i+1)*width, which
        // the page arithmetic on scrollX assumes.
        int l = 0;
        int t = 0;
        final int count = this.getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = this.getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                final int childw = child.getMeasuredWidth();
                int childh = child.getMeasuredHeight();
                child.layout(l, t, l + childw, t + childh);
                l += childw;
            }
        }
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Every child is measured with the banner's own specs; height is the tallest child capped
        // at the spec size (children 300 and 315 under a 400 limit give 315), and width is the
        // spec size.
        int height = 0;

        final int count = this.getChildCount();
        for (int i = 0; i < count; i++) {
            this.getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
            height = Math.max(height, this.getChildAt(i).getMeasuredHeight());
        }
        height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        this.setMeasuredDimension(width, height);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {

        // With no pages, the gesture goes to the ViewPager if one is set and is declined
        // otherwise.
        if (this.getChildCount() == 0) {

            if (this.viewPager != null) {
                this.viewPager.requestDisallowInterceptTouchEvent(false);
                return super.onTouchEvent(event);
            } else {
                return false;
            }

        } else {
            final int action = event.getAction();
            float x = 0.0f;
            // If getX throws, the error is printed and x stays 0.
            try {
                x = event.getX();
            } catch (final IllegalArgumentException ex) {
                ex.printStackTrace();
            }

            switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Stops parents intercepting, clears autoPlayPaused, advances playToken and halts
                // any running snap so the page stays under the finger; returning true receives the
                // rest of the gesture.
                this.getParent().requestDisallowInterceptTouchEvent(true);
                this.autoPlayPaused = false;
                this.playToken++;
                this.touchDownX = x;

                this.touchDownY = event.getY();
                if (!this.scroller.isFinished()) {
                    this.scroller.abortAnimation();
                }
                this.hasMoved = false;
                Logger.info(TAG, "onTouchEvent :: ACTION_DOWN");

                return true;

            case MotionEvent.ACTION_MOVE:
                this.deltaX = (int) (this.touchDownX - x);

                boolean needMove = false;
                // Moves of 2 px or less are ignored until the gesture has scrolled once.
                if (Math.abs(this.deltaX) > 2) {
                    needMove = true;
                }

                if (!this.hasMoved && !needMove) {
                    // some sensibility
                    break;
                }

                final float deltaY = this.touchDownY - event.getY();
                Logger.info(TAG, "onTouchEvent move deltaX:" + this.deltaX + " deltaY:" + deltaY);
                // A vertical move beyond 40 px is reported with its distance, and the y baseline
                // is reset so the next report counts from here.
                if (Math.abs(deltaY) > 40 && this.scrollDownListener != null) {
                    this.touchDownY = event.getY();
                    this.scrollDownListener.onFloat(deltaY);
                }

                // Content moves only in steps of at least 80 px; touchDownX is rebased each time,
                // so deltaX measures travel since the last step.
                if (Math.abs(this.deltaX) >= 80) {
                    this.touchDownX = x;

                    // Pulling past the first or last page moves at half speed: deltaX -80 on page
                    // 0 scrolls by -40.
                    if ((this.currentScreenIndex == 0 && this.deltaX < 0) || (this.getChildCount() - 1 == this.currentScreenIndex && this.deltaX > 0)) {
                        this.scrollBy(this.deltaX / 2, 0);
                    } else {
                        this.scrollBy(this.deltaX, 0);
                    }

                    this.hasMoved = true;

                    final int screenWidth = this.getWidth();
                    // Rounds to the nearest page: width 1000 and scrollX 1600 give (1600 + 500) /
                    // 1000 = 2.
                    this.currentScreenIndex = (this.getScrollX() + screenWidth / 2) / screenWidth;

                    // Pushing further outward at an end page hands the gesture to the ViewPager.
                    if (((this.currentScreenIndex >= 0 && this.currentScreenIndex == this.getPageCount() - 1 && this.deltaX >= 0)
                            || (this.currentScreenIndex == 0 && this.deltaX <= 0)) && this.viewPager != null) {
                        // reach min or max
                        this.viewPager.requestDisallowInterceptTouchEvent(false);
                        return super.onTouchEvent(event);
                    }
                    return true;
                }
                // A move below the 80 px step is not consumed.
                return false;

            case MotionEvent.ACTION_UP:
                // Release snaps to a page, restarts auto-play unless one is already queued, and
                // treats a gesture with no step as a tap.
                this.getParent().requestDisallowInterceptTouchEvent(false);
                this.snapToDestination();
                if (!this.autoPlayPaused) {
                    this.startAutoPlay();
                }
                if (!this.hasMoved && this.onItemClickListener != null) {
                    final int screenWidth = this.getWidth();
                    // The tap position in content coordinates picks the page: width 1000, scrollX
                    // 2000 and x 300 give page 2.
                    final int index = (int) ((this.getScrollX() + x) / screenWidth);
                    this.onItemClickListener.onItemClick(index, this.getChildAt(index));
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                this.getParent().requestDisallowInterceptTouchEvent(false);
                this.snapToDestination();
                if (!this.autoPlayPaused) {
                    this.startAutoPlay();
                }
                break;

            default:
                break;
            }

            // Actions that reach here let the ViewPager intercept again and take default handling
            // only on the last page; elsewhere they return false.
            if (this.currentScreenIndex >= 0 && this.currentScreenIndex == this.getPageCount() - 1) {
                if (this.viewPager != null) {
                    this.viewPager.requestDisallowInterceptTouchEvent(false);
                    return super.onTouchEvent(event);
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }

    }

    /**
     * @param canPlay
     *            the canPlay to set
     */
    public void setCanPlay(final boolean canPlay) {
        // Read only while setPageCountForProDetail builds pages, so set it before that call.
        this.canPlay = canPlay;
    }

    /**
     * @param onItemClickListener
     *            the onItemClickListener to set
     */
    public void setOnItemClickListener(final OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * @param onPageChangedListener
     *            the onPageChangedListener to set
     */
    public void setOnPageChangedListener(final OnPageChangedListener onPageChangedListener) {
        this.onPageChangedListener = onPageChangedListener;
    }

    /**
     * @param onPlayBtnPressedListener
     *            the onPlayBtnPressedListener to set
     */
    public void setOnPlayBtnPressedListener(final OnPlayBtnPressedListener onPlayBtnPressedListener) {
        this.onPlayBtnPressedListener = onPlayBtnPressedListener;
    }

    public void setOnScrollDownListenner(final FloatCallback listener) {
        this.scrollDownListener = listener;
    }

    /**
     * Replaces all children with count placeholder images stretched to fill; count 0 leaves the
     * banner empty.
     */
    public void setPageCount(final int count) {
        this.removeAllViews();
        for (int i = 0; i < count; i++) {
            final ImageView imageView = new ImageView(this.getContext());
            imageView.setImageResource(R.drawable.default_image_480x315);
            imageView.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            this.addView(imageView);
        }
        this.invalidate();
    }

    /**
     * 产品方案设置
     */
    public void setPageCountForProDetail(final int count, final int isDetailPage) {
        this.removeAllViews();
        for (int i = 0; i < count; i++) {
            // Each page is a RelativeLayout around an ImageView whose id is the page index, which
            // getPageView relies on; the placeholder is set only when isDetailPage is positive.
            final RelativeLayout layout = new RelativeLayout(this.getContext());

            final ImageView imageView = new ImageView(this.getContext());
            if (isDetailPage > 0) {
                imageView.setImageResource(R.drawable.default_image_150x150);
            }
            imageView.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setId(i);
            layout.addView(imageView);

            Logger.info(TAG, "setPageCountForProDetail :: canPlay = " + this.canPlay + " i = " + i);

            // The centred play icon goes on the first page only and gets a click handler only if
            // onPlayBtnPressedListener was set before this call.
            if (this.canPlay && i == 0) {
                final ImageView imagePlay = new ImageView(this.getContext());
                final RelativeLayout.LayoutParams paramsPlay = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                paramsPlay.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                imagePlay.setLayoutParams(paramsPlay);
                imagePlay.setImageResource(R.drawable.icon_play);

                layout.addView(imagePlay);
                if (this.onPlayBtnPressedListener != null) {
                    imagePlay.setOnClickListener(new BannerPlayClickListener(this));
                }
            }
            this.addView(layout);
        }

        this.invalidate();
    }

    public void setmViewPager(final ViewPager viewPager) {
        this.viewPager = viewPager;
    }
}

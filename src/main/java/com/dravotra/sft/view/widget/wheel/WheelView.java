/*
 * Keeps one index, currentItem, and a passing dragOffset. Touch moves only grow dragOffset, which
 * onDraw adds to every item's position; on release the offset becomes whole rows, is cleared, and
 * goes through setCurrentItem, the single place that changes the index and notifies listeners.
 * setAdapter must come before setCurrentItem, which rejects every index while there are no items.
 */
package com.dravotra.sft.view.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker: the current item sits in the middle band with its neighbours above and
 * below. A drag moves the items; on release the wheel settles on the item nearest the middle.
 * Every change of the current item, by setCurrentItem or by a drag, is told to the changing
 * listeners with the old and new index; setting the index it already has, or one outside the
 * items, changes nothing.
 */
public class WheelView extends View {

    /**
     * Notified in the order added; iteration runs over a copy, so a listener may add listeners
     * while being told.
     */
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Twice the 16 sp text size: the spacing between item baselines.
     */
    private final int itemHeight;
    private ArrayWheelAdapter<?> adapter;
    private int currentItem;
    /**
     * How many rows the measured height asks for when the parent does not fix it.
     */
    private int visibleItems = 5;
    private float lastY;
    // pixels the items are dragged down from their resting place
    private float dragOffset;

    public WheelView(final Context context) {
        this(context, null);
    }

    public WheelView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        final float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                context.getResources().getDisplayMetrics());
        this.paint.setTextSize(textSize);
        this.paint.setTextAlign(Paint.Align.CENTER);
        this.itemHeight = (int) (textSize * 2);
    }

    public void setVisibleItems(final int count) {
        this.visibleItems = count;
        this.requestLayout();
    }

    /**
     * The current index is kept, brought within the new items if it falls outside them.
     */
    public void setAdapter(final ArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
        // With no adapter or an empty one, count is 0, min gives -1 and max brings it back to 0;
        // with 10 items and index 12 it becomes 9. No listener hears of this change.
        this.currentItem = Math.max(0, Math.min(this.currentItem, this.count() - 1));
        this.dragOffset = 0;
        this.invalidate();
    }

    public void addChangingListener(final OnWheelChangedListener listener) {
        this.changingListeners.add(listener);
    }

    public void setCurrentItem(final int index) {
        if (index < 0 || index >= this.count() || index == this.currentItem) {
            return;
        }
        final int old = this.currentItem;
        this.currentItem = index;
        this.invalidate();
        for (final OnWheelChangedListener listener : new ArrayList<OnWheelChangedListener>(this.changingListeners)) {
            listener.onChanged(this, old, index);
        }
    }

    private int count() {
        return this.adapter == null ? 0 : this.adapter.getItemsCount();
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Height asks for visibleItems rows: 5 rows of 64 px give 320 when the text is 32 px.
        this.setMeasuredDimension(resolveSize(this.getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(this.visibleItems * this.itemHeight, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            if (this.getParent() != null) {
                // Keeps a scrolling parent from taking over the gesture once the drag starts.
                this.getParent().requestDisallowInterceptTouchEvent(true);
            }
            this.lastY = event.getY();
            break;
        case MotionEvent.ACTION_MOVE:
            this.dragOffset += event.getY() - this.lastY;
            this.lastY = event.getY();
            this.invalidate();
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            // Dragging down brings earlier items to the middle.
            final int target = this.currentItem - Math.round(this.dragOffset / this.itemHeight);
            this.dragOffset = 0;
            // A drag past either end clamps to the first or last item; one too short to change the
            // index notifies nobody.
            this.setCurrentItem(Math.max(0, Math.min(target, this.count() - 1)));
            this.invalidate();
            break;
        default:
            break;
        }
        return true;
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        final float middle = this.getHeight() / 2f;
        this.paint.setColor(0xffcccccc);
        canvas.drawLine(0, middle - this.itemHeight / 2f, this.getWidth(), middle - this.itemHeight / 2f, this.paint);
        canvas.drawLine(0, middle + this.itemHeight / 2f, this.getWidth(), middle + this.itemHeight / 2f, this.paint);
        // Half the visible rows plus one, and as many more rows as the drag has moved, so items
        // sliding in from past the edge are drawn too.
        final int reach = this.visibleItems / 2 + 1 + (int) Math.abs(this.dragOffset / this.itemHeight);
        // ascent is negative, so this puts the text's visual centre on the middle line.
        final float baseline = middle - (this.paint.ascent() + this.paint.descent()) / 2;
        for (int i = -reach; i <= reach; i++) {
            final int index = this.currentItem + i;
            if (index < 0 || index >= this.count()) {
                continue;
            }
            // The middle item is dark only when the wheel is at rest.
            this.paint.setColor(i == 0 && this.dragOffset == 0 ? 0xff212121 : 0xff888888);
            canvas.drawText(this.adapter.getItem(index), this.getWidth() / 2f,
                    baseline + i * this.itemHeight + this.dragOffset, this.paint);
        }
    }
}

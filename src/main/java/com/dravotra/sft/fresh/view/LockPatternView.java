/*
 * Turns touch events into an ordered list of taken dots and draws that list. onTouchEvent feeds
 * every touch point, batched historical ones included, to addHit. addHit maps the point to a Cell
 * through cellAt, fills in a skipped middle dot and appends through add, the one place that
 * reports a new cell. Touch handling and onDraw share the pattern list, inProgress and the last
 * touch position; onDraw paints lines first and the dots over them, in colours picked by
 * displayMode.
 */
package com.dravotra.sft.fresh.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A square pad of 3 x 3 dots on which a pattern is drawn with one finger. Each dot is taken at most
 * once; a stroke that jumps over the middle of a row, column or diagonal takes the dot in between
 * too, unless it is taken already. Lifting the finger reports the pattern; the listener gets a copy,
 * so it keeps its cells after clearPattern.
 */
public class LockPatternView extends View {

    /**
     * Every callback is made from inside onTouchEvent: start on the first taken dot, cell added
     * per dot, detected on lift, and cleared when a new touch or a cancel wipes a pattern.
     */
    public interface OnPatternListener {

        void onPatternStart();

        void onPatternCleared();

        void onPatternCellAdded(List<Cell> pattern);

        void onPatternDetected(List<Cell> pattern);
    }

    /**
     * How the pattern is shown: Correct while drawing, Wrong (in red) after a failed check until the
     * next touch.
     */
    public enum DisplayMode {
        Correct, Wrong
    }

    /**
     * One dot of the pad; there is one instance per dot.
     */
    public static final class Cell {

        /**
         * Shared instances let pattern.contains and == compare dots by identity, since Cell does
         * not override equals.
         */
        private static final Cell[][] CELLS = new Cell[3][3];

        static {
            for (int row = 0; row < 3; row++) {
                for (int column = 0; column < 3; column++) {
                    CELLS[row][column] = new Cell(row, column);
                }
            }
        }

        private final int row;
        private final int column;

        private Cell(final int row, final int column) {
            this.row = row;
            this.column = column;
        }

        /**
         * row and column must each be 0 to 2; other values index past the array and throw.
         */
        public static Cell of(final int row, final int column) {
            return CELLS[row][column];
        }

        public int getRow() {
            return this.row;
        }

        public int getColumn() {
            return this.column;
        }
    }

    /**
     * Taken dots in the order taken; a dot never appears twice, so the list holds at most 9.
     */
    private final List<Cell> pattern = new ArrayList<Cell>(9);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnPatternListener listener;
    private DisplayMode displayMode = DisplayMode.Correct;
    /**
     * True from the first taken dot of a stroke until the finger lifts or the pattern is cleared;
     * it gates onPatternStart, onPatternDetected and the trailing line.
     */
    private boolean inProgress;
    /**
     * Last touch position, the far end of the line drawn from the last dot to the finger.
     */
    private float touchX;
    private float touchY;

    public LockPatternView(final Context context) {
        this(context, null);
    }

    public LockPatternView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setOnPatternListener(final OnPatternListener listener) {
        this.listener = listener;
    }

    public void setDisplayMode(final DisplayMode displayMode) {
        this.displayMode = displayMode;
        this.invalidate();
    }

    /**
     * Does not call onPatternCleared itself; onTouchEvent does that after calling it.
     */
    public void clearPattern() {
        this.pattern.clear();
        this.inProgress = false;
        this.displayMode = DisplayMode.Correct;
        this.invalidate();
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        // With no height limit the width alone decides, so the pad is width by width.
        final int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? width
                : MeasureSpec.getSize(heightMeasureSpec);
        final int side = Math.min(width, height);
        this.setMeasuredDimension(side, side);
    }

    private float centerX(final int column) {
        // Dot centres sit at 1/6, 3/6 and 5/6 of the side; on a 300 px view that is 50, 150 and
        // 250.
        return this.getWidth() * (2 * column + 1) / 6f;
    }

    private float centerY(final int row) {
        return this.getHeight() * (2 * row + 1) / 6f;
    }

    /**
     * The dot whose centre is within a third of a cell of (x, y), or null.
     */
    private Cell cellAt(final float x, final float y) {
        // The cast truncates toward zero, so x of -50 would still give column 0; the x < 0 test
        // rules such points out. A point at or past the right or bottom edge gives 3 and is
        // rejected too.
        final int column = (int) (x * 3 / this.getWidth());
        final int row = (int) (y * 3 / this.getHeight());
        if (x < 0 || y < 0 || row > 2 || column > 2) {
            return null;
        }
        // On a 300 px square the reach is about 33 px: x of 120 is 30 from column 1's centre at
        // 150 and hits, x of 110 is 40 away and misses, so touches between dots take nothing.
        final float reach = Math.min(this.getWidth(), this.getHeight()) / 9f;
        if (Math.abs(x - this.centerX(column)) > reach || Math.abs(y - this.centerY(row)) > reach) {
            return null;
        }
        return Cell.of(row, column);
    }

    private void addHit(final float x, final float y) {
        final Cell cell = this.cellAt(x, y);
        // Repeated points over a taken dot, and points off every dot, change nothing.
        if (cell == null || this.pattern.contains(cell)) {
            return;
        }
        if (!this.inProgress) {
            this.inProgress = true;
            if (this.listener != null) {
                this.listener.onPatternStart();
            }
        }
        if (!this.pattern.isEmpty()) {
            // A jump of two rows and/or two columns, in a straight line, passes the dot between.
            final Cell last = this.pattern.get(this.pattern.size() - 1);
            final int rows = cell.row - last.row;
            final int columns = cell.column - last.column;
            // Both deltas even and at least one equal to 2: (0,0) to (2,2) adds (1,1), (0,0) to
            // (0,2) adds (0,1), while (0,0) to (2,1) has an odd column delta and adds nothing.
            if ((Math.abs(rows) == 2 || Math.abs(columns) == 2) && (rows % 2 == 0) && (columns % 2 == 0)) {
                final Cell between = Cell.of(last.row + rows / 2, last.column + columns / 2);
                if (!this.pattern.contains(between)) {
                    // The middle dot goes in before the dot reached, keeping the list in stroke
                    // order.
                    this.add(between);
                }
            }
        }
        this.add(cell);
    }

    private void add(final Cell cell) {
        this.pattern.add(cell);
        if (this.listener != null) {
            this.listener.onPatternCellAdded(new ArrayList<Cell>(this.pattern));
        }
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        if (!this.isEnabled()) {
            return false;
        }
        this.touchX = event.getX();
        this.touchY = event.getY();
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            // A new stroke wipes the previous pattern; the listener hears of it only when there
            // was one.
            if (!this.pattern.isEmpty()) {
                this.clearPattern();
                if (this.listener != null) {
                    this.listener.onPatternCleared();
                }
            }
            // Drops the Wrong colour on any touch, even when no pattern was left to clear.
            this.displayMode = DisplayMode.Correct;
            this.addHit(this.touchX, this.touchY);
            break;
        case MotionEvent.ACTION_MOVE:
            // Fast moves arrive batched; visiting every historical point keeps a quick stroke from
            // skipping dots it crossed.
            for (int i = 0; i < event.getHistorySize(); i++) {
                this.addHit(event.getHistoricalX(i), event.getHistoricalY(i));
            }
            this.addHit(this.touchX, this.touchY);
            break;
        case MotionEvent.ACTION_UP:
            this.addHit(this.touchX, this.touchY);
            // Only a stroke that took at least one dot is reported; a tap off the dots reports
            // nothing.
            if (this.inProgress) {
                this.inProgress = false;
                if (this.listener != null) {
                    this.listener.onPatternDetected(new ArrayList<Cell>(this.pattern));
                }
            }
            break;
        case MotionEvent.ACTION_CANCEL:
            this.clearPattern();
            if (this.listener != null) {
                this.listener.onPatternCleared();
            }
            break;
        default:
            break;
        }
        this.invalidate();
        return true;
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        // On a 300 px square the dots have radius 25 and the lines are about 8 px thick.
        final float radius = Math.min(this.getWidth(), this.getHeight()) / 12f;
        final int color = this.displayMode == DisplayMode.Wrong ? 0xffe53935 : 0xff43a047;
        this.paint.setStrokeWidth(radius / 3);
        this.paint.setColor(color);
        for (int i = 1; i < this.pattern.size(); i++) {
            final Cell a = this.pattern.get(i - 1);
            final Cell b = this.pattern.get(i);
            canvas.drawLine(this.centerX(a.column), this.centerY(a.row), this.centerX(b.column), this.centerY(b.row),
                    this.paint);
        }
        if (this.inProgress && !this.pattern.isEmpty()) {
            final Cell last = this.pattern.get(this.pattern.size() - 1);
            canvas.drawLine(this.centerX(last.column), this.centerY(last.row), this.touchX, this.touchY, this.paint);
        }
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                final boolean taken = this.pattern.contains(Cell.of(row, column));
                // Taken dots are filled; untaken ones are grey rings, or rings in the Wrong colour
                // while the pattern is shown as Wrong.
                this.paint.setColor(taken || this.displayMode == DisplayMode.Wrong ? color : 0xffbdbdbd);
                this.paint.setStyle(taken ? Paint.Style.FILL : Paint.Style.STROKE);
                canvas.drawCircle(this.centerX(column), this.centerY(row), radius, this.paint);
            }
        }
        this.paint.setStyle(Paint.Style.FILL);
    }
}

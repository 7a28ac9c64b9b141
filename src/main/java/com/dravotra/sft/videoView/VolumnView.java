/*
 * setProgress clamps and stores a percentage and requests a redraw; onDraw paints a translucent
 * track over the whole view and an opaque bar from the left edge across that share of the width.
 */
package com.dravotra.sft.videoView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The volume level in the video player's toast: a bar filled to the given percentage.
 */
public class VolumnView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress;

    public VolumnView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param progress 0 to 100
     */
    public void setProgress(final float progress) {
        // Values out of range are clamped, so -5 shows empty and 130 shows full.
        this.progress = Math.max(0, Math.min(100, progress));
        this.invalidate();
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        final int height = (int) (12 * this.getResources().getDisplayMetrics().density);
        // Prefers 200 px wide and 12 dp tall, within what the parent allows.
        this.setMeasuredDimension(resolveSize(200, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        this.paint.setColor(0x66ffffff);
        canvas.drawRect(0, 0, this.getWidth(), this.getHeight(), this.paint);
        this.paint.setColor(0xffffffff);
        // At 40 percent on a 200 px view the bar ends at 80 px.
        canvas.drawRect(0, 0, this.getWidth() * this.progress / 100f, this.getHeight(), this.paint);
    }
}

/*
 * applyTransformation runs once per frame with the interpolated time and builds that frame's
 * matrix from a reused Camera: a push along z, a turn about y, then a shift that moves the pivot
 * from the origin to (centerX, centerY).
 */
package com.dravotra.sft.fresh.view;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Turns a view about the vertical axis through (centerX, centerY) from one angle to another, in
 * degrees. depthZ pushes the view away from the eye: with reverse it moves away as the turn goes
 * on, otherwise it comes back from that depth.
 */
public class Rotate3dAnimation extends Animation {

    private final float fromDegrees;
    private final float toDegrees;
    private final float centerX;
    private final float centerY;
    private final float depthZ;
    private final boolean reverse;
    private final Camera camera = new Camera();

    public Rotate3dAnimation(final float fromDegrees, final float toDegrees, final float centerX,
            final float centerY, final float depthZ, final boolean reverse) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.centerX = centerX;
        this.centerY = centerY;
        this.depthZ = depthZ;
        this.reverse = reverse;
    }

    @Override
    protected void applyTransformation(final float interpolatedTime, final Transformation t) {
        // From 0 to 90 degrees at time 0.5 this gives 45.
        final float degrees = this.fromDegrees + (this.toDegrees - this.fromDegrees) * interpolatedTime;
        final Matrix matrix = t.getMatrix();
        // save and restore keep one frame's camera changes from adding up over later frames.
        this.camera.save();
        // With depthZ 300, reverse puts the view at z 150 halfway and 300 at the end; otherwise it
        // starts at 300 and ends at 0.
        this.camera.translate(0, 0, this.depthZ * (this.reverse ? interpolatedTime : 1 - interpolatedTime));
        this.camera.rotateY(degrees);
        this.camera.getMatrix(matrix);
        this.camera.restore();
        matrix.preTranslate(-this.centerX, -this.centerY);
        matrix.postTranslate(this.centerX, this.centerY);
    }
}

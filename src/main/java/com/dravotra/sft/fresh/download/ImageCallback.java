/*
 * Receives the bitmap that ImageLoadTask hands over once loading ends.
 */
package com.dravotra.sft.fresh.download;

import android.graphics.Bitmap;

public interface ImageCallback {
    public void onBitmapLoaded(Bitmap bitmap);
}

/*
 * Listens to the loading of one TopicImage. A loaded bitmap is rescaled to the screen width stored
 * in preferences, keeping its aspect ratio. A failed load is retried once without cache, using the
 * image's file path with backslashes removed.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.dravotra.sft.fresh.model.TopicImage;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.utils.image.DisplayOptionsFactory;
import com.dravotra.sft.fresh.utils.image.ImageDisplayUtils;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class ScaledImageLoadingListener implements ImageLoadingListener {

    final TopicDetailAdapter owner;
    final TopicImage image;
    /**
     * The flag belongs to this listener instance, so each image gets at most one retry; the retry
     * passes this same listener back in, so a second failure sees the flag already set.
     */
    private boolean retried;

    ScaledImageLoadingListener(TopicDetailAdapter owner, TopicImage image) {
        this.owner = owner;
        this.image = image;
    }

    @Override
    public void onLoadingStarted(String s, View view) {
    }

    @Override
    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
        if (bitmap != null) {
            int oldHeight = bitmap.getHeight();
            int oldWidth = bitmap.getWidth();
            // This defaults to 0 when the preference is missing, which skips scaling and leaves
            // the bitmap the loader displayed.
            int newWidth = owner.context.getSharedPreferences("asconf",
                    Context.MODE_PRIVATE).getInt("screen_width", 0);
            if (newWidth > 0 && oldWidth > 0) {
                // Example: a screen width of 1080 and a 540x300 bitmap give a scale of 2.0 and a
                // 1080x600 result. Using one ratio for both sides keeps the proportions.
                float scale = (float) newWidth / oldWidth;
                if (view instanceof ImageView) {
                    ((ImageView) view).setImageBitmap(Bitmap.createScaledBitmap(
                            bitmap, (int) (oldWidth * scale),
                            (int) (oldHeight * scale), false));
                }
            }
        } else {
            Logger.info(TopicDetailAdapter.TAG, "onLoadingComplete :: s = " + s);
        }
    }

    @Override
    public void onLoadingCancelled(String s, View view) {
    }

    @Override
    public void onLoadingFailed(String s, View view, FailReason failReason) {
        Logger.info(TopicDetailAdapter.TAG, "onLoadingFailed :: s = " + s);
        if (retried) {
            return;
        }
        retried = true;
        ImageDisplayUtils.displayWithListeners((ImageView) view, image
                .getFile().replace("\\", ""), DisplayOptionsFactory
                .noCacheRgb565Options(0), this, null);
    }
}

/*
 * Image load listener for topic images. When a load fails it retries with the first image's
 * thumbnail; when a load completes it scales the bitmap to the screen width read from the asconf
 * shared preferences. The retry passes this same listener, and a failure of the thumbnail itself
 * ends the chain.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.dravotra.sft.fresh.model.TopicImage;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.utils.image.DisplayOptionsFactory;
import com.dravotra.sft.fresh.utils.image.ImageDisplayUtils;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

class TopicImageLoadingListener implements ImageLoadingListener {

    final TopicListAdapter owner;
    /**
     * Raw list of TopicImage entries; only the first is read, as the fallback source.
     */
    final List topics;

    TopicImageLoadingListener(TopicListAdapter owner, List topics) {
        this.owner = owner;
        this.topics = topics;
    }


    @Override
    public void onLoadingStarted(String s, View view) {

    }

    @Override
    public void onLoadingFailed(String s, View view, FailReason failReason) {
        Logger.info(TopicListAdapter.TAG, "onLoadingFailed :: s = " + s);

        // fall back to the thumbnail of the first image, unless that thumbnail is what failed
        String thumb = ((TopicImage) topics.get(0)).getThumb().replace("\\", "");
        // If the failed URI is the thumbnail itself, it returns here instead of retrying the same
        // load again and again.
        if (thumb.equals(s)) {
            return;
        }
        ImageDisplayUtils.displayWithListeners(
                (ImageView)view,
                thumb,
                DisplayOptionsFactory.diskOnlyRgb565Options(0),
                this,
                null);
    }

    @Override
    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
        if (bitmap != null) {
            int bmHeight = bitmap.getHeight();
            int bmWidth = bitmap.getWidth();

            SharedPreferences sp = owner.context.getSharedPreferences("asconf", Context.MODE_PRIVATE);
            // Defaults to 0 when the preference was never written, which skips scaling.
            int screenWidth = sp.getInt("screen_width", 0);

            if (screenWidth > 0 && bmWidth > 0) {
                // scale the bitmap so that it fills the screen width
                float scale = (float) screenWidth / (float) bmWidth;

                if (view instanceof ImageView) {
                    ImageView imageView = (ImageView)view;

                    Logger.info(TopicListAdapter.TAG, "onLoadingComplete :: bmHeight = " + bmHeight +  " bmWidth = " + bmWidth +
                            " scale = " + scale + " screenWidth = " + screenWidth);

                    // Target sizes are truncated to int, and the false argument turns off bitmap
                    // filtering while scaling.
                    Bitmap cBitmap = Bitmap.createScaledBitmap(bitmap, (int)((float) bmWidth * scale), (int)((float)bmHeight * scale), false);
                    imageView.setImageBitmap(cBitmap);
                }
            }
        }
        else {

            // A completed load without a bitmap is only logged.
            Logger.info(TopicListAdapter.TAG, "onLoadingComplete :: s = " + s);
        }
    }


    @Override
    public void onLoadingCancelled(String s, View view) {

    }

}

package com.dravotra.sft.fresh.utils.image;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

/**
 * Loads an image from a URL into a view through the image loader FreshApplication sets up.
 */
public class ImageDisplayUtils {

    public static void display(final ImageView view, final String url, final DisplayImageOptions options) {
        ImageLoader.getInstance().displayImage(url, view, options);
    }

    /**
     * progressListener may be null.
     */
    public static void displayWithListeners(final ImageView view, final String url, final DisplayImageOptions options,
            final ImageLoadingListener listener, final ImageLoadingProgressListener progressListener) {
        ImageLoader.getInstance().displayImage(url, view, options, listener, progressListener);
    }
}

package com.dravotra.sft.fresh.utils.image;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Display presets named by where an image is cached and whether it is decoded as RGB_565 (half the
 * memory, no alpha). The drawable is shown while loading and for an empty or failed URL; 0 shows
 * none.
 */
public class DisplayOptionsFactory {

    private static DisplayImageOptions build(final int drawable, final boolean memory, final boolean disk,
            final boolean rgb565) {
        final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder()
                .showImageOnLoading(drawable).showImageForEmptyUri(drawable).showImageOnFail(drawable)
                .cacheInMemory(memory).cacheOnDisk(disk);
        if (rgb565) {
            builder.bitmapConfig(Bitmap.Config.RGB_565);
        }
        return builder.build();
    }

    public static DisplayImageOptions defaultOptions(final int drawable) {
        return build(drawable, false, false, false);
    }

    public static DisplayImageOptions memoryCacheOptions(final int drawable) {
        return build(drawable, true, false, false);
    }

    public static DisplayImageOptions memoryAndDiskOptions(final int drawable) {
        return build(drawable, true, true, false);
    }

    public static DisplayImageOptions avatarOptions(final int drawable) {
        return memoryAndDiskOptions(drawable);
    }

    public static DisplayImageOptions memoryAndDiskRgb565Options(final int drawable) {
        return build(drawable, true, true, true);
    }

    public static DisplayImageOptions memoryOnlyRgb565Options(final int drawable) {
        return build(drawable, true, false, true);
    }

    public static DisplayImageOptions diskOnlyRgb565Options(final int drawable) {
        return build(drawable, false, true, true);
    }

    public static DisplayImageOptions noCacheRgb565Options(final int drawable) {
        return build(drawable, false, false, true);
    }
}

/*
 * Each method reads the context's display metrics at call time; nothing is cached.
 */
package com.dravotra.sft.videoView;

import android.content.Context;

/**
 * Screen sizes in pixels and dp conversion for the video player.
 */
class DisplayUtil {

    static int getScreenWidth(final Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    static int getScreenHeight(final Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    static int dip2px(final Context context, final float dip) {
        // Adding 0.5 before truncating rounds to the nearest pixel for positive sizes: 3 dip at
        // density 1.5 is 4.5, which becomes 5.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

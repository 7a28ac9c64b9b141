/*
 * Receives image loading progress callbacks for the owning adapter and ignores them, so a display
 * call can still be given a non-null progress listener.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

class EmptyImageProgressListener implements ImageLoadingProgressListener {
    final TopicDetailAdapter owner;

    EmptyImageProgressListener(TopicDetailAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onProgressUpdate(String s, View view, int i, int i2) {
    }
}

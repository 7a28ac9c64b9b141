/*
 * Image loading progress listener tied to a topic list adapter; progress updates are received and
 * ignored.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

class ImageProgressListener implements ImageLoadingProgressListener {
    final TopicListAdapter owner;

    ImageProgressListener(TopicListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onProgressUpdate(String s, View view, int i, int i2) {
    }

}

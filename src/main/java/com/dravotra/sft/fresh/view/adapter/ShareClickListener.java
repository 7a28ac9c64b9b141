/*
 * Forwards a tap to the owner's activity, which shares the current topic; the listener keeps no
 * state of its own.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.view.View;

class ShareClickListener implements View.OnClickListener {

    final TopicDetailAdapter owner;

    ShareClickListener(TopicDetailAdapter owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(View arg0) {
        owner.activity.shareTopic();
    }
}

package com.dravotra.sft.fresh.view.adapter;

import android.view.View;

/**
 * Flips the owner's liked state through setLiked on each tap.
 */
class LikeToggleClickListener implements View.OnClickListener {

    final TopicDetailAdapter owner;

    LikeToggleClickListener(TopicDetailAdapter owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(View view) {
        owner.setLiked(!owner.liked);
    }
}

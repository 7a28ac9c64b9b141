package com.dravotra.sft.fresh.view.adapter;

import android.view.View;

/**
 * Follows the topic when the owner shows it unfollowed, and unfollows it otherwise; the activity's
 * reply to the request sets the new state.
 */
class LikeToggleClickListener implements View.OnClickListener {

    final TopicDetailAdapter owner;

    LikeToggleClickListener(TopicDetailAdapter owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(View view) {
        owner.setFollowed(!owner.liked);
    }
}

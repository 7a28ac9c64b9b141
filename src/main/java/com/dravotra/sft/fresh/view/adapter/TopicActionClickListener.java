package com.dravotra.sft.fresh.view.adapter;

import android.view.View;

/**
 * Opens the group of the owner's current topic when the action view is tapped.
 */
class TopicActionClickListener implements View.OnClickListener {

    final TopicDetailAdapter owner;

    TopicActionClickListener(TopicDetailAdapter owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(View v) {
        owner.openGroup(owner.topic);
    }

}

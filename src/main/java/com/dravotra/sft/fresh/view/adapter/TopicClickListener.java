package com.dravotra.sft.fresh.view.adapter;

import android.view.View;

import com.dravotra.sft.fresh.ProductDetailHolder;
import com.dravotra.sft.fresh.model.Topic;

/**
 * Holds one topic and its row holder so that a click passes both to the owning adapter's
 * bindCloseActions.
 */
class TopicClickListener implements View.OnClickListener {

    final Topic topic;
    final ProductDetailHolder holder;
    final TopicListAdapter owner;

    TopicClickListener(TopicListAdapter owner, ProductDetailHolder holder, Topic topic) {
        this.owner = owner;
        this.holder = holder;
        this.topic = topic;
    }

    @Override
    public void onClick(View view) {
        owner.bindCloseActions(holder, topic);
    }
}

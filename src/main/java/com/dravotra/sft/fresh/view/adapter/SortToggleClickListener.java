/*
 * Flips the owner's newest-first flag and reports the new value to its result listener. With no
 * listener set, the flag stays unchanged.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.view.View;

class SortToggleClickListener implements View.OnClickListener {

    final TopicDetailAdapter owner;

    SortToggleClickListener(TopicDetailAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.newestFirst = !owner.newestFirst;
            owner.listener.onResult(owner.newestFirst);
        }
    }
}

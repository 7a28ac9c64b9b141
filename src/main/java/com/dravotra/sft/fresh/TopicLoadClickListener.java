/*
 * A click calls the activity's favoriteTopic; this listener passes no arguments and keeps only its
 * activity reference.
 */
package com.dravotra.sft.fresh;

import android.view.View;

class TopicLoadClickListener implements View.OnClickListener {
    final TopicDetailActivity activity;

    TopicLoadClickListener(TopicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.favoriteTopic();
    }
}

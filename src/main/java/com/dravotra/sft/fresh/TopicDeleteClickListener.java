/*
 * A click calls reportTopic with the activity's topic field, as read at click time; nothing else
 * is done here.
 */
package com.dravotra.sft.fresh;

import android.view.View;

class TopicDeleteClickListener implements View.OnClickListener {
  final TopicDetailActivity activity;

  TopicDeleteClickListener(TopicDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.reportTopic(activity.topic);
  }

}

/*
 * A click calls the activity's shareToTimeline; nothing else happens here and this class changes
 * no state.
 */
package com.dravotra.sft.fresh;

import android.view.View;

class CommuShareCopyClickListener implements View.OnClickListener {
  final CommuShareActivity activity;

  CommuShareCopyClickListener(CommuShareActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.shareToTimeline();
  }
}

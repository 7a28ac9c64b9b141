/*
 * A click calls the activity's shareToFriend; the listener keeps no state beyond its reference to
 * that activity.
 */
package com.dravotra.sft.fresh;

import android.view.View;

class CommuShareSubmitClickListener implements View.OnClickListener {
  final CommuShareActivity activity;

  CommuShareSubmitClickListener(CommuShareActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.shareToFriend();
  }
}

/*
 * Closes the avatar screen on click by passing the held UserAvatarActivity to
 * ActivityNavigator.finishActivity, with no result set.
 */
package com.dravotra.sft.fresh;

import android.view.View;

import com.dravotra.sft.fresh.utils.ActivityNavigator;

class AvatarCloseClickListener implements View.OnClickListener {
  final UserAvatarActivity activity;

  AvatarCloseClickListener(UserAvatarActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    ActivityNavigator.finishActivity(activity);
  }
}

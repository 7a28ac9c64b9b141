/*
 * Closes the user detail screen on click by passing the activity to
 * ActivityNavigator.finishActivity, setting no result beforehand.
 */
package com.dravotra.sft.fresh;

import android.view.View;

import com.dravotra.sft.fresh.utils.ActivityNavigator;

class UserDetailCloseClickListener implements View.OnClickListener {

  final UserDetailActivity activity;

  UserDetailCloseClickListener(UserDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    ActivityNavigator.finishActivity(activity);
  }
}

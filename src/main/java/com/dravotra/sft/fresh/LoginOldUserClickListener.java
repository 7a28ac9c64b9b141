/*
 * Moves from login to UserValidateActivity with the boolean extra old_user set to true, then
 * closes the login screen.
 */
package com.dravotra.sft.fresh;

import android.content.Intent;
import android.view.View;

import com.dravotra.sft.fresh.utils.ActivityNavigator;

class LoginOldUserClickListener implements View.OnClickListener {
  final UserLoginActivity activity;

  LoginOldUserClickListener(UserLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {

    Intent intent = new Intent();
    intent.setClass(activity, UserValidateActivity.class);
    intent.putExtra("old_user", true);

    // The new screen is started before this one finishes, so pressing back from validation does
    // not return to login.
    ActivityNavigator.startActivityWithTransition(activity, intent);
    ActivityNavigator.finishActivity(activity);
  }
}

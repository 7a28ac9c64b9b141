/*
 * Replaces the login screen with UserRegisteActivity. It starts that screen with a transition,
 * then finishes this activity so login drops out of the back stack.
 */
package com.dravotra.sft.fresh;

import android.content.Intent;
import android.view.View;

import com.dravotra.sft.fresh.utils.ActivityNavigator;

class LoginRegisterClickListener implements View.OnClickListener {
  final UserLoginActivity activity;

  LoginRegisterClickListener(UserLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {

    Intent intent = new Intent();
    intent.setClass(activity, UserRegisteActivity.class);

    ActivityNavigator.startActivityWithTransition(activity, intent);
    ActivityNavigator.finishActivity(activity);

  }
}

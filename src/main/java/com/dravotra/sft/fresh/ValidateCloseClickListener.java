/*
 * Closes the validation screen on click by passing the activity to
 * ActivityNavigator.finishActivity, without setting a result first.
 */
package com.dravotra.sft.fresh;

import android.view.View;

import com.dravotra.sft.fresh.utils.ActivityNavigator;

class ValidateCloseClickListener implements View.OnClickListener {
  final UserValidateActivity activity;

  ValidateCloseClickListener(UserValidateActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    ActivityNavigator.finishActivity(activity);
  }
}

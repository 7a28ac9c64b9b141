/*
 * Sets actionMatched as the result code without an Intent and finishes through ActivityNavigator;
 * the body is the same as the cancel listener's.
 */
package com.dravotra.sft.fresh;

import android.view.View;

import com.dravotra.sft.fresh.utils.ActivityNavigator;

class ClearCacheConfirmClickListener implements View.OnClickListener {
  final ClearCacheActivity activity;

  ClearCacheConfirmClickListener(ClearCacheActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.setResult(activity.actionMatched);
    ActivityNavigator.finishActivity(activity);
  }
}

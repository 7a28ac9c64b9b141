/*
 * On click, returns the activity's actionMatched value as the result code with no data Intent,
 * then finishes through ActivityNavigator.
 */
package com.dravotra.sft.fresh;

import android.view.View;

import com.dravotra.sft.fresh.utils.ActivityNavigator;

class ClearCacheCancelClickListener implements View.OnClickListener {
  final ClearCacheActivity activity;

  ClearCacheCancelClickListener(ClearCacheActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.setResult(activity.actionMatched);
    ActivityNavigator.finishActivity(activity);
  }
}

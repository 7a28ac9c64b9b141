/*
 * Finishes the clear-cache screen. Only when actionMatched equals 1 does it first set a result
 * that carries the boolean extra clear=true.
 */
package com.dravotra.sft.fresh;

import android.content.Intent;
import android.view.View;

import com.dravotra.sft.fresh.utils.ActivityNavigator;

class ClearCacheResultClickListener implements View.OnClickListener {
  final ClearCacheActivity activity;

  ClearCacheResultClickListener(ClearCacheActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // For any other value no result is set here, so the caller gets whatever result was set
    // earlier, or the default cancelled result if none was.
    if (activity.actionMatched == 1) {
      Intent i = new Intent();
      i.putExtra("clear", true);
      activity.setResult(activity.actionMatched, i);
    }
    ActivityNavigator.finishActivity(activity);
  }
}

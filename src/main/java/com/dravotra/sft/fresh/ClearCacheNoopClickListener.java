package com.dravotra.sft.fresh;

import android.view.View;

/**
 * Click listener for ClearCacheActivity whose clicks have no effect.
 */
class ClearCacheNoopClickListener implements View.OnClickListener {
  final ClearCacheActivity activity;

  ClearCacheNoopClickListener(ClearCacheActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // This is a dummy listener. There's nothing to do here.
  }
}

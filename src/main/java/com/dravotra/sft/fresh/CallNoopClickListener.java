package com.dravotra.sft.fresh;

import android.view.View;

/**
 * Click listener for CallActivity whose clicks have no effect.
 */
class CallNoopClickListener implements View.OnClickListener {

  final CallActivity activity;

  CallNoopClickListener(CallActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // This is a dummy listener.  There's nothing to do here.
  }
}

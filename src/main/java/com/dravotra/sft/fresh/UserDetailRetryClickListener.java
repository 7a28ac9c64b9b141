/*
 * A click calls the activity's saveProfile; the listener adds no checks and holds no state of its
 * own.
 */
package com.dravotra.sft.fresh;

import android.view.View;

class UserDetailRetryClickListener implements View.OnClickListener {
  final UserDetailActivity activity;

  UserDetailRetryClickListener(UserDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.saveProfile();
  }
}

/*
 * Submits registration by calling the activity's submitRegistration on click; the listener passes
 * nothing and checks nothing itself.
 */
package com.dravotra.sft.fresh;

import android.view.View;

class RegisterSubmitClickListener implements View.OnClickListener {
    final UserRegisteActivity activity;

    RegisterSubmitClickListener(UserRegisteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitRegistration();
    }
}

/*
 * A click finishes the registration screen with the slide-left-out exit animation via
 * ActivityNavigator, without setting a result or opening another screen.
 */
package com.dravotra.sft.fresh;

import android.view.View;

import com.dravotra.sft.fresh.utils.ActivityNavigator;

class RegisterHelpClickListener implements View.OnClickListener {
    final UserRegisteActivity activity;

    RegisterHelpClickListener(UserRegisteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.finishActivityWithAnimation(activity, R.anim.activity_slide_left_out);
    }
}

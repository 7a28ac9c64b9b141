/*
 * A click finishes the login screen with the slide-left-out exit animation via ActivityNavigator,
 * setting no result and starting no other screen.
 */
package com.dravotra.sft.fresh;

import android.view.View;

import com.dravotra.sft.fresh.utils.ActivityNavigator;

class LoginHelpClickListener implements View.OnClickListener {
    final UserLoginActivity activity;

    LoginHelpClickListener(UserLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.finishActivityWithAnimation(activity, R.anim.activity_slide_left_out);
    }
}

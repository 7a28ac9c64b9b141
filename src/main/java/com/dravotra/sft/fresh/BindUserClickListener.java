/*
 * Routes a click on the bind button by the activity's mOldUser flag, read at click time: true
 * submits a password login and false registers a new user. The click is logged first under
 * UserValidateActivity.TAG.
 */
package com.dravotra.sft.fresh;

import android.view.View;

import com.dravotra.sft.fresh.utils.Logger;

class BindUserClickListener implements View.OnClickListener {
    final UserValidateActivity activity;

    BindUserClickListener(UserValidateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Logger.info(UserValidateActivity.TAG, "onclick bind user");

        if (activity.mOldUser) {
            activity.submitPasswordLogin();
        } else {
            activity.registerUser();
        }
    }
}

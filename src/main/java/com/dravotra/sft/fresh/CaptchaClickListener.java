/*
 * Handles the captcha button. After logging the click, an activity whose mOldUser is true requests
 * an SMS code, and one whose mOldUser is false runs bindAccount instead.
 */
package com.dravotra.sft.fresh;

import android.view.View;

import com.dravotra.sft.fresh.utils.Logger;

class CaptchaClickListener implements View.OnClickListener {
    final UserValidateActivity activity;

    CaptchaClickListener(UserValidateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Logger.info(UserValidateActivity.TAG, "onclick get captcha");

        if (activity.mOldUser) {
            activity.requestSmsCode();
        } else {
            activity.bindAccount();
        }
    }
}

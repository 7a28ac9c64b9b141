/*
 * Gates the mission action on membership. With no member stored in AppConfig for the activity's
 * context, it asks the user to register; otherwise it runs checkLogin.
 */
package com.dravotra.sft.fresh;

import android.view.View;

import com.dravotra.sft.fresh.utils.AppConfig;

class MissionClickListener implements View.OnClickListener {
    final UserMisssionActivity activity;

    MissionClickListener(UserMisssionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppConfig appConfig = AppConfig.getInstance();
        if (appConfig.getMember(activity.context) == null) {
            activity.showRegisterRequired();
        } else {
            activity.checkLogin();
        }
    }
}

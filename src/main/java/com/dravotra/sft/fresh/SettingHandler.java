/*
 * Calls SettingActivity.clearCache for every message, ignoring its what code and payload, on the
 * looper of the thread that created the handler.
 */
package com.dravotra.sft.fresh;

import android.os.Handler;
import android.os.Message;

/**
 * 设置界面的handler
 */
class SettingHandler extends Handler {


    final SettingActivity activity;

    SettingHandler(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        this.activity.clearCache();
    }
}

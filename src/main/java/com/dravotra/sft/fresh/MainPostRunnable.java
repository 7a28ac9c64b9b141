/*
 * When run, has AppConfig copy the address database using MainActivity's context. It runs on
 * whatever thread it is posted to.
 */
package com.dravotra.sft.fresh;

import com.dravotra.sft.fresh.utils.AppConfig;

class MainPostRunnable implements Runnable {

    final MainActivity activity;

    MainPostRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AppConfig.getInstance().copyAddressDatabase(activity.context);
    }
}

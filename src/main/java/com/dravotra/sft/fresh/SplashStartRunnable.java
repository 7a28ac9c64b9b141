/*
 * Ends the splash screen: it sets isFinished, starts MainActivity, finishes the splash and applies
 * the fresh_alpha_in and fresh_alpha_out transition.
 */
package com.dravotra.sft.fresh;

import android.content.Intent;

class SplashStartRunnable implements Runnable {

    final SplashActivity activity;

    SplashStartRunnable(SplashActivity sp) {
        this.activity = sp;
    }

    @Override
    public void run() {
        this.activity.isFinished = true;

        Intent intent = new Intent(this.activity, MainActivity.class);
        this.activity.startActivity(intent);
        this.activity.finish();
        // The transition override has to follow startActivity and finish to apply to this switch.
        this.activity.overridePendingTransition(R.anim.fresh_alpha_in,
                R.anim.fresh_alpha_out);
    }
}

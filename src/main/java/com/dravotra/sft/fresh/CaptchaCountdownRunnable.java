/*
 * Runs a countdown on UserValidateActivity through the activity's mCountdown, mHandler and views.
 * Each run labels the submit button and decrements the count. It then either reschedules itself a
 * second later with the buttons disabled, or resets the count to 120 and restores the labels.
 */
package com.dravotra.sft.fresh;

class CaptchaCountdownRunnable implements Runnable {
    final UserValidateActivity activity;

    CaptchaCountdownRunnable(UserValidateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The label shows the count before the decrement, so a countdown from 120 reads 120 down
        // to 1.
        activity.mViews.submitButton.setText(activity.getString(R.string.againCaptcha,
                activity.mCountdown));
        activity.mCountdown--;
        if (activity.mCountdown > 0) {
            // This posts the activity's mCountdownRunnable rather than this, so that field must
            // hold this runnable for the chain to continue.
            activity.mHandler.postDelayed(activity.mCountdownRunnable, 1000);
            activity.setButtonsEnabled(false);
        } else {
            activity.mCountdown = 120;
            activity.setButtonsEnabled(true);
            activity.mViews.secondSubmitButton.setText(R.string.validateAtOnce);
            activity.mViews.submitButton.setText(R.string.getCaptcha);
            activity.mHandler.removeCallbacks(activity.mCountdownRunnable);
        }
    }
}

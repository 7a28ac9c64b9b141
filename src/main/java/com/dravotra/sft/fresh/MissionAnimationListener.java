/*
 * When the mission animation ends, waits 600 ms and then finishes the activity through
 * MissionFinishRunnable; the start and repeat callbacks do nothing.
 */
package com.dravotra.sft.fresh;

import android.os.Handler;
import android.view.animation.Animation;

class MissionAnimationListener implements Animation.AnimationListener {
    final UserMisssionActivity activity;

    MissionAnimationListener(UserMisssionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // new Handler() binds to the calling thread's looper, which is the main thread for
        // animation callbacks, so the finish runs there.
        new Handler().postDelayed(new MissionFinishRunnable(this), 600);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}

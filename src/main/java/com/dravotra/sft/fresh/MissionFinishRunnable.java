/*
 * When run, finishes the activity held by the given MissionAnimationListener, reaching it through
 * that listener's activity field.
 */
package com.dravotra.sft.fresh;

class MissionFinishRunnable implements Runnable {
    final MissionAnimationListener listener;

    MissionFinishRunnable(MissionAnimationListener listener) {
        this.listener = listener;
    }
    @Override
    public void run() {
        listener.activity.finish();
    }
}

/*
 * Turns touches on the video into gestures. A vertical drag on the left half changes brightness
 * and one on the right half changes volume, while a horizontal drag seeks. A touch released within
 * slop of where it started toggles the controls. Each move passes the activity only the distance
 * since the last handled move.
 */
package com.dravotra.sft.videoView;

import android.view.MotionEvent;
import android.view.View;

/**
 * The Class TouchListener.
 *
 */
class TouchListener implements View.OnTouchListener {

	final  VideoPlayAvtivity activity;

	/**
	 * Instantiates a new touch listener.
	 *
	 * @param activity the activity
	 */
	TouchListener(VideoPlayAvtivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		float touchX = event.getX();
		float touchY = event.getY();
		switch (event.getAction()) {

		case MotionEvent.ACTION_DOWN:
			// touchDownX/Y is the moving reference for each step of a drag, while downX/Y keeps
			// the press point for the tap test on release.
			activity.touchDownX = touchX;
			activity.touchDownY = touchY;

			activity.downX = (int) touchX;
			activity.downY = (int) touchY;

			break;
		case MotionEvent.ACTION_MOVE:
			float deltaX = touchX - activity.touchDownX;
			float deltaY = touchY - activity.touchDownY;

			float absDeltaX = Math.abs(deltaX);
			float absDeltaY = Math.abs(deltaY);
			boolean vertical = false;
			// The larger axis wins when both pass slop, and a single axis wins when only it does.
			// Otherwise the event is skipped without moving the reference, so small moves add up
			// until one passes slop.
			if (absDeltaX > activity.touchSlop && absDeltaY > activity.touchSlop) {
				if (absDeltaX < absDeltaY) {
					vertical =  true;
				} else {
					vertical =  false;
				}
			} else if(absDeltaX < activity.touchSlop && absDeltaY > activity.touchSlop){
				vertical =  true;
			} else if(absDeltaX > activity.touchSlop && absDeltaY < activity.touchSlop){
				vertical =  false;
			} else {
				break;
			}
			if (vertical) {
				// The screen is split at half its width: left for brightness, right for volume.
				if (touchX < activity.screenWidth / 2) {
					if (deltaY > 0) {
						activity.decreaseBrightness(absDeltaY);
					} else if (deltaY < 0){
						activity.increaseBrightness(absDeltaY);
					}
				} else {
					if (deltaY > 0) {
						activity.decreaseVolume(absDeltaY);
					} else if (deltaY < 0){
						activity.increaseVolume(absDeltaY);
					}
				}
			} else {
				if (deltaX > 0) {
					activity.seekForward(absDeltaX);
				} else if (deltaX < 0){
					activity.seekBackward(absDeltaX);
				}
			}

			// Moving the reference here makes the next move measure only new distance.
			activity.touchDownX = touchX;
			activity.touchDownY = touchY;
			break;
		case MotionEvent.ACTION_UP:
			// A release more than slop away from the press point on either axis counts as a drag,
			// not a tap. tapEnabled is set back to true afterwards for the next touch.
			if (Math.abs(touchX - activity.downX) > activity.touchSlop
					|| Math.abs(touchY - activity.downY) > activity.touchSlop) {
				activity.tapEnabled = false;
			}
			activity.touchDownX = 0;
			activity.touchDownY = 0;
			activity.downX = 0;
			if (activity.tapEnabled) {
				activity.toggleControls();
			}
			activity.tapEnabled = true;
			break;
		}

		// Every event is consumed, so move and up events keep arriving after the down.
		return true;
	}
}

/*
 * Touch listener for the community group list that records the press Y and, on release, decides
 * whether to call the fragment's scrollListener. It always returns false, so the list still
 * receives every event for scrolling and item clicks.
 */
package com.dravotra.sft.fresh.view.fragment;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.dravotra.sft.fresh.utils.Logger;

class GroupListTouchListener implements OnTouchListener {

	final CommunityGroupsFragment fragment;

	GroupListTouchListener(CommunityGroupsFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// 0 is MotionEvent.ACTION_DOWN.
		if (event.getAction() == 0){
			Logger.info(CommunityGroupsFragment.TAG, "onTouch :: down y = " + event.getY());
			fragment.touchDownY = (int) event.getY();
		}else if (MotionEvent.ACTION_UP == event.getAction()){
			int touchUpY = (int) event.getY();
			Logger.info(CommunityGroupsFragment.TAG, "onTouch :: up y = " + event.getY());
			// A downward drag of more than 50 px does nothing; anything else notifies the callback
			if (touchUpY > fragment.touchDownY && Math.abs(touchUpY-fragment.touchDownY) > 50){
				if (fragment.scrollListener != null){
				}
			}else{
				if (fragment.scrollListener != null){
					fragment.scrollListener.onAction();
				}
			}
		}
		return false;
	}
}

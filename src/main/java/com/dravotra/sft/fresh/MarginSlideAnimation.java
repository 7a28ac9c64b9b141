/*
 * Slides a view in or out by animating its LinearLayout margins on top of the inherited scale
 * transform. The constructor reads the target's height and layout params once and computes the
 * start and end margins. applyTransformation then interpolates between them on each frame and asks
 * the parent to lay out again. The target's params must be LinearLayout.LayoutParams.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.view.animation.ScaleAnimation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

import com.dravotra.sft.fresh.utils.Logger;

public class MarginSlideAnimation extends ScaleAnimation {
	final TabCommunityHomeActivity host;

	private boolean show = false;
	private View target;
	private LinearLayout.LayoutParams params;
	private int startMargin;
	private int endMargin;

	public MarginSlideAnimation(TabCommunityHomeActivity host, float fromX, float toX, float fromY, float toY, int durationMillis, View target, boolean show) {
		super(fromX, toX, fromY, toY);
        this.host = host;
		this.setDuration(durationMillis);

		this.target = target;

		this.show = show;
		// The view becomes visible at construction, so it can be drawn from the first frame.
		if (show) {
			target.setVisibility(View.VISIBLE);
		}
        params = (LinearLayout.LayoutParams) this.target.getLayoutParams();
        int height = this.target.getHeight();
		if (show) {
			startMargin = 0;
			// With height 100, fromY 0 and bottomMargin 0, endMargin = 0 + 0 - 100 = -100.
			endMargin = (int) (height * fromY) + params.bottomMargin - height;
		} else {
			startMargin = (int) (height * fromY) + params.bottomMargin - height;
			// With height 100, fromY 1, toY 0 and bottomMargin 0: start = 100 - 100 = 0 and end =
			// 0 - 100 = -100.
			endMargin = (int) (0 - (height * toY + params.bottomMargin)) - height;
		}
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		super.applyTransformation(interpolatedTime, t);
		Logger.info(TabCommunityHomeActivity.TAG, "applyTransformation :: interpolatedTime = " + interpolatedTime);
		if (interpolatedTime < 1.0f) {
			// Linear step: start 0, end -100 and time 0.5 give margin -50.
			int margin = startMargin + (int) (((endMargin - startMargin) * interpolatedTime));
			if (show) {
				// The top margin is set to endMargin - margin, so it runs from endMargin toward 0
				// as the animation goes on.
				params.setMargins(params.leftMargin, endMargin - margin, params.rightMargin, params.bottomMargin);
			} else {
			params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, margin);
			}
			target.getParent().requestLayout();
			if (show) {
				target.setVisibility(View.VISIBLE);
			}
		} else {
			if (!show) {
				target.setVisibility(View.GONE);
			}
			Logger.info(TabCommunityHomeActivity.TAG, "applyTransformation :: bottom = " + params.bottomMargin + " top = " + params.topMargin);
			// On the last frame, both the top and bottom margins return to 0, whichever direction
			// ran.
			params.setMargins(params.leftMargin, 0, params.rightMargin, 0);
			target.getParent().requestLayout();
		}
	}
}

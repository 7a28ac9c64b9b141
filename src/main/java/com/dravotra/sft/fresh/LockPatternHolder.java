/*
 * Sets the lock-pattern layout as content and keeps its icon, message text and LockPatternView;
 * there is no title bar, so this holder gives the screen no back button of its own.
 */
package com.dravotra.sft.fresh;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravotra.sft.fresh.view.LockPatternView;

public class LockPatternHolder {
	public ImageView iconView;
	public TextView messageText;
	public LockPatternView lockPatternView;
	
	public LockPatternHolder(Activity activity){
		activity.setContentView(R.layout.activity_lock_pattern);
		this.iconView = (ImageView) activity.findViewById(R.id.image_view);
		this.messageText = (TextView) activity.findViewById(R.id.text_view);
		this.lockPatternView = (LockPatternView) activity.findViewById(R.id.lock_pattern_view);
	}
}

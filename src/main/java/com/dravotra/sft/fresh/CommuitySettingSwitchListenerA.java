/*
 * Saves the profile on every checked change of its switch, in either direction; the new checked
 * state itself is not used.
 */
package com.dravotra.sft.fresh;

import android.widget.CompoundButton;

class CommuitySettingSwitchListenerA implements CompoundButton.OnCheckedChangeListener {
	final CommuitySettingActivity activity;

	CommuitySettingSwitchListenerA(CommuitySettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		activity.saveProfile();
	}
}

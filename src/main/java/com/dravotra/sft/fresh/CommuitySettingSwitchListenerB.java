/*
 * Saves the profile on every checked change of its switch, in either direction; the new checked
 * state itself is not used.
 */
package com.dravotra.sft.fresh;

import android.widget.CompoundButton;

class CommuitySettingSwitchListenerB implements CompoundButton.OnCheckedChangeListener {
	final CommuitySettingActivity activity;

	CommuitySettingSwitchListenerB(CommuitySettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		activity.saveProfile();
	}
}

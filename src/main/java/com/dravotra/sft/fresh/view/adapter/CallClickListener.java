/*
 * Starts CallActivity from the menu adapter's context when the attached view is clicked, with no
 * extras and no transition.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.content.Intent;
import android.view.View;

import com.dravotra.sft.fresh.CallActivity;

class CallClickListener implements View.OnClickListener {
	
	final MenuAdapter host;

    CallClickListener(MenuAdapter host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		host.context.startActivity(new Intent(host.context, CallActivity.class));
	}
}

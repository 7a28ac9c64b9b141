/*
 * Click handler for the call dialog: it builds a tel: Uri from the fresh_about_phone string, hands
 * it to the dialer and then closes CallActivity through ActivityNavigator.
 */
package com.dravotra.sft.fresh;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dravotra.sft.fresh.utils.ActivityNavigator;

/**
 * The call button: opens the dialer with the shop's number, where the user places the call, and
 * dismisses the dialog.
 */
class CallDismissClickListener implements View.OnClickListener {

	final CallActivity activity;

	CallDismissClickListener(CallActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Uri number = Uri.parse("tel:" + activity.getString(R.string.fresh_about_phone));
		// ACTION_DIAL only fills in the number, so the dialer needs no call permission from this
		// app.
		activity.startActivity(new Intent(Intent.ACTION_DIAL, number));
		// The dialog closes right after the dialer starts, so coming back from the dialer does not
		// show it again.
		ActivityNavigator.finishActivity(activity);
	}
}

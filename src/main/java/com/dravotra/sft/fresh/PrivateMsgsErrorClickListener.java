/*
 * Click handler for the error view that restarts the private-message list: it logs the click,
 * resets the activity's page to 1 and requests messages again.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.view.View.OnClickListener;

import com.dravotra.sft.fresh.utils.Logger;

class PrivateMsgsErrorClickListener implements OnClickListener{

	final PrivateMsgsActivity activity;
	
	PrivateMsgsErrorClickListener(PrivateMsgsActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		Logger.info(PrivateMsgsActivity.TAG, "onClick mImgError");
		activity.page = 1;
		activity.requestMsgs();
	}

}

/*
 * Click handler that switches the private-messages activity into edit mode by calling
 * enterEditMode on each click.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.view.View.OnClickListener;

class PrivateMsgsRetryClickListener implements OnClickListener{

	final PrivateMsgsActivity activity;
	
	PrivateMsgsRetryClickListener(PrivateMsgsActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.enterEditMode();
	}



}

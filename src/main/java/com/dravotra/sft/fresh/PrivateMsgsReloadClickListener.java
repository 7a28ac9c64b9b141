/*
 * Click handler that forwards every click to the private-messages activity's selectAll method,
 * with no checks of its own.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.view.View.OnClickListener;

class PrivateMsgsReloadClickListener implements OnClickListener{

	final PrivateMsgsActivity activity;
	
	PrivateMsgsReloadClickListener(PrivateMsgsActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.selectAll();
	}

}

/*
 * Closes its ReportActivity through ActivityNavigator on any click of the view it is attached to.
 */
package com.dravotra.sft.fresh;

import android.view.View;

import com.dravotra.sft.fresh.utils.ActivityNavigator;

class ReportBackClickListener implements View.OnClickListener {
	final ReportActivity activity;

	ReportBackClickListener(ReportActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		ActivityNavigator.finishActivity(this.activity);
	}
}

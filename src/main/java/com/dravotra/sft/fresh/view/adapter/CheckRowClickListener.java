/*
 * Forwards a click on a row area to that row's checkbox through performClick, which toggles it and
 * fires whatever checked-change listener the checkbox holds.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.view.View;

import com.dravotra.sft.fresh.CheckableItemViewHolder;

class CheckRowClickListener implements View.OnClickListener {
	final PrivateMsgAdapter adapter;
	final CheckableItemViewHolder holder;
	
	CheckRowClickListener(PrivateMsgAdapter adp, CheckableItemViewHolder civh){
		adapter = adp;
		holder = civh;
	}

	@Override
	public void onClick(View v) {
		holder.checkBox.performClick();
	}
}

/*
 * Writes a checkbox's new state into the PrivateMsg at a fixed position in the adapter's items and
 * then redraws, so the state survives view recycling.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.widget.CompoundButton;

import com.dravotra.sft.fresh.model.PrivateMsg;

class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
	final PrivateMsgAdapter adapter;
	final int position;
	
	CheckedChangeListener(PrivateMsgAdapter adp, int pos){
		adapter = adp;
		position = pos;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		((PrivateMsg)adapter.items.get(position)).setChecked(isChecked);
		adapter.notifyDataSetChanged();
	}
}

/*
 * Click handler for one SingleChoiceAdapter row: it stores the row's position as the adapter's
 * selection, then calls notifyDataSetChanged so every visible row rebinds its checkbox.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.view.View;

class SingleChoiceClickListener implements View.OnClickListener {

	final int position;
	
	final SingleChoiceAdapter outerAdapter;
	
	SingleChoiceClickListener(SingleChoiceAdapter adapter, int position) {
		this.outerAdapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		outerAdapter.selectedPosition = position;
		outerAdapter.notifyDataSetChanged();
	}

}

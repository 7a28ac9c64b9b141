/*
 * Click handler for the empty right cell of a product grid row; a click does nothing.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
	final ProductAdapter adapter;
	
	EmptyClickListener(ProductAdapter adapter){
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		
	}
}

/*
 * Keeps the checkout bar in step with the cart: each data change calls refreshCheckoutBar on the
 * host before the base notification runs.
 */
package com.dravotra.sft.fresh;

import android.database.DataSetObserver;

class CartDataObserver extends DataSetObserver {
	final TabCartActivity activity;

	CartDataObserver(TabCartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChanged() {
		activity.refreshCheckoutBar();
		super.onChanged();
	}
}

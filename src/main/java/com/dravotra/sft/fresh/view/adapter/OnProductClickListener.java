/*
 * Callback that CartItemAdapter calls with the Product whose row was tapped.
 */
package com.dravotra.sft.fresh.view.adapter;

import com.dravotra.sft.fresh.model.Product;

public interface OnProductClickListener {
	public void onProductClick(Product product);
}

/*
 * Passes the bound Product to the CartItemAdapter's OnProductClickListener on click; that field is
 * read at click time and must be set by then.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.view.View;

import com.dravotra.sft.fresh.model.Product;

class ProductClickListener2 implements View.OnClickListener {
	
	final CartItemAdapter adapter;
	final Product product;
	
	ProductClickListener2(CartItemAdapter adp, Product p){
		adapter = adp;
		product = p;
	}

	@Override
	public void onClick(View v) {
		adapter.productClickListener.onProductClick(product);
	}
}

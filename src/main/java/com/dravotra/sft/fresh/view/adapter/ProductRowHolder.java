/*
 * Holds one two-cell grid row for ProductAdapter: the tab views from its superclass plus a section
 * holder for each cell.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.view.View;

import com.dravotra.sft.fresh.TabLayoutViewHolder;
import com.dravotra.sft.fresh.MarqueeSectionViewHolder;

class ProductRowHolder extends TabLayoutViewHolder {

	final ProductAdapter adapter;
	
	public ProductRowHolder(ProductAdapter productAdapter, View view) {
		super(view);
		adapter = productAdapter;
	}

	/**
	 * Both fields stay null until ProductAdapter.getView inflates the cell layouts and assigns
	 * them.
	 */
	public MarqueeSectionViewHolder leftItem = null;
	public MarqueeSectionViewHolder rightItem = null;

}

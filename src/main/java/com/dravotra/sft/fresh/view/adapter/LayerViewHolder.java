/*
 * Row holder for a two-column product row; leftGrid and rightGrid start null and are filled by
 * ProductListAdapter4 after it inflates the two grid cells.
 */
package com.dravotra.sft.fresh.view.adapter;

import com.dravotra.sft.fresh.MarqueeSectionViewHolder;
import com.dravotra.sft.fresh.TabLayoutViewHolder;

public class LayerViewHolder extends TabLayoutViewHolder
{

	public LayerViewHolder(ProductListAdapter4 adapter, android.view.View view)
	{
		super(view);
		leftGrid = null;
		rightGrid = null;
		this.adapter = adapter;
	}

	public MarqueeSectionViewHolder leftGrid;
	public MarqueeSectionViewHolder rightGrid;
	final ProductListAdapter4 adapter;
}

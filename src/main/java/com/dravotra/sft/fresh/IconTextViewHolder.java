/*
 * Keeps a row's product image and sale-price text, found once, so callers can rebind them without
 * searching the tree again.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class IconTextViewHolder {
	public IconTextViewHolder(View view) {
		this.iconImage = (ImageView) view.findViewById(R.id.product_img);
		this.labelText = (TextView) view.findViewById(R.id.product_sale_price);
	}

	public ImageView iconImage;
	public TextView labelText;
}

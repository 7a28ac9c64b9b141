/*
 * Caches eleven views of a product row at construction so the row can be refilled without further
 * tree searches. Each typed lookup must match its declared class, or construction throws
 * ClassCastException.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class GoodsItemViewHolder {
	public GoodsItemViewHolder(View view) {
		this.iconImage = (ImageView) view.findViewById(R.id.product_iv);
		this.rootLayout = (RelativeLayout) view.findViewById(R.id.product_top_layout);
		this.nameText = (TextView) view.findViewById(R.id.product_title);
		// Untyped, so product_line can be any View.
		this.divider = view.findViewById(R.id.product_line);
		this.infoLayout = (LinearLayout) view.findViewById(R.id.product_num_plus_layout);
		// titleText reads num_text, subtitleText product_price, statusText product_sku_label and
		// countText product_sku_text.
		this.titleText = (TextView) view.findViewById(R.id.num_text);
		this.subtitleText = (TextView) view.findViewById(R.id.product_price);
		this.extraLayout = (LinearLayout) view.findViewById(R.id.product_sku_layout);
		this.statusText = (TextView) view.findViewById(R.id.product_sku_label);
		this.countText = (TextView) view.findViewById(R.id.product_sku_text);
		// badgeLayout comes from lineBottom, and that id must resolve to a RelativeLayout.
		this.badgeLayout = (RelativeLayout) view.findViewById(R.id.lineBottom);
	}

	public TextView countText;
	public View divider;
	public RelativeLayout badgeLayout;
	public LinearLayout extraLayout;
	public LinearLayout infoLayout;
	public ImageView iconImage;
	public TextView nameText;
	public RelativeLayout rootLayout;
	public TextView statusText;
	public TextView subtitleText;
	public TextView titleText;
}

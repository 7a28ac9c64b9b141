/*
 * Caches eighteen views of an order or cart row: a checkbox, the product image and text block, a
 * quantity area with two buttons and an edit text, and an extra image. The constructor resolves
 * all of them once against the given view, and callers work directly on the public fields. A typed
 * lookup whose id inflates as another class throws at construction, and a missing id leaves its
 * field null.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class OrderItemViewHolder {
	public OrderItemViewHolder(View view) {
		// The eleven ids from product_iv through lineBottom are the same ones GoodsItemViewHolder
		// reads, with the same view types.
		this.leftLayout = (RelativeLayout) view.findViewById(R.id.productLayout);
		this.selectBox = (CheckBox) view.findViewById(R.id.product_checkbox);
		this.thumbImage = (ImageView) view.findViewById(R.id.product_iv);
		this.detailLayout = (RelativeLayout) view.findViewById(R.id.product_top_layout);
		this.titleText = (TextView) view.findViewById(R.id.product_title);
		this.divider = view.findViewById(R.id.product_line);
		this.actionLayout = (LinearLayout) view.findViewById(R.id.product_num_plus_layout);
		this.statusText = (TextView) view.findViewById(R.id.num_text);
		this.subStatusText = (TextView) view.findViewById(R.id.product_price);
		this.priceLayout = (LinearLayout) view.findViewById(R.id.product_sku_layout);
		this.priceText = (TextView) view.findViewById(R.id.product_sku_label);
		this.countText = (TextView) view.findViewById(R.id.product_sku_text);
		this.bottomLayout = (RelativeLayout) view.findViewById(R.id.lineBottom);
		// buttonLayout is product_num_plus_layout2, which is distinct from actionLayout's
		// product_num_plus_layout.
		this.buttonLayout = (LinearLayout) view.findViewById(R.id.product_num_plus_layout2);
		// primaryButton is num_plus and secondaryButton is num_sub, and both must be Buttons;
		// totalText between them reads num_text_edit.
		this.primaryButton = (Button) view.findViewById(R.id.num_plus);
		this.totalText = (TextView) view.findViewById(R.id.num_text_edit);
		this.secondaryButton = (Button) view.findViewById(R.id.num_sub);
		// iconImage reads off_the_shelf.
		this.iconImage = (ImageView) view.findViewById(R.id.off_the_shelf);
	}

	public LinearLayout actionLayout;
	public Button primaryButton;
	public RelativeLayout bottomLayout;
	public LinearLayout buttonLayout;
	public TextView countText;
	public ImageView iconImage;
	public RelativeLayout leftLayout;
	public CheckBox selectBox;
	public RelativeLayout detailLayout;
	public View divider;
	public TextView statusText;
	public TextView subStatusText;
	public LinearLayout priceLayout;
	public TextView priceText;
	public TextView titleText;
	public ImageView thumbImage;
	public TextView totalText;
	public Button secondaryButton;
}

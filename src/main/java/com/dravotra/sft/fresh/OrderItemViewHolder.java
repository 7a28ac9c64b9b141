package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Eleven ids here, thumbImage through countText plus bottomLayout, are the same ones
 * GoodsItemViewHolder uses with matching widget types; keep the types in step when changing
 * either.
 */
public class OrderItemViewHolder {
	public OrderItemViewHolder(View view) {
		this.leftLayout = (RelativeLayout) view.findViewById(2131493536);
		this.selectBox = (CheckBox) view.findViewById(2131493537);
		this.thumbImage = (ImageView) view.findViewById(2131493464);
		this.detailLayout = (RelativeLayout) view.findViewById(2131493465);
		this.titleText = (TextView) view.findViewById(2131493466);
		this.divider = view.findViewById(2131493467);
		this.actionLayout = (LinearLayout) view.findViewById(2131493538);
		// statusText takes the higher of two adjacent ids and subStatusText the lower; swapping
		// the ids swaps which text each field sets.
		this.statusText = (TextView) view.findViewById(2131493469);
		this.subStatusText = (TextView) view.findViewById(2131493468);
		this.priceLayout = (LinearLayout) view.findViewById(2131493471);
		this.priceText = (TextView) view.findViewById(2131493472);
		this.countText = (TextView) view.findViewById(2131493473);
		this.bottomLayout = (RelativeLayout) view.findViewById(2131493395);
		this.buttonLayout = (LinearLayout) view.findViewById(2131493539);
		this.primaryButton = (Button) view.findViewById(2131493540);
		this.totalText = (TextView) view.findViewById(2131493541);
		this.secondaryButton = (Button) view.findViewById(2131493542);
		this.iconImage = (ImageView) view.findViewById(2131493543);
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

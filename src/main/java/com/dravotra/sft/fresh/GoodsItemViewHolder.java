package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Uses the same ids and widget types as OrderItemViewHolder's thumbnail-to-count fields and
 * bottomLayout, without its checkbox and buttons.
 */
public class GoodsItemViewHolder {
	public GoodsItemViewHolder(View view) {
		this.iconImage = (ImageView) view.findViewById(2131493464);
		this.rootLayout = (RelativeLayout) view.findViewById(2131493465);
		this.nameText = (TextView) view.findViewById(2131493466);
		this.divider = view.findViewById(2131493467);
		this.infoLayout = (LinearLayout) view.findViewById(2131493538);
		// titleText takes the id OrderItemViewHolder calls statusText, and subtitleText takes its
		// subStatusText id.
		this.titleText = (TextView) view.findViewById(2131493469);
		this.subtitleText = (TextView) view.findViewById(2131493468);
		this.extraLayout = (LinearLayout) view.findViewById(2131493471);
		this.statusText = (TextView) view.findViewById(2131493472);
		this.countText = (TextView) view.findViewById(2131493473);
		this.badgeLayout = (RelativeLayout) view.findViewById(2131493395);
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

package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class TextWithIconsViewHolder {
	/**
	 * Both icons must be ImageView; a child of another type throws ClassCastException here.
	 */
	public TextWithIconsViewHolder(View view) {
		this.titleText = (TextView) view.findViewById(2131493587);
		this.leftIcon = (ImageView) view.findViewById(2131493588);
		this.rightIcon = (ImageView) view.findViewById(2131493589);
	}

	public ImageView leftIcon;
	public ImageView rightIcon;
	public TextView titleText;
}

/*
 * Caches one row's left image, title, subtitle, price text and right-hand action button from the
 * given item view.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class ImageTextButtonHolder {

	public ImageView iconImage;
	public TextView titleText;
	public TextView subtitleText;
	public TextView priceText;
	public Button actionButton;

	/**
	 * Each id must match the row layout exactly. A renamed id leaves its field null, and a changed
	 * view type throws ClassCastException here.
	 */
	public ImageTextButtonHolder(View itemView) {
		iconImage = (ImageView) itemView.findViewById(R.id.leftImage);
		titleText = (TextView) itemView.findViewById(R.id.image_text_title);
		subtitleText = (TextView) itemView.findViewById(R.id.image_text_subtitle);
		priceText = (TextView) itemView.findViewById(R.id.image_text_price);
		actionButton = (Button) itemView.findViewById(R.id.buttonRight);
	}
}

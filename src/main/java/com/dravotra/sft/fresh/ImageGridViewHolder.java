package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravotra.sft.fresh.view.SquareImageView;

/**
 * Keeps references to the child views of one inflated layout, each looked up once when the holder
 * is built.
 */
public class ImageGridViewHolder {
	/**
	 * A missing id leaves its field null; a child of another widget type throws ClassCastException
	 * here.
	 */
	public ImageGridViewHolder(View view) {
		this.titleText = (TextView) view.findViewById(2131493501);
		this.icon = (ImageView) view.findViewById(2131493502);
		this.container = (LinearLayout) view.findViewById(2131493503);
		this.leftImage = (SquareImageView) view.findViewById(2131493504);
		this.centerImage = (SquareImageView) view.findViewById(2131493505);
		this.rightImage = (SquareImageView) view.findViewById(2131493506);
		this.badgeImage = (ImageView) view.findViewById(2131493507);
		this.labelText = (TextView) view.findViewById(2131493508);
		this.subtitleText = (TextView) view.findViewById(2131493509);
	}

	public ImageView badgeImage;
	public SquareImageView centerImage;
	public LinearLayout container;
	public ImageView icon;
	public TextView labelText;
	public SquareImageView leftImage;
	public SquareImageView rightImage;
	public TextView subtitleText;
	public TextView titleText;
}

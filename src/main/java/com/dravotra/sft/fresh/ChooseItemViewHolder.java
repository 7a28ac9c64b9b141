package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class ChooseItemViewHolder {
	/**
	 * headerView and both dividers stay plain View, so any widget type under those ids is accepted
	 * without a cast.
	 */
	public ChooseItemViewHolder(View view) {
		this.headerView = view.findViewById(2131493413);
		this.iconImage = (ImageView) view.findViewById(2131493523);
		this.titleText = (TextView) view.findViewById(2131493524);
		this.subtitleText = (TextView) view.findViewById(2131493525);
		this.topDivider = view.findViewById(2131493526);
		this.bottomDivider = view.findViewById(2131493527);
	}

	public View bottomDivider;
	public View headerView;
	public ImageView iconImage;
	public TextView subtitleText;
	public TextView titleText;
	public View topDivider;
}

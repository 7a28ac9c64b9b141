package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class BannerItemViewHolder {
	/**
	 * Each field is null when its id is missing; a child of another type throws
	 * ClassCastException.
	 */
	public BannerItemViewHolder(View view) {
		this.rootLayout = (RelativeLayout) view.findViewById(2131493597);
		this.leftIcon = (ImageView) view.findViewById(2131493598);
		this.rightIcon = (ImageView) view.findViewById(2131493599);
		this.titleText = (TextView) view.findViewById(2131493600);
		this.subtitleText = (TextView) view.findViewById(2131493133);
		this.badgeIcon = (ImageView) view.findViewById(2131493601);
	}

	public ImageView badgeIcon;
	public ImageView leftIcon;
	public RelativeLayout rootLayout;
	public ImageView rightIcon;
	public TextView subtitleText;
	public TextView titleText;
}

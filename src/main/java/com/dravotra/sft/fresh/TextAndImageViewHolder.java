package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class TextAndImageViewHolder {
	/**
	 * The four lookups are independent, so a missing id leaves only that field null.
	 */
	public TextAndImageViewHolder(View view) {
		this.titleText = (TextView) view.findViewById(2131493404);
		this.subtitleText = (TextView) view.findViewById(2131493405);
		this.detailText = (TextView) view.findViewById(2131493406);
		this.iconImage = (ImageView) view.findViewById(2131493407);
	}

	public TextView detailText;
	public ImageView iconImage;
	public TextView subtitleText;
	public TextView titleText;
}

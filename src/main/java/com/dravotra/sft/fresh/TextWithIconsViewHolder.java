/*
 * Holds a group header's name text and two arrow images, each found once at construction.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class TextWithIconsViewHolder {
	public TextWithIconsViewHolder(View view) {
		this.titleText = (TextView) view.findViewById(R.id.textGroupName);
		// leftIcon is imgArrowRight and rightIcon is imgArrowDown.
		this.leftIcon = (ImageView) view.findViewById(R.id.imgArrowRight);
		this.rightIcon = (ImageView) view.findViewById(R.id.imgArrowDown);
	}

	public ImageView leftIcon;
	public ImageView rightIcon;
	public TextView titleText;
}

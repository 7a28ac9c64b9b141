package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class IconTextViewHolder {
	/**
	 * Either field is null when its id is absent from view.
	 */
	public IconTextViewHolder(View view) {
		this.iconImage = (ImageView) view.findViewById(2131493497);
		this.labelText = (TextView) view.findViewById(2131493500);
	}

	public ImageView iconImage;
	public TextView labelText;
}

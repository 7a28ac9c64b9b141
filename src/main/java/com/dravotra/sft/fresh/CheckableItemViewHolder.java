package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CheckableItemViewHolder {
	public CheckableItemViewHolder(View view) {
		this.avatarImage = (ImageView) view.findViewById(2131493528);
		this.nameText = (TextView) view.findViewById(2131493529);
		this.arrowImage = (ImageView) view.findViewById(2131493530);
		this.timeText = (TextView) view.findViewById(2131493531);
		// priceText and infoLayout are looked up out of id order; each lookup is independent, so
		// the order has no effect.
		this.priceText = (TextView) view.findViewById(2131493533);
		this.infoLayout = (LinearLayout) view.findViewById(2131493532);
		// checkBox must be a CheckBox, because the cast fails for any other widget.
		this.checkBox = (CheckBox) view.findViewById(2131493534);
		this.dividerView = view.findViewById(2131493535);
	}

	public ImageView arrowImage;
	public ImageView avatarImage;
	public CheckBox checkBox;
	public View dividerView;
	public LinearLayout infoLayout;
	public TextView nameText;
	public TextView priceText;
	public TextView timeText;
}

/*
 * Caches a settings-style cell's title, title description, arrow description and arrow image, each
 * found once.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class TextAndImageViewHolder {
	public TextAndImageViewHolder(View view) {
		this.titleText = (TextView) view.findViewById(R.id.cell_title);
		this.subtitleText = (TextView) view.findViewById(R.id.cell_title_desc);
		// detailText reads cell_arrow_desc and iconImage reads cell_arrow.
		this.detailText = (TextView) view.findViewById(R.id.cell_arrow_desc);
		this.iconImage = (ImageView) view.findViewById(R.id.cell_arrow);
	}

	public TextView detailText;
	public ImageView iconImage;
	public TextView subtitleText;
	public TextView titleText;
}

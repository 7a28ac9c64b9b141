/*
 * Binds one selectable row's avatar, two text views and three divider views once, against the
 * given view.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class ChooseItemViewHolder {
	public ChooseItemViewHolder(View view) {
		// The three divider ids are stored as plain Views, so only the avatar and the two text
		// lookups can fail on a cast.
		this.headerView = view.findViewById(R.id.item_top_divider_line);
		this.iconImage = (ImageView) view.findViewById(R.id.item_user_avatar);
		this.titleText = (TextView) view.findViewById(R.id.item_out_content);
		this.subtitleText = (TextView) view.findViewById(R.id.item_in_content);
		this.topDivider = view.findViewById(R.id.item_bottom_in_divider_line);
		this.bottomDivider = view.findViewById(R.id.item_bottom_out_divider_line);
	}

	public View bottomDivider;
	public View headerView;
	public ImageView iconImage;
	public TextView subtitleText;
	public TextView titleText;
	public View topDivider;
}

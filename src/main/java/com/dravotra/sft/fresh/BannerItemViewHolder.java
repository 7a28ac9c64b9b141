/*
 * Holds the six views of one tab item, found once in the constructor. Each view is cast to the
 * type of its field.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class BannerItemViewHolder {
	public BannerItemViewHolder(View view) {
		this.rootLayout = (RelativeLayout) view.findViewById(R.id.tab_item_root_layout);
		// leftIcon and badgeIcon come from diverLeft and diverRight, while rightIcon comes from
		// tab_item_icon.
		this.leftIcon = (ImageView) view.findViewById(R.id.diverLeft);
		this.rightIcon = (ImageView) view.findViewById(R.id.tab_item_icon);
		this.titleText = (TextView) view.findViewById(R.id.tabName);
		this.subtitleText = (TextView) view.findViewById(R.id.textUnreadNum);
		this.badgeIcon = (ImageView) view.findViewById(R.id.diverRight);
	}

	public ImageView badgeIcon;
	public ImageView leftIcon;
	public RelativeLayout rootLayout;
	public ImageView rightIcon;
	public TextView subtitleText;
	public TextView titleText;
}

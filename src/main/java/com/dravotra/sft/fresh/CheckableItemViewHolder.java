/*
 * Caches the views of one checkable list row: avatar, two image and text groups, a check container
 * with its CheckBox, and a divider. All are located once, against the view passed to the
 * constructor, and typed lookups fail at construction if a view has another class.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CheckableItemViewHolder {
	public CheckableItemViewHolder(View view) {
		this.avatarImage = (ImageView) view.findViewById(R.id.pm_item_avatar);
		this.nameText = (TextView) view.findViewById(R.id.pm_item_nickname);
		// arrowImage is read from pm_item_isread, timeText from pm_item_body and priceText from
		// pm_item_date.
		this.arrowImage = (ImageView) view.findViewById(R.id.pm_item_isread);
		this.timeText = (TextView) view.findViewById(R.id.pm_item_body);
		this.priceText = (TextView) view.findViewById(R.id.pm_item_date);
		this.infoLayout = (LinearLayout) view.findViewById(R.id.pm_item_check_layout);
		this.checkBox = (CheckBox) view.findViewById(R.id.pm_item_checkbox);
		// Kept as a plain View, so bottom_divider_line may be any view class without a cast.
		this.dividerView = view.findViewById(R.id.bottom_divider_line);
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

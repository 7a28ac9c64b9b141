/*
 * Caches the widgets of a selectable list row. These are the content and check areas, a title,
 * thumbnail and check box, top and bottom dividers, an info area with a separator, and an action
 * area with an icon and text.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class SelectableItemHolder {
	
	public RelativeLayout contentLayout;
	public RelativeLayout checkLayout;
	public TextView titleText;
	public ImageView thumbImage;
	public CheckBox selectBox;
	/**
	 * The dividers and the separator stay plain View fields, so the layout may use any view type
	 * for them without a cast failing.
	 */
	public View topDivider;
	public View bottomDivider;
	public LinearLayout infoLayout;
	public View separator;
	public RelativeLayout actionLayout;
	public ImageView actionIcon;
	public TextView actionText;
	
	/**
	 * All lookups search only itemView, so keeping one holder per row stops rows from sharing
	 * widgets.
	 */
	public SelectableItemHolder(View itemView) {
		contentLayout = (RelativeLayout) itemView.findViewById(R.id.item_content);
		checkLayout = (RelativeLayout) itemView.findViewById(R.id.check_layout);
		titleText = (TextView) itemView.findViewById(R.id.item_title);
		thumbImage = (ImageView) itemView.findViewById(R.id.item_thumbnail);
		selectBox = (CheckBox) itemView.findViewById(R.id.item_checkbox);
		topDivider = itemView.findViewById(R.id.divider_top);
		bottomDivider = itemView.findViewById(R.id.divider_bottom);
		infoLayout = (LinearLayout) itemView.findViewById(R.id.info_layout);
		separator = itemView.findViewById(R.id.separator);
		actionLayout = (RelativeLayout) itemView.findViewById(R.id.action_layout);
		actionIcon = (ImageView) itemView.findViewById(R.id.action_icon);
		actionText = (TextView) itemView.findViewById(R.id.action_text);
	}
}

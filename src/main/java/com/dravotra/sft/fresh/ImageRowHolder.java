/*
 * Caches the title, name, info and footer texts, the top and action bars, three icons and a
 * divider of an image row.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ImageRowHolder {
	public TextView titleText, nameText, infoText, footerText;
	public RelativeLayout topBar, actionBar;
	public ImageView leftIcon, rightIcon, statusIcon;
	public View divider;
	
	public ImageRowHolder(View view){
		titleText = (TextView) view.findViewById(R.id.row_title);
		topBar = (RelativeLayout) view.findViewById(R.id.top_bar);
		leftIcon = (ImageView) view.findViewById(R.id.icon1);
		nameText = (TextView) view.findViewById(R.id.row_name);
		infoText = (TextView) view.findViewById(R.id.row_info);
		actionBar = (RelativeLayout) view.findViewById(R.id.panel2);
		rightIcon = (ImageView) view.findViewById(R.id.icon2);
		statusIcon = (ImageView) view.findViewById(R.id.icon3);
		// The divider is held as a plain View, so any view class at that id is accepted with no
		// cast.
		divider = view.findViewById(R.id.divider);
		footerText = (TextView) view.findViewById(R.id.row_footer);
	}
}

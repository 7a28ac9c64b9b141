/*
 * Keeps three tab containers and a centre layout, each resolved once against the given view.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class TabLayoutViewHolder {
	public TabLayoutViewHolder(View view) {
		// firstTab comes from the id item, then layout1 and layout2, in that order.
		this.firstTab = (LinearLayout) view.findViewById(R.id.item);
		this.secondTab = (LinearLayout) view.findViewById(R.id.layout1);
		this.thirdTab = (LinearLayout) view.findViewById(R.id.layout2);
		this.container = (RelativeLayout) view.findViewById(R.id.lineCenter);
	}

	public RelativeLayout container;
	public LinearLayout firstTab;
	public LinearLayout secondTab;
	public LinearLayout thirdTab;
}

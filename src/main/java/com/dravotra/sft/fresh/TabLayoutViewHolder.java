package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class TabLayoutViewHolder {
	public TabLayoutViewHolder(View view) {
		// The three tabs must be LinearLayout, and the container under the fourth id must be a
		// RelativeLayout.
		this.firstTab = (LinearLayout) view.findViewById(2131493590);
		this.secondTab = (LinearLayout) view.findViewById(2131493591);
		this.thirdTab = (LinearLayout) view.findViewById(2131493592);
		this.container = (RelativeLayout) view.findViewById(2131493142);
	}

	public RelativeLayout container;
	public LinearLayout firstTab;
	public LinearLayout secondTab;
	public LinearLayout thirdTab;
}

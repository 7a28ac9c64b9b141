package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.TextView;

public class ThreeTextViewHolder {
	public ThreeTextViewHolder(View view) {
		// The first two ids match TwoTextViewHolder; thirdText is null in layouts lacking the
		// third id.
		this.firstText = (TextView) view.findViewById(2131493593);
		this.secondText = (TextView) view.findViewById(2131493594);
		this.thirdText = (TextView) view.findViewById(2131493595);
	}

	public TextView firstText;
	public TextView secondText;
	public TextView thirdText;
}

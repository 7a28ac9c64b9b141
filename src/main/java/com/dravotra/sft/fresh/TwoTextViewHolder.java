/*
 * Keeps the text_1 and text_2 TextViews of a row as titleText and subtitleText, each looked up
 * once.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.TextView;

public class TwoTextViewHolder {
	public TwoTextViewHolder(View view) {
		this.titleText = (TextView) view.findViewById(R.id.text_1);
		this.subtitleText = (TextView) view.findViewById(R.id.text_2);
	}

	public TextView subtitleText;
	public TextView titleText;
}

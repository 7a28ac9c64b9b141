/*
 * Binds the text_1, text_2 and text_3 TextViews of one row to firstText, secondText and thirdText,
 * in that order, at construction.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.TextView;

public class ThreeTextViewHolder {
	public ThreeTextViewHolder(View view) {
		this.firstText = (TextView) view.findViewById(R.id.text_1);
		this.secondText = (TextView) view.findViewById(R.id.text_2);
		this.thirdText = (TextView) view.findViewById(R.id.text_3);
	}

	public TextView firstText;
	public TextView secondText;
	public TextView thirdText;
}

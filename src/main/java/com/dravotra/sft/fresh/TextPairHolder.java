/*
 * Pairs a row's title text with its value text, taken from the article_title and module_content
 * ids.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.TextView;

public class TextPairHolder {

	public TextView titleText;
	public TextView valueText;

	public TextPairHolder(View itemView) {
		titleText = (TextView) itemView.findViewById(R.id.article_title);
		valueText = (TextView) itemView.findViewById(R.id.module_content);
	}
}

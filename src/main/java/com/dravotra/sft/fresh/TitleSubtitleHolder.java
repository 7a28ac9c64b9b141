/*
 * Keeps a row's title and subtitle texts, looked up by the title and subtitle ids inside one view.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.TextView;

public class TitleSubtitleHolder {

	public TextView titleText;
	public TextView subtitleText;

	public TitleSubtitleHolder(View itemView) {
		titleText = (TextView) itemView.findViewById(R.id.title);
		subtitleText = (TextView) itemView.findViewById(R.id.subtitle);
	}
}

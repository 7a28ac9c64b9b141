/*
 * Holds the same five bar views as ButtonBarHolder but resolves them from the bar_ ids, so it fits
 * item layouts that use those names.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ButtonBarViewHolder {

	public View divider;
	public LinearLayout buttonRow;
	public Button leftButton;
	public Button rightButton;
	public TextView messageText;

	/**
	 * divider is kept as a plain View, so bar_divider may be any view type without a cast failing.
	 */
	public ButtonBarViewHolder(View itemView) {
		divider = itemView.findViewById(R.id.bar_divider);
		buttonRow = (LinearLayout) itemView.findViewById(R.id.bar_buttons);
		leftButton = (Button) itemView.findViewById(R.id.bar_left_button);
		rightButton = (Button) itemView.findViewById(R.id.bar_right_button);
		messageText = (TextView) itemView.findViewById(R.id.bar_message_text);
	}
}

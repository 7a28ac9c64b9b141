/*
 * Looks up a card's bottom bar inside one item view: a top divider, the row that holds two
 * buttons, and a message text.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ButtonBarHolder {
	
	public View divider;
	public LinearLayout buttonRow;
	public Button leftButton;
	public Button rightButton;
	public TextView messageText;
	
	/**
	 * Searches only itemView's subtree, so one holder can be built per list row and kept with it.
	 * Any id missing from that row leaves its field null.
	 */
	public ButtonBarHolder(View itemView) {
		divider = itemView.findViewById(R.id.top_divider);
		buttonRow = (LinearLayout) itemView.findViewById(R.id.card_bottom_buttons);
		leftButton = (Button) itemView.findViewById(R.id.button_reject);
		rightButton = (Button) itemView.findViewById(R.id.button_process);
		messageText = (TextView) itemView.findViewById(R.id.same_workflow_tips);
	}
}

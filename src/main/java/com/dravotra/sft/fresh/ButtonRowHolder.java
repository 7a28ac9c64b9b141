/*
 * Caches a labelled row found in one item view: its container, title and subtitle texts, an action
 * button and a footer text.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ButtonRowHolder {
	
	public LinearLayout container;
	public TextView titleText;
	public TextView subtitleText;
	public Button actionButton;
	public TextView footerText;
	
	/**
	 * Lookups are scoped to itemView, so holders for different rows never pick up each other's
	 * widgets. A wrong view type under an id fails with ClassCastException when the holder is
	 * made.
	 */
	public ButtonRowHolder(View itemView) {
		container = (LinearLayout) itemView.findViewById(R.id.label_container);
		titleText = (TextView) itemView.findViewById(R.id.module_title);
		subtitleText = (TextView) itemView.findViewById(R.id.module_subtitle);
		actionButton = (Button) itemView.findViewById(R.id.pick_person_button);
		footerText = (TextView) itemView.findViewById(R.id.label_footer);
	}
}

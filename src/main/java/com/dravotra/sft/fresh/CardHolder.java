/*
 * Finds the child views of one inflated card layout once, in the constructor, and keeps them in
 * public fields so callers can fill the card without searching the view tree again.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class CardHolder {
	public RelativeLayout root, panel1, panel2, panel3, panel4, panel5, panel6;
	public ImageView icon, image1, image2;
	public TextView titleText, text1, text2, text3, text4, text5;

	/**
	 * Each cast assumes the layout declares that view class at that id: a different class throws
	 * ClassCastException, and an id missing from the inflated tree leaves the field null.
	 */
	public CardHolder(View view) {
		root = (RelativeLayout) view.findViewById(R.id.main_layout);
		icon = (ImageView) view.findViewById(R.id.card_icon);
		titleText = (TextView) view.findViewById(R.id.card_title);
		panel1 = (RelativeLayout) view.findViewById(R.id.card_info_panel);
		text1 = (TextView) view.findViewById(R.id.card_text1);
		text2 = (TextView) view.findViewById(R.id.card_text2);
		text3 = (TextView) view.findViewById(R.id.card_text3);
		panel2 = (RelativeLayout) view.findViewById(R.id.card_panel);
		text4 = (TextView) view.findViewById(R.id.card_text4);
		image1 = (ImageView) view.findViewById(R.id.card_image1);
		image2 = (ImageView) view.findViewById(R.id.card_image2);
		// Panel numbers differ from the text ids: panel3 to panel5 take the text2 to text4 panels,
		// and panel6 takes the general text panel.
		panel3 = (RelativeLayout) view.findViewById(R.id.card_text2_panel);
		panel4 = (RelativeLayout) view.findViewById(R.id.card_text3_panel);
		panel5 = (RelativeLayout) view.findViewById(R.id.card_text4_panel);
		panel6 = (RelativeLayout) view.findViewById(R.id.card_text_panel);
		text5 = (TextView) view.findViewById(R.id.card_text5);
	}
}

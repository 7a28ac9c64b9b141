/*
 * Caches the views of a card whose title is a MarqueeTextView, with the icon, images, texts and
 * five text panels found by id once when the holder is built.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravotra.sft.fresh.view.MarqueeTextView;

public class MarqueeCardHolder {
	public RelativeLayout root, panel, panel1, panel2, panel3, panel4, panel5;
	public ImageView icon, image1, image2;
	public MarqueeTextView titleMarquee;
	public TextView titleText, text1, text2, text3;

	public MarqueeCardHolder(View view) {
		root = (RelativeLayout) view.findViewById(R.id.main_layout);
		icon = (ImageView) view.findViewById(R.id.card_icon);
		// card_title is cast to MarqueeTextView here but to TextView in CardHolder, so the layout
		// used with this holder must declare MarqueeTextView at that id, or the cast throws.
		titleMarquee = (MarqueeTextView) view.findViewById(R.id.card_title);
		// titleText takes card_text5, and panel1 to panel5 below take the text1 to text4 panels
		// and then the general text panel, in that order.
		titleText = (TextView) view.findViewById(R.id.card_text5);
		panel = (RelativeLayout) view.findViewById(R.id.card_panel);
		text1 = (TextView) view.findViewById(R.id.card_text1);
		text2 = (TextView) view.findViewById(R.id.card_text2);
		text3 = (TextView) view.findViewById(R.id.card_text3);
		image1 = (ImageView) view.findViewById(R.id.card_image1);
		image2 = (ImageView) view.findViewById(R.id.card_image2);
		panel1 = (RelativeLayout) view.findViewById(R.id.card_text1_panel);
		panel2 = (RelativeLayout) view.findViewById(R.id.card_text2_panel);
		panel3 = (RelativeLayout) view.findViewById(R.id.card_text3_panel);
		panel4 = (RelativeLayout) view.findViewById(R.id.card_text4_panel);
		panel5 = (RelativeLayout) view.findViewById(R.id.card_text_panel);
	}
}

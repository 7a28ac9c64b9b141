/*
 * Caches an item row's views: a root, a text panel, an icon panel, a scrolling title held as a
 * MarqueeTextView, the name and price, and two groups of extra images and texts, all found by id
 * once.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravotra.sft.fresh.view.MarqueeTextView;

public class MarqueeItemHolder {
	public RelativeLayout root, iconPanel, panel2, panel3;
	public LinearLayout textPanel;
	public MarqueeTextView titleMarquee;
	public TextView name, price, text2, text3, text4, text5;
	public ImageView icon, image, image2, image3, image4;
	
	public MarqueeItemHolder(View view){
		root = (RelativeLayout) view.findViewById(R.id.item_container);
		textPanel = (LinearLayout) view.findViewById(R.id.item_text_panel);
		iconPanel = (RelativeLayout) view.findViewById(R.id.item_icon_panel);
		icon = (ImageView) view.findViewById(R.id.item_icon);
		name = (TextView) view.findViewById(R.id.name);
		// The layout must declare a MarqueeTextView at item_title, or this cast throws
		// ClassCastException.
		titleMarquee = (MarqueeTextView) view.findViewById(R.id.item_title);
		image = (ImageView) view.findViewById(R.id.image);
		price = (TextView) view.findViewById(R.id.price);
		// Field numbers don't follow the ids: image2, text2 and text3 take the ids ending in _2,
		// while image3, image4, text4 and text5 take those ending in _3, alongside panel3.
		panel2 = (RelativeLayout) view.findViewById(R.id.item_panel2);
		image2 = (ImageView) view.findViewById(R.id.image1_2);
		text2 = (TextView) view.findViewById(R.id.text1_2);
		text3 = (TextView) view.findViewById(R.id.text2_2);
		panel3 = (RelativeLayout) view.findViewById(R.id.item_panel3);
		image3 = (ImageView) view.findViewById(R.id.image1_3);
		text4 = (TextView) view.findViewById(R.id.text1_3);
		text5 = (TextView) view.findViewById(R.id.text2_3);
		image4 = (ImageView) view.findViewById(R.id.image2_3);
	}
}

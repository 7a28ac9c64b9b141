/*
 * Caches four field panels, each a LinearLayout, with six images and six texts, looked up by id
 * once in the constructor.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MultiFieldHolder {
	public LinearLayout panel1, panel2, panel3, panel4;
	public ImageView image1, image2, image3, image4, image5, image6;
	public TextView text1, text2, text3, text4, text5, text6;

	public MultiFieldHolder(View view) {
		// Each text and image matches its id number one to one, so text3 is field_text3 and image5
		// is field_image5. There are six images and six texts but only four panels, so the panels
		// don't pair by number with the contents.
		panel1 = (LinearLayout) view.findViewById(R.id.field_panel1);
		text1 = (TextView) view.findViewById(R.id.field_text1);
		panel2 = (LinearLayout) view.findViewById(R.id.field_panel2);
		panel3 = (LinearLayout) view.findViewById(R.id.field_panel3);
		image1 = (ImageView) view.findViewById(R.id.field_image1);
		image2 = (ImageView) view.findViewById(R.id.field_image2);
		text2 = (TextView) view.findViewById(R.id.field_text2);
		image3 = (ImageView) view.findViewById(R.id.field_image3);
		text3 = (TextView) view.findViewById(R.id.field_text3);
		panel4 = (LinearLayout) view.findViewById(R.id.field_panel4);
		image4 = (ImageView) view.findViewById(R.id.field_image4);
		text4 = (TextView) view.findViewById(R.id.field_text4);
		image5 = (ImageView) view.findViewById(R.id.field_image5);
		text5 = (TextView) view.findViewById(R.id.field_text5);
		image6 = (ImageView) view.findViewById(R.id.field_image6);
		text6 = (TextView) view.findViewById(R.id.field_text6);
	}
}

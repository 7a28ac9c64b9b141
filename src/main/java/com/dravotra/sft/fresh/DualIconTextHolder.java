/*
 * Holds three texts and two icons of a dual icon row, each looked up once by id.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class DualIconTextHolder {
	public TextView text1, text2, text3;
	public ImageView image1, image2;
	
	/**
	 * By number, text1 goes with image1 and text2 with image2, while text3 has no icon.
	 */
	public DualIconTextHolder(View view){
		text1 = (TextView) view.findViewById(R.id.dual_text1);
		image1 = (ImageView) view.findViewById(R.id.dual_icon1);
		text2 = (TextView) view.findViewById(R.id.dual_text2);
		image2 = (ImageView) view.findViewById(R.id.dual_icon2);
		text3 = (TextView) view.findViewById(R.id.dual_text3);
	}
}

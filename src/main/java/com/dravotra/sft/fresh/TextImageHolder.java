/*
 * Holds three info texts, an image and a divider, each found by id once in the constructor.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class TextImageHolder {
	public TextView text1, text2, text3;
	public ImageView image;
	public View divider;
	
	public TextImageHolder(View view){
		text1 = (TextView) view.findViewById(R.id.info_text1);
		text2 = (TextView) view.findViewById(R.id.info_text2);
		text3 = (TextView) view.findViewById(R.id.info_text3);
		image = (ImageView) view.findViewById(R.id.info_image);
		// The divider needs no cast, since findViewById already returns a View.
		divider = view.findViewById(R.id.info_divider);
	}
}

/*
 * Holds an option row's container, icon and text, each looked up once by id in the constructor.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ImageTextHolder2 {
	public RelativeLayout container;
	public ImageView image;
	public TextView text;
	
	public ImageTextHolder2(View view){
		container = (RelativeLayout) view.findViewById(R.id.option_container);
		image = (ImageView) view.findViewById(R.id.option_icon);
		text = (TextView) view.findViewById(R.id.option_text);
	}
}

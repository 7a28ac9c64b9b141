/*
 * Holds an image row's panel, image and caption text, found by id once when the holder is built.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ImageTextRowHolder {
	public RelativeLayout container;
	public ImageView image;
	public TextView text;
	
	public ImageTextRowHolder(View view){
		container = (RelativeLayout) view.findViewById(R.id.image_row_panel);
		image = (ImageView) view.findViewById(R.id.image_row_image);
		text = (TextView) view.findViewById(R.id.image_row_text);
	}
}

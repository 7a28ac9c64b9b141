/*
 * Holds an icon and its label text, found by the label_image and label_text ids.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class IconLabelHolder {
	public ImageView icon;
	public TextView label;
	
	public IconLabelHolder(View view){
		icon = (ImageView) view.findViewById(R.id.label_image);
		label = (TextView) view.findViewById(R.id.label_text);
	}
}

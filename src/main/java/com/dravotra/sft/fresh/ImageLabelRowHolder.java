/*
 * Holds a row's container panel, icon and label text, each found once by id in the constructor.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ImageLabelRowHolder {
	public RelativeLayout container;
	public ImageView image;
	public TextView text;
	
	public ImageLabelRowHolder(View view){
		container = (RelativeLayout) view.findViewById(R.id.label_panel);
		image = (ImageView) view.findViewById(R.id.label_icon);
		text = (TextView) view.findViewById(R.id.label);
	}
}

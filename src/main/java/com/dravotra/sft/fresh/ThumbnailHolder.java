/*
 * Holds three icons, two texts, a panel and two dividers, read from the same ids as ImageRowHolder
 * plus divider1.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ThumbnailHolder {
	public ImageView image1, image2, image3;
	public TextView text1, text2;
	public RelativeLayout container;
	public View divider1, divider2;
	
	public ThumbnailHolder(View view){
		image1 = (ImageView) view.findViewById(R.id.icon1);
		text1 = (TextView) view.findViewById(R.id.row_name);
		text2 = (TextView) view.findViewById(R.id.row_info);
		container = (RelativeLayout) view.findViewById(R.id.panel2);
		image2 = (ImageView) view.findViewById(R.id.icon2);
		image3 = (ImageView) view.findViewById(R.id.icon3);
		// divider1 reads the divider1 id, while divider2 reads the plain divider id, the one
		// ImageRowHolder calls divider.
		divider1 = (View) view.findViewById(R.id.divider1);
		divider2 = (View) view.findViewById(R.id.divider);
	}
}

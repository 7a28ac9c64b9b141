/*
 * Holds an icon and a text, and the icon uses the icon1 id, which ImageRowHolder and
 * ThumbnailHolder also read.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class IconTextHolder {
	public ImageView icon;
	public TextView text;
	
	public IconTextHolder(View view){
		icon = (ImageView) view.findViewById(R.id.icon1);
		text = (TextView) view.findViewById(R.id.icon_text);
	}
}

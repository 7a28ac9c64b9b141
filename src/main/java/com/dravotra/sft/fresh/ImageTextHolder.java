/*
 * Keeps a selection row's left icon and its label, both found inside one item view.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class ImageTextHolder {
    public ImageView iconImage;
	public TextView titleText;
    
	/**
	 * An id missing from that row's layout gives a null field, not an exception.
	 */
	public ImageTextHolder(View itemView) {
		iconImage = (ImageView)itemView.findViewById(R.id.list_selectionitem_leftimageview);
		titleText = (TextView)itemView.findViewById(R.id.list_selectionitem_text);
    }
}

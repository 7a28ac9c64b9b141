/*
 * Holds the single image view found at the single_image id.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.ImageView;

public class SingleImageHolder {
	public ImageView image;
	
	public SingleImageHolder(View view){
		image = (ImageView) view.findViewById(R.id.single_image);
	}
}

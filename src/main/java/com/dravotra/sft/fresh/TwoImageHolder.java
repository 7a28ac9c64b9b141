/*
 * Holds the left and right image views of a two-image layout, found by id once.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.ImageView;

public class TwoImageHolder {
	public ImageView image1, image2;
	
	public TwoImageHolder(View view){
		image1 = (ImageView) view.findViewById(R.id.left_image);
		image2 = (ImageView) view.findViewById(R.id.right_image);
	}
}

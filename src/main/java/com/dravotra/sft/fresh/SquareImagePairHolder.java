/*
 * Holds three images, where the outer two must be SquareImageView and the middle one can be any
 * ImageView.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.ImageView;

import com.dravotra.sft.fresh.view.SquareImageView;

public class SquareImagePairHolder {
	public SquareImageView image1, image3;
	public ImageView image2;
	
	public SquareImagePairHolder(View view){
		image1 = (SquareImageView) view.findViewById(R.id.square_image1);
		// image2 is cast only to ImageView, so its layout entry needn't be a SquareImageView.
		image2 = (ImageView) view.findViewById(R.id.square_image2);
		image3 = (SquareImageView) view.findViewById(R.id.square_image3);
	}
}

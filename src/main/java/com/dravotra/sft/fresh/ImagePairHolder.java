/*
 * Holds the two image views of a paired-image layout, found by id once.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.ImageView;

public class ImagePairHolder {

	public ImageView image1;
	public ImageView image2;

	public ImagePairHolder(View view) {
		image1 = (ImageView) view.findViewById(R.id.pair_image1);
		image2 = (ImageView) view.findViewById(R.id.pair_image2);
	}
}

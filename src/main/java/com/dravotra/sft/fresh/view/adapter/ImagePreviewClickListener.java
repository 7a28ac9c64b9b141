/*
 * Opens ViewPhotoActivity when clicked, putting the image's retain value under the "url" extra and
 * starting it from the CartItemAdapter's context.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.content.Intent;
import android.view.View;

import com.dravotra.sft.fresh.ViewPhotoActivity;
import com.dravotra.sft.fresh.model.Image;

class ImagePreviewClickListener implements View.OnClickListener {
	
	final CartItemAdapter adapter;
	final Image image;
	
	ImagePreviewClickListener(CartItemAdapter adp, Image img){
		adapter = adp;
		image = img;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, ViewPhotoActivity.class);
		intent.putExtra("url", image.getRetain());
		adapter.context.startActivity(intent);
	}
	
}

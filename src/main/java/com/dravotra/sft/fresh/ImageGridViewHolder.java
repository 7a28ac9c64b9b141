/*
 * Caches a post row's text, top marker, image strip container, three square images, level badge,
 * nickname and viewer views, all looked up at construction. The three image slots are typed as
 * SquareImageView, so those layout entries must use that class.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravotra.sft.fresh.view.SquareImageView;

public class ImageGridViewHolder {
	public ImageGridViewHolder(View view) {
		this.titleText = (TextView) view.findViewById(R.id.papa_item_content);
		this.icon = (ImageView) view.findViewById(R.id.papa_item_top);
		this.container = (LinearLayout) view.findViewById(R.id.papa_item_images);
		// leftImage, centerImage and rightImage follow img0, img1 and img2 in that order, and each
		// must inflate as SquareImageView rather than a plain ImageView.
		this.leftImage = (SquareImageView) view.findViewById(R.id.papa_item_img0);
		this.centerImage = (SquareImageView) view.findViewById(R.id.papa_item_img1);
		this.rightImage = (SquareImageView) view.findViewById(R.id.papa_item_img2);
		this.badgeImage = (ImageView) view.findViewById(R.id.papa_item_level);
		this.labelText = (TextView) view.findViewById(R.id.papa_item_nickname);
		this.subtitleText = (TextView) view.findViewById(R.id.papa_item_viewers);
	}

	public ImageView badgeImage;
	public SquareImageView centerImage;
	public LinearLayout container;
	public ImageView icon;
	public TextView labelText;
	public SquareImageView leftImage;
	public SquareImageView rightImage;
	public TextView subtitleText;
	public TextView titleText;
}

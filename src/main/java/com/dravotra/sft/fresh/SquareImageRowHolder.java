/*
 * Holds a photo row's container, name text, square photo and divider, found by id once when the
 * holder is built.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravotra.sft.fresh.view.SquareImageView;

public class SquareImageRowHolder {
	public RelativeLayout container;

	public TextView text;

	public SquareImageView image;

	public View divider;

	public SquareImageRowHolder(View view) {
		container = (RelativeLayout) view.findViewById(R.id.photo_container);
		text = (TextView) view.findViewById(R.id.text_name);
		image = (SquareImageView) view.findViewById(R.id.iv_photo);
		// The divider is kept as a plain View, so the view_l id needs no cast.
		divider = view.findViewById(R.id.view_l);
	}
}

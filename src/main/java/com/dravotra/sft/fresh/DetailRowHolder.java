/*
 * Keeps the container, image, title, text panel and four texts of a detail row, found by id when
 * the holder is built.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class DetailRowHolder {
	public RelativeLayout root, panel;
	public ImageView image;
	public TextView title, text1, text2, text3, text4;

	public DetailRowHolder(View view) {
		root = (RelativeLayout) view.findViewById(R.id.detail_container);
		image = (ImageView) view.findViewById(R.id.detail_image);
		title = (TextView) view.findViewById(R.id.tag);
		panel = (RelativeLayout) view.findViewById(R.id.detail_text_panel);
		// text1 and text4 read the form_text4 and form_text5 ids, and title reads tag, the same
		// ids RatingFormHolder uses.
		text1 = (TextView) view.findViewById(R.id.form_text4);
		text2 = (TextView) view.findViewById(R.id.detail_text2);
		text3 = (TextView) view.findViewById(R.id.detail_text3);
		text4 = (TextView) view.findViewById(R.id.form_text5);
	}
}

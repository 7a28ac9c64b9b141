/*
 * Caches the views of a rating form: the info, photo and rating panels, a photo, a divider, a text
 * input, two rating bars and eleven texts. All are looked up once by id, and callers set or read
 * them through the fields.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class RatingFormHolder {
	public RelativeLayout root, photoPanel, ratingPanel, panel1, panel2, panel3;
	public LinearLayout infoPanel;
	public TextView label1, text1, text2, text3, text4, text5, text6, text7, text8,
			text9, text10;
	public ImageView photo;
	public View divider;
	public EditText input;
	public RatingBar ratingBar1, ratingBar2;

	public RatingFormHolder(View view) {
		root = (RelativeLayout) view.findViewById(R.id.form_container);
		infoPanel = (LinearLayout) view.findViewById(R.id.info_panel);
		photoPanel = (RelativeLayout) view.findViewById(R.id.photo_panel);
		photo = (ImageView) view.findViewById(R.id.photo);
		ratingPanel = (RelativeLayout) view.findViewById(R.id.rating_panel);
		// label1 takes the tag id, and text4 and text5 take the form_text4 and form_text5 ids,
		// which DetailRowHolder also reads.
		label1 = (TextView) view.findViewById(R.id.tag);
		divider = view.findViewById(R.id.form_divider);
		text1 = (TextView) view.findViewById(R.id.form_text1);
		text2 = (TextView) view.findViewById(R.id.form_text2);
		text3 = (TextView) view.findViewById(R.id.form_text3);
		panel1 = (RelativeLayout) view.findViewById(R.id.text1_panel);
		text4 = (TextView) view.findViewById(R.id.form_text4);
		text5 = (TextView) view.findViewById(R.id.form_text5);
		text6 = (TextView) view.findViewById(R.id.form_text6);
		// panel2 uses the bare panel id and panel3 the panel3 id, and the casts need a
		// RelativeLayout at both.
		panel2 = (RelativeLayout) view.findViewById(R.id.panel);
		input = (EditText) view.findViewById(R.id.input);
		text7 = (TextView) view.findViewById(R.id.text7);
		// ratingBar1 and ratingBar2 must be RatingBar views and input must be an EditText, since
		// each cast throws on another class.
		ratingBar1 = (RatingBar) view.findViewById(R.id.ratingBar1);
		text8 = (TextView) view.findViewById(R.id.text8);
		panel3 = (RelativeLayout) view.findViewById(R.id.panel3);
		text9 = (TextView) view.findViewById(R.id.text9);
		ratingBar2 = (RatingBar) view.findViewById(R.id.ratingBar2);
		text10 = (TextView) view.findViewById(R.id.text10);
	}
}

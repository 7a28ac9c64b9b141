/*
 * Caches a request card's four detail rows inside one container. Each row is a RelativeLayout with
 * its own text, and the third row also carries an icon.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ItemInfoHolder {
	
	public LinearLayout container;
	/**
	 * The rows are numbered by position: row1 to row4 map to the begintime, endtime, car and
	 * request_reason ids. Callers can therefore hide a single row through its layout while leaving
	 * the others in place.
	 */
	public RelativeLayout row1;
	public TextView row1Text;
	public RelativeLayout row2;
	public TextView row2Text;
	public RelativeLayout row3;
	public TextView row3Text;
	public ImageView row3Icon;
	public RelativeLayout row4;
	public TextView row4Text;
	
	public ItemInfoHolder(View itemView) {
		container = (LinearLayout) itemView.findViewById(R.id.request_layout);
		row1 = (RelativeLayout) itemView.findViewById(R.id.begintime_layout);
		row1Text = (TextView) itemView.findViewById(R.id.request_begintime_textview);
		row2 = (RelativeLayout) itemView.findViewById(R.id.endtime_layout);
		row2Text = (TextView) itemView.findViewById(R.id.request_endtime_textview);
		row3 = (RelativeLayout) itemView.findViewById(R.id.car_layout);
		row3Text = (TextView) itemView.findViewById(R.id.car_textview);
		row3Icon = (ImageView) itemView.findViewById(R.id.car_information_imageview);
		row4 = (RelativeLayout) itemView.findViewById(R.id.request_reason_layout);
		row4Text = (TextView) itemView.findViewById(R.id.request_reason_textview);
	}
}

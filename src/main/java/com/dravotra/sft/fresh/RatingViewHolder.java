package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class RatingViewHolder {
	/**
	 * The lookups are independent, so reordering them changes nothing, but each id must exist
	 * under view or its field stays null.
	 */
	public RatingViewHolder(View view) {
		this.headerLayout = (RelativeLayout) view.findViewById(2131493572);
		this.titleText = (TextView) view.findViewById(2131493573);
		this.subtitleText = (TextView) view.findViewById(2131493574);
		this.priceText = (TextView) view.findViewById(2131493575);
		this.detailLayout = (RelativeLayout) view.findViewById(2131493576);
		this.labelText = (TextView) view.findViewById(2131493577);
		this.valueText = (TextView) view.findViewById(2131493578);
		this.ratingLayout = (RelativeLayout) view.findViewById(2131493579);
		this.reviewLayout = (RelativeLayout) view.findViewById(2131493475);
		this.reviewTitleText = (TextView) view.findViewById(2131493580);
		this.reviewCountText = (TextView) view.findViewById(2131493581);
		this.scoreLayout = (RelativeLayout) view.findViewById(2131493582);
		this.scoreText = (TextView) view.findViewById(2131493583);
		// scoreBar and commentBar must be RatingBar; any other widget under these ids throws
		// ClassCastException.
		this.scoreBar = (RatingBar) view.findViewById(2131493584);
		this.commentLayout = (RelativeLayout) view.findViewById(2131493480);
		this.commentText = (TextView) view.findViewById(2131493481);
		this.commentBar = (RatingBar) view.findViewById(2131493482);
		// separator stays a plain View, so any widget type is accepted.
		this.separator = view.findViewById(2131493585);
		this.footerText = (TextView) view.findViewById(2131493586);
	}

	public RatingBar commentBar;
	public RelativeLayout commentLayout;
	public TextView commentText;
	public TextView footerText;
	public RelativeLayout headerLayout;
	public TextView labelText;
	public TextView priceText;
	public RelativeLayout ratingLayout;
	public TextView reviewCountText;
	public RelativeLayout reviewLayout;
	public TextView reviewTitleText;
	public RatingBar scoreBar;
	public RelativeLayout scoreLayout;
	public TextView scoreText;
	public View separator;
	public TextView subtitleText;
	public RelativeLayout detailLayout;
	public TextView titleText;
	public TextView valueText;
}

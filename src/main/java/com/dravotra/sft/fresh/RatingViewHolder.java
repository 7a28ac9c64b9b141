/*
 * Caches nineteen views of a purchase review row: buyer and date texts, purchase info, comment
 * texts, a rating area with review, quality and express sections, a separator and an ask button.
 * The constructor looks each one up once against the given view. Both RatingBar ids must inflate
 * as RatingBar, or construction throws.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class RatingViewHolder {
	public RatingViewHolder(View view) {
		this.headerLayout = (RelativeLayout) view.findViewById(R.id.product_purchase_item_layout);
		this.titleText = (TextView) view.findViewById(R.id.nick);
		this.subtitleText = (TextView) view.findViewById(R.id.datetime);
		this.priceText = (TextView) view.findViewById(R.id.product_purchase_info);
		this.detailLayout = (RelativeLayout) view.findViewById(R.id.product_purchase_comment_layout);
		// labelText reads comment_content and valueText reads comment_question.
		this.labelText = (TextView) view.findViewById(R.id.product_purchase_comment_content);
		this.valueText = (TextView) view.findViewById(R.id.product_purchase_comment_question);
		this.ratingLayout = (RelativeLayout) view.findViewById(R.id.product_rating_area);
		this.reviewLayout = (RelativeLayout) view.findViewById(R.id.comment_area);
		// reviewTitleText and reviewCountText read comment_label and comment_content, so both sit
		// in the comment_area group.
		this.reviewTitleText = (TextView) view.findViewById(R.id.comment_label);
		this.reviewCountText = (TextView) view.findViewById(R.id.comment_content);
		this.scoreLayout = (RelativeLayout) view.findViewById(R.id.quality_area);
		this.scoreText = (TextView) view.findViewById(R.id.quality_lable);
		// scoreBar (quality_rating_bar) is paired with scoreText (quality_lable), and commentBar
		// (express_rating_bar) is paired with commentText (express_service_lable).
		this.scoreBar = (RatingBar) view.findViewById(R.id.quality_rating_bar);
		this.commentLayout = (RelativeLayout) view.findViewById(R.id.express_area);
		this.commentText = (TextView) view.findViewById(R.id.express_service_lable);
		this.commentBar = (RatingBar) view.findViewById(R.id.express_rating_bar);
		// separator is a plain View, so item_line needs no particular class.
		this.separator = view.findViewById(R.id.item_line);
		this.footerText = (TextView) view.findViewById(R.id.btnAsk);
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

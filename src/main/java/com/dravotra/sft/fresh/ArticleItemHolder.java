package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Per-row holder for an article entry, built from an item view that is already inflated.
 */
public class ArticleItemHolder {

	public RelativeLayout rootLayout;
	public ImageView logoImage;
	public LinearLayout rowOne;
	public TextView rowOneText;
	public TextView rowTwoText;
	public TextView rowThreeText;
	public LinearLayout rowTwo;
	public TextView nameLabel;
	public TextView passwordLabel;
	public LinearLayout rowThree;
	public LinearLayout rowFour;
	public ImageView rowFourIcon;
	public TextView rowFourText;
	public LinearLayout rowFive;
	public ImageView rowFiveIcon;
	public TextView rowFiveText;
	public LinearLayout rowSix;
	public ImageView rowSixIcon;
	public TextView rowSixText;

	/**
	 * Lookup order does not matter, because each call searches itemView on its own.
	 */
	public ArticleItemHolder(View itemView) {
		rootLayout = (RelativeLayout) itemView.findViewById(R.id.article_root_layout);
		// view_logo_image, view_name_label and view_password_label are also used by
		// LoginPageHolder and BindPhonePageHolder. The row layout must keep the same widget types
		// under them.
		logoImage = (ImageView) itemView.findViewById(R.id.view_logo_image);
		rowOne = (LinearLayout) itemView.findViewById(R.id.row_first);
		rowOneText = (TextView) itemView.findViewById(R.id.row_first_text);
		rowTwoText = (TextView) itemView.findViewById(R.id.row_second_text);
		rowThreeText = (TextView) itemView.findViewById(R.id.row_third_text);
		rowTwo = (LinearLayout) itemView.findViewById(R.id.row_second);
		nameLabel = (TextView) itemView.findViewById(R.id.view_name_label);
		passwordLabel = (TextView) itemView.findViewById(R.id.view_password_label);
		rowThree = (LinearLayout) itemView.findViewById(R.id.row_third);
		rowFour = (LinearLayout) itemView.findViewById(R.id.row_fourth);
		rowFourIcon = (ImageView) itemView.findViewById(R.id.row_fourth_icon);
		rowFourText = (TextView) itemView.findViewById(R.id.row_fourth_text);
		rowFive = (LinearLayout) itemView.findViewById(R.id.row_fifth);
		rowFiveIcon = (ImageView) itemView.findViewById(R.id.row_fifth_icon);
		rowFiveText = (TextView) itemView.findViewById(R.id.row_fifth_text);
		rowSix = (LinearLayout) itemView.findViewById(R.id.row_sixth);
		rowSixIcon = (ImageView) itemView.findViewById(R.id.row_sixth_icon);
		rowSixText = (TextView) itemView.findViewById(R.id.row_sixth_text);
	}
}

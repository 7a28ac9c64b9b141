/*
 * Finds the account header's widgets inside a given item view once and keeps them in public
 * fields, so the tab's code can fill in the avatar, nickname, coins and level and attach click
 * listeners without searching again. The constructor is the only code: it casts each found view to
 * the type the layout must have there, and a view the layout lacks leaves its field null, because
 * findViewById returns null for an id it cannot find.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The account tab's header (activity_tab_account_header): avatar, nickname, coins, level, the
 * phone check, and the orders, coupons and address buttons.
 */
public class AccountHeaderHolder {

	public RelativeLayout rootLayout;
	public ImageView avatarImage;
	public LinearLayout rowOne;
	public TextView nicknameText;
	public TextView coinText;
	public TextView levelText;
	public LinearLayout rowTwo;
	public TextView verifiedText;
	public TextView verifyButton;
	public LinearLayout rowThree;
	public LinearLayout ordersButton;
	public ImageView rowFourIcon;
	public TextView rowFourText;
	public LinearLayout couponButton;
	public ImageView rowFiveIcon;
	public TextView rowFiveText;
	public LinearLayout addressButton;
	public ImageView rowSixIcon;
	public TextView rowSixText;

	/**
	 * Lookup order does not matter, because each call searches itemView on its own.
	 */
	public AccountHeaderHolder(View itemView) {
		// Each cast throws ClassCastException when the layout puts a different widget type under
		// that id, so any change to the layout must be matched here.
		rootLayout = (RelativeLayout) itemView.findViewById(R.id.article_root_layout);
		// view_logo_image, view_name_label and view_password_label are also used by
		// LoginPageHolder and BindPhonePageHolder. The row layout must keep the same widget types
		// under them.
		avatarImage = (ImageView) itemView.findViewById(R.id.view_logo_image);
		// The ids are numbered by position and do not line up with the field names: nickname,
		// coins and level are the texts row_first_text to row_third_text, while rowTwo and
		// rowThree are the row_second and row_third layouts.
		rowOne = (LinearLayout) itemView.findViewById(R.id.row_first);
		nicknameText = (TextView) itemView.findViewById(R.id.row_first_text);
		coinText = (TextView) itemView.findViewById(R.id.row_second_text);
		levelText = (TextView) itemView.findViewById(R.id.row_third_text);
		rowTwo = (LinearLayout) itemView.findViewById(R.id.row_second);
		verifiedText = (TextView) itemView.findViewById(R.id.view_name_label);
		verifyButton = (TextView) itemView.findViewById(R.id.view_password_label);
		rowThree = (LinearLayout) itemView.findViewById(R.id.row_third);
		// The fourth to sixth rows are the orders, coupon and address buttons, each a LinearLayout
		// with its own icon and label.
		ordersButton = (LinearLayout) itemView.findViewById(R.id.row_fourth);
		rowFourIcon = (ImageView) itemView.findViewById(R.id.row_fourth_icon);
		rowFourText = (TextView) itemView.findViewById(R.id.row_fourth_text);
		couponButton = (LinearLayout) itemView.findViewById(R.id.row_fifth);
		rowFiveIcon = (ImageView) itemView.findViewById(R.id.row_fifth_icon);
		rowFiveText = (TextView) itemView.findViewById(R.id.row_fifth_text);
		addressButton = (LinearLayout) itemView.findViewById(R.id.row_sixth);
		rowSixIcon = (ImageView) itemView.findViewById(R.id.row_sixth_icon);
		rowSixText = (TextView) itemView.findViewById(R.id.row_sixth_text);
	}
}

package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Shares most ids with MarqueeSectionViewHolder, but the title is cast only to TextView, and that
 * holder's contentLayout id is called bottomLayout here.
 */
public class PromotionViewHolder {
	public PromotionViewHolder(View view) {
		this.rootLayout = (RelativeLayout) view.findViewById(2131493152);
		this.iconImage = (ImageView) view.findViewById(2131493386);
		this.titleText = (TextView) view.findViewById(2131493387);
		this.sectionLayout = (RelativeLayout) view.findViewById(2131493135);
		this.firstText = (TextView) view.findViewById(2131493389);
		this.secondText = (TextView) view.findViewById(2131493390);
		this.thirdText = (TextView) view.findViewById(2131493391);
		this.bottomLayout = (RelativeLayout) view.findViewById(2131492931);
		this.statusText = (TextView) view.findViewById(2131493399);
		this.leftIcon = (ImageView) view.findViewById(2131493392);
		this.rightIcon = (ImageView) view.findViewById(2131493393);
		// layoutOne to layoutFour use the ids MarqueeSectionViewHolder calls layoutTwo to
		// layoutFive, so the numbering is offset by one.
		this.layoutOne = (RelativeLayout) view.findViewById(2131493396);
		this.layoutTwo = (RelativeLayout) view.findViewById(2131493397);
		this.layoutThree = (RelativeLayout) view.findViewById(2131493398);
		this.layoutFour = (RelativeLayout) view.findViewById(2131493395);
		this.labelText = (TextView) view.findViewById(2131493388);
	}

	public RelativeLayout bottomLayout;
	public ImageView iconImage;
	public ImageView leftIcon;
	public TextView firstText;
	public TextView labelText;
	public RelativeLayout layoutFour;
	public RelativeLayout layoutOne;
	public RelativeLayout layoutThree;
	public RelativeLayout layoutTwo;
	public RelativeLayout rootLayout;
	public ImageView rightIcon;
	public TextView secondText;
	public RelativeLayout sectionLayout;
	public TextView statusText;
	public TextView titleText;
	public TextView thirdText;
}

/*
 * Holds sixteen views of a product tile with price, sales, status and label texts plus four edge
 * layouts, all found once at construction. Each lookup is cast to its field's type, so the layout
 * must use matching classes. Unlike MarqueeSectionViewHolder, the title here is a plain TextView.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class PromotionViewHolder {
	public PromotionViewHolder(View view) {
		this.rootLayout = (RelativeLayout) view.findViewById(R.id.contentLayout);
		this.iconImage = (ImageView) view.findViewById(R.id.productImg);
		this.titleText = (TextView) view.findViewById(R.id.productTitle);
		// sectionLayout reads priceLayout, and statusText further down reads textHDFK.
		this.sectionLayout = (RelativeLayout) view.findViewById(R.id.priceLayout);
		this.firstText = (TextView) view.findViewById(R.id.textLeftPrice);
		this.secondText = (TextView) view.findViewById(R.id.textRightPrice);
		this.thirdText = (TextView) view.findViewById(R.id.text_salesNumber);
		// bottomLayout reads the id bottomLayout, which MarqueeSectionViewHolder stores as
		// contentLayout instead.
		this.bottomLayout = (RelativeLayout) view.findViewById(R.id.bottomLayout);
		this.statusText = (TextView) view.findViewById(R.id.textHDFK);
		this.leftIcon = (ImageView) view.findViewById(R.id.imgProductSaleOut);
		this.rightIcon = (ImageView) view.findViewById(R.id.imgIconNew);
		// layoutOne to layoutFour map to lineLeft, lineRight, lineTop and lineBottom, so each id
		// sits one field earlier than in MarqueeSectionViewHolder, which starts with clickLayout.
		this.layoutOne = (RelativeLayout) view.findViewById(R.id.lineLeft);
		this.layoutTwo = (RelativeLayout) view.findViewById(R.id.lineRight);
		this.layoutThree = (RelativeLayout) view.findViewById(R.id.lineTop);
		this.layoutFour = (RelativeLayout) view.findViewById(R.id.lineBottom);
		this.labelText = (TextView) view.findViewById(R.id.textLabels);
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

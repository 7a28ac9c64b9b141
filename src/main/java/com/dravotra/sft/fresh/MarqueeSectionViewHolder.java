/*
 * Caches fifteen views of a product tile, found once in the constructor and exposed as public
 * fields. The title must inflate as MarqueeTextView, and each layout field must resolve to a
 * RelativeLayout. Otherwise the cast throws while the holder is being built.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravotra.sft.fresh.view.MarqueeTextView;

public class MarqueeSectionViewHolder {
	public MarqueeSectionViewHolder(View view) {
		this.rootLayout = (RelativeLayout) view.findViewById(R.id.contentLayout);
		this.iconImage = (ImageView) view.findViewById(R.id.productImg);
		this.titleMarquee = (MarqueeTextView) view.findViewById(R.id.productTitle);
		this.labelText = (TextView) view.findViewById(R.id.textLabels);
		// contentLayout reads the id bottomLayout, while rootLayout (above) reads the id
		// contentLayout.
		this.contentLayout = (RelativeLayout) view.findViewById(R.id.bottomLayout);
		// firstText, secondText and thirdText map to textLeftPrice, textRightPrice and
		// text_salesNumber.
		this.firstText = (TextView) view.findViewById(R.id.textLeftPrice);
		this.secondText = (TextView) view.findViewById(R.id.textRightPrice);
		this.thirdText = (TextView) view.findViewById(R.id.text_salesNumber);
		this.leftIcon = (ImageView) view.findViewById(R.id.imgProductSaleOut);
		this.rightIcon = (ImageView) view.findViewById(R.id.imgIconNew);
		// layoutOne to layoutFive map, in order, to clickLayout, lineLeft, lineRight, lineTop and
		// lineBottom.
		this.layoutOne = (RelativeLayout) view.findViewById(R.id.clickLayout);
		this.layoutTwo = (RelativeLayout) view.findViewById(R.id.lineLeft);
		this.layoutThree = (RelativeLayout) view.findViewById(R.id.lineRight);
		this.layoutFour = (RelativeLayout) view.findViewById(R.id.lineTop);
		this.layoutFive = (RelativeLayout) view.findViewById(R.id.lineBottom);
	}

	public RelativeLayout contentLayout;
	public ImageView iconImage;
	public TextView firstText;
	public ImageView leftIcon;
	public TextView labelText;
	public RelativeLayout layoutFive;
	public RelativeLayout layoutFour;
	public RelativeLayout layoutOne;
	public RelativeLayout layoutThree;
	public RelativeLayout layoutTwo;
	public RelativeLayout rootLayout;
	public ImageView rightIcon;
	public TextView secondText;
	public TextView thirdText;
	public MarqueeTextView titleMarquee;
}

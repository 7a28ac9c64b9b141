package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravotra.sft.fresh.view.MarqueeTextView;

/**
 * Uses the same ids as PromotionViewHolder but casts the title to MarqueeTextView, so a layout
 * shared with it needs a MarqueeTextView there.
 */
public class MarqueeSectionViewHolder {
	public MarqueeSectionViewHolder(View view) {
		this.rootLayout = (RelativeLayout) view.findViewById(2131493152);
		this.iconImage = (ImageView) view.findViewById(2131493386);
		this.titleMarquee = (MarqueeTextView) view.findViewById(2131493387);
		this.labelText = (TextView) view.findViewById(2131493388);
		this.contentLayout = (RelativeLayout) view.findViewById(2131492931);
		this.firstText = (TextView) view.findViewById(2131493389);
		this.secondText = (TextView) view.findViewById(2131493390);
		this.thirdText = (TextView) view.findViewById(2131493391);
		this.leftIcon = (ImageView) view.findViewById(2131493392);
		this.rightIcon = (ImageView) view.findViewById(2131493393);
		// layoutOne has an id PromotionViewHolder does not use; layoutTwo to layoutFive match that
		// holder's layoutOne to layoutFour.
		this.layoutOne = (RelativeLayout) view.findViewById(2131493394);
		this.layoutTwo = (RelativeLayout) view.findViewById(2131493396);
		this.layoutThree = (RelativeLayout) view.findViewById(2131493397);
		this.layoutFour = (RelativeLayout) view.findViewById(2131493398);
		this.layoutFive = (RelativeLayout) view.findViewById(2131493395);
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

package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravotra.sft.fresh.view.MarqueeTextView;

public class ArticleViewHolder {
	/**
	 * A null view throws NullPointerException at the first lookup; an absent id leaves only that
	 * field null.
	 */
	public ArticleViewHolder(View view) {
		this.rootLayout = (RelativeLayout) view.findViewById(2131492924);
		this.infoLayout = (LinearLayout) view.findViewById(2131493369);
		this.avatarImage = (ImageView) view.findViewById(2131493370);
		this.headerLayout = (RelativeLayout) view.findViewById(2131493151);
		this.nameText = (TextView) view.findViewById(2131493371);
		// titleMarquee needs a MarqueeTextView under this id; a plain TextView throws
		// ClassCastException.
		this.titleMarquee = (MarqueeTextView) view.findViewById(2131493372);
		this.arrowIcon = (ImageView) view.findViewById(2131493373);
		this.subtitleText = (TextView) view.findViewById(2131493374);
		this.footerLayout = (RelativeLayout) view.findViewById(2131493375);
		this.iconImage = (ImageView) view.findViewById(2131493376);
		this.leftText = (TextView) view.findViewById(2131493377);
		this.rightText = (TextView) view.findViewById(2131493378);
		this.bottomLayout = (RelativeLayout) view.findViewById(2131493379);
		this.bottomIcon = (ImageView) view.findViewById(2131493380);
		this.bottomText = (TextView) view.findViewById(2131493381);
		this.bottomSubtext = (TextView) view.findViewById(2131493382);
		this.closeIcon = (ImageView) view.findViewById(2131493383);
	}

	public RelativeLayout bottomLayout;
	public ImageView iconImage;
	public TextView bottomSubtext;
	public ImageView closeIcon;
	public TextView bottomText;
	public ImageView bottomIcon;
	public ImageView arrowIcon;
	public ImageView avatarImage;
	public RelativeLayout headerLayout;
	public TextView leftText;
	public LinearLayout infoLayout;
	public RelativeLayout footerLayout;
	public TextView nameText;
	public TextView rightText;
	public RelativeLayout rootLayout;
	public TextView subtitleText;
	public MarqueeTextView titleMarquee;
}

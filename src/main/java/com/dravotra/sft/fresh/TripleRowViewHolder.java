package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds three parallel icon, title and subtitle groups whose ids run consecutively, three per
 * group.
 */
public class TripleRowViewHolder {
	/**
	 * view must not be null; an id absent from it leaves only that field null.
	 */
	public TripleRowViewHolder(View view) {
		this.firstIcon = (ImageView) view.findViewById(2131493510);
		this.firstTitle = (TextView) view.findViewById(2131493511);
		this.firstSubtitle = (TextView) view.findViewById(2131493512);
		this.secondIcon = (ImageView) view.findViewById(2131493513);
		this.secondTitle = (TextView) view.findViewById(2131493514);
		this.secondSubtitle = (TextView) view.findViewById(2131493515);
		this.thirdIcon = (ImageView) view.findViewById(2131493516);
		this.thirdTitle = (TextView) view.findViewById(2131493517);
		this.thirdSubtitle = (TextView) view.findViewById(2131493518);
	}

	public TextView firstSubtitle;
	public ImageView firstIcon;
	public TextView firstTitle;
	public TextView secondSubtitle;
	public ImageView secondIcon;
	public TextView secondTitle;
	public TextView thirdSubtitle;
	public ImageView thirdIcon;
	public TextView thirdTitle;
}

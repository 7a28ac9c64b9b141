/*
 * Caches three label-and-value pairs of a bank row along with three image views, all found once
 * against the given view. Each lookup is cast, so every id must inflate as its field's class.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class TripleRowViewHolder {
	public TripleRowViewHolder(View view) {
		this.firstIcon = (ImageView) view.findViewById(R.id.img_bank_icon);
		this.firstTitle = (TextView) view.findViewById(R.id.tv_bank_label_holder);
		this.firstSubtitle = (TextView) view.findViewById(R.id.tv_bank_holder);
		// secondIcon and thirdIcon come from seperator1 and seperator2, so those two ids must be
		// ImageViews.
		this.secondIcon = (ImageView) view.findViewById(R.id.seperator1);
		this.secondTitle = (TextView) view.findViewById(R.id.tv_bank_label_name);
		this.secondSubtitle = (TextView) view.findViewById(R.id.tv_bank_name);
		this.thirdIcon = (ImageView) view.findViewById(R.id.seperator2);
		this.thirdTitle = (TextView) view.findViewById(R.id.tv_bank_label_account);
		this.thirdSubtitle = (TextView) view.findViewById(R.id.tv_bank_account);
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

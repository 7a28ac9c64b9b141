package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravotra.sft.fresh.view.MarqueeTextView;

public class MarqueeItemViewHolder {
	/**
	 * Three fields are MarqueeTextView, so a plain TextView under those ids fails the cast here.
	 */
	public MarqueeItemViewHolder(View view) {
		this.primaryMarquee = (MarqueeTextView) view.findViewById(2131493519);
		this.secondaryMarquee = (MarqueeTextView) view.findViewById(2131493520);
		// rootLayout must be a RelativeLayout in the inflated layout, or construction throws.
		this.rootLayout = (RelativeLayout) view.findViewById(2131492930);
		this.countText = (TextView) view.findViewById(2131493521);
		this.footerMarquee = (MarqueeTextView) view.findViewById(2131493522);
	}

	public TextView countText;
	public MarqueeTextView footerMarquee;
	public RelativeLayout rootLayout;
	public MarqueeTextView primaryMarquee;
	public MarqueeTextView secondaryMarquee;
}

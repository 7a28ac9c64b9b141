/*
 * Holds five views of a payment row, found once against the given view. Three of them must be
 * MarqueeTextView instances.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravotra.sft.fresh.view.MarqueeTextView;

public class MarqueeItemViewHolder {
	public MarqueeItemViewHolder(View view) {
		this.primaryMarquee = (MarqueeTextView) view.findViewById(R.id.textPayType);
		this.secondaryMarquee = (MarqueeTextView) view.findViewById(R.id.textNotifyTime);
		// rootLayout is the RelativeLayout found under bottomLine, and countText reads
		// textTotalPay.
		this.rootLayout = (RelativeLayout) view.findViewById(R.id.bottomLine);
		this.countText = (TextView) view.findViewById(R.id.textTotalPay);
		this.footerMarquee = (MarqueeTextView) view.findViewById(R.id.textPayStatus);
	}

	public TextView countText;
	public MarqueeTextView footerMarquee;
	public RelativeLayout rootLayout;
	public MarqueeTextView primaryMarquee;
	public MarqueeTextView secondaryMarquee;
}

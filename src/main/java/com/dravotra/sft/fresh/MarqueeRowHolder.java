/*
 * Holds a marquee row's root, text and icon panels, icon, badge, bottom panel and two
 * MarqueeTextView lines, looked up once by id.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dravotra.sft.fresh.view.MarqueeTextView;

public class MarqueeRowHolder {
	public RelativeLayout root, iconPanel, bottomPanel;
	public LinearLayout textPanel;
	public ImageView icon, badge;
	public MarqueeTextView titleMarquee, subtitleMarquee;
	
	public MarqueeRowHolder(View view){
		root = (RelativeLayout) view.findViewById(R.id.marquee_container);
		textPanel = (LinearLayout) view.findViewById(R.id.text_panel);
		iconPanel = (RelativeLayout) view.findViewById(R.id.icon_panel);
		icon = (ImageView) view.findViewById(R.id.icon);
		badge = (ImageView) view.findViewById(R.id.badge);
		// title and subtitle are both cast to MarqueeTextView, so the layout must declare that
		// class at both ids, or construction throws.
		titleMarquee = (MarqueeTextView) view.findViewById(R.id.title);
		subtitleMarquee = (MarqueeTextView) view.findViewById(R.id.subtitle);
		bottomPanel = (RelativeLayout) view.findViewById(R.id.bottom_panel);
	}
}

/*
 * Sets the secondary tab-pager layout as content and caches the title bar, a PagerSlidingTabStrip
 * above a ViewPager, and a footer row with a divider and two text views. It mirrors TabPagerHolder
 * field for field but is bound to the secondary_* ids of its own layout, so the two holders cannot
 * share a layout.
 */
package com.dravotra.sft.fresh;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravotra.sft.fresh.view.MarqueeTextView;
import com.dravotra.sft.fresh.view.PagerSlidingTabStrip;

public class SecondaryTabPagerHolder {
	public RelativeLayout titleBar;
	public ImageButton backButton;
	public MarqueeTextView titleText;
	public ImageView titleIcon;
	public ImageButton rightButton;
	public ImageView rightIcon;
	public TextView rightText;
	/**
	 * The holder only finds the strip and pager and does not connect them to each other or to an
	 * adapter.
	 */
	public PagerSlidingTabStrip tabStrip;
	public ViewPager viewPager;
	public LinearLayout footerLayout;
	public View footerDivider;
	public TextView leftText;
	/**
	 * Bound to secondary_right_text; it is separate from rightText, which is the title bar's
	 * right-button label.
	 */
	public TextView rightText2;
	
	public SecondaryTabPagerHolder(Activity activity){
		activity.setContentView(R.layout.activity_secondary_tab_pager);
		this.titleBar = (RelativeLayout) activity.findViewById(R.id.title_bar);
		this.backButton = (ImageButton) activity.findViewById(R.id.back);
		this.titleText = (MarqueeTextView) activity.findViewById(R.id.title_bar_text);
		this.titleIcon = (ImageView) activity.findViewById(R.id.title_bar_icon);
		this.rightButton = (ImageButton) activity.findViewById(R.id.title_bar_right_button);
		this.rightIcon = (ImageView) activity.findViewById(R.id.title_bar_right_button_icon);
		this.rightText = (TextView) activity.findViewById(R.id.title_bar_right_button_text);
		this.tabStrip = (PagerSlidingTabStrip) activity.findViewById(R.id.secondary_tabs);
		this.viewPager = (ViewPager) activity.findViewById(R.id.secondary_pager);
		this.footerLayout = (LinearLayout) activity.findViewById(R.id.secondary_tab_pager_footer_layout);
		this.footerDivider = activity.findViewById(R.id.secondary_tab_pager_footer_divider);
		this.leftText = (TextView) activity.findViewById(R.id.secondary_left_text);
		this.rightText2 = (TextView) activity.findViewById(R.id.secondary_right_text);
	}

}

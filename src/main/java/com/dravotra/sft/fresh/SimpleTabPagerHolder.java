/*
 * Sets the simple tab-pager layout as content and caches the shared title bar, a
 * PagerSlidingTabStrip and a ViewPager found by tab_pager_strip and tab_pager. Unlike
 * TabPagerHolder it has no footer row, and its ids differ, so swapping one holder for the other
 * also changes the layout.
 */
package com.dravotra.sft.fresh;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravotra.sft.fresh.view.MarqueeTextView;
import com.dravotra.sft.fresh.view.PagerSlidingTabStrip;

public class SimpleTabPagerHolder {
	public RelativeLayout titleBar;
	public ImageButton backButton;
	public MarqueeTextView titleText;
	public ImageView titleIcon;
	public ImageButton rightButton;
	public ImageView rightIcon;
	public TextView rightText;
	/**
	 * Only found here; wiring the strip to viewPager and setting an adapter happens outside this
	 * class.
	 */
	public PagerSlidingTabStrip tabStrip;
	public ViewPager viewPager;
	
	public SimpleTabPagerHolder(Activity activity){
		activity.setContentView(R.layout.activity_simple_tab_pager);
		this.titleBar = (RelativeLayout) activity.findViewById(R.id.title_bar);
		this.backButton = (ImageButton) activity.findViewById(R.id.back);
		this.titleText = (MarqueeTextView) activity.findViewById(R.id.title_bar_text);
		this.titleIcon = (ImageView) activity.findViewById(R.id.title_bar_icon);
		this.rightButton = (ImageButton) activity.findViewById(R.id.title_bar_right_button);
		this.rightIcon = (ImageView) activity.findViewById(R.id.title_bar_right_button_icon);
		this.rightText = (TextView) activity.findViewById(R.id.title_bar_right_button_text);
		this.tabStrip = (PagerSlidingTabStrip) activity.findViewById(R.id.tab_pager_strip);
		this.viewPager = (ViewPager) activity.findViewById(R.id.tab_pager);
	}
}

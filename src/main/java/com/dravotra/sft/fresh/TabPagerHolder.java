/*
 * Sets the tab-pager layout as content and caches the shared title bar, a PagerSlidingTabStrip and
 * a ViewPager. It also caches a footer row made of a LinearLayout, a divider, and left and right
 * text views. The strip and pager are only located, not connected; pairing them with an adapter is
 * for the calling code.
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

public class TabPagerHolder {
	public RelativeLayout titleBar;
	public ImageButton backButton;
	public MarqueeTextView titleText;
	public ImageView titleIcon;
	public ImageButton rightButton;
	public ImageView rightIcon;
	public TextView rightText;
	public PagerSlidingTabStrip tabStrip;
	public ViewPager viewPager;
	public LinearLayout footerLayout;
	/**
	 * A plain View reference, so no cast is involved for the divider.
	 */
	public View footerDivider;
	public TextView leftText;
	/**
	 * Holds the footer's right text, bound to right_text; rightText is the title bar's button
	 * label, a different view.
	 */
	public TextView rightText2;
	
	public TabPagerHolder(Activity activity){
		// Runs before every lookup, which searches the tree it installs.
		activity.setContentView(R.layout.activity_tab_pager);
		this.titleBar = (RelativeLayout) activity.findViewById(R.id.title_bar);
		this.backButton = (ImageButton) activity.findViewById(R.id.back);
		this.titleText = (MarqueeTextView) activity.findViewById(R.id.title_bar_text);
		this.titleIcon = (ImageView) activity.findViewById(R.id.title_bar_icon);
		this.rightButton = (ImageButton) activity.findViewById(R.id.title_bar_right_button);
		this.rightIcon = (ImageView) activity.findViewById(R.id.title_bar_right_button_icon);
		this.rightText = (TextView) activity.findViewById(R.id.title_bar_right_button_text);
		this.tabStrip = (PagerSlidingTabStrip) activity.findViewById(R.id.tabs);
		this.viewPager = (ViewPager) activity.findViewById(R.id.tab_pager_view_pager);
		this.footerLayout = (LinearLayout) activity.findViewById(R.id.tab_pager_footer_layout);
		this.footerDivider = activity.findViewById(R.id.tab_pager_footer_divider);
		this.leftText = (TextView) activity.findViewById(R.id.left_text);
		this.rightText2 = (TextView) activity.findViewById(R.id.right_text);
	}
}

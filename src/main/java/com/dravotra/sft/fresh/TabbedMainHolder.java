/*
 * Sets the tabbed main layout as content and caches the shared title bar, five tab cells each with
 * an icon, a PagerSlidingTabStrip and a ViewPager. Tab one has an extra layout, tabOneContent,
 * besides its cell; tabs two to five keep only the cell and icon. Switching pages or highlighting
 * a tab when a cell is tapped is left to the code that owns this holder.
 */
package com.dravotra.sft.fresh;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravotra.sft.fresh.view.MarqueeTextView;
import com.dravotra.sft.fresh.view.PagerSlidingTabStrip;

public class TabbedMainHolder {
	public RelativeLayout titleBar;
	public ImageButton backButton;
	public MarqueeTextView titleText;
	public ImageView titleIcon;
	public ImageButton rightButton;
	public ImageView rightIcon;
	public TextView rightText;
	public LinearLayout tabOneLayout;
	/**
	 * Bound to tab_one_layout, whereas tabOneLayout is bound to tab_one; go by these ids, not the
	 * field names, when editing the layout.
	 */
	public LinearLayout tabOneContent;
	public ImageView tabOneIcon;
	public LinearLayout tabTwoLayout;
	public ImageView tabTwoIcon;
	public LinearLayout tabThreeLayout;
	public ImageView tabThreeIcon;
	public LinearLayout tabFourLayout;
	public ImageView tabFourIcon;
	public LinearLayout tabFiveLayout;
	public ImageView tabFiveIcon;
	/**
	 * Found by tabs_strip_top; the holder does not attach it to viewPager.
	 */
	public PagerSlidingTabStrip tabStrip;
	public ViewPager viewPager;
	
	public TabbedMainHolder(Activity activity){
		// Must precede the twenty lookups below; a missing id leaves its field null, and a type
		// mismatch throws ClassCastException here.
		activity.setContentView(R.layout.activity_tabbed_main);
		this.titleBar = (RelativeLayout) activity.findViewById(R.id.title_bar);
		this.backButton = (ImageButton) activity.findViewById(R.id.back);
		this.titleText = (MarqueeTextView) activity.findViewById(R.id.title_bar_text);
		this.titleIcon = (ImageView) activity.findViewById(R.id.title_bar_icon);
		this.rightButton = (ImageButton) activity.findViewById(R.id.title_bar_right_button);
		this.rightIcon = (ImageView) activity.findViewById(R.id.title_bar_right_button_icon);
		this.rightText = (TextView) activity.findViewById(R.id.title_bar_right_button_text);
		this.tabOneLayout = (LinearLayout) activity.findViewById(R.id.tab_one);
		this.tabOneContent = (LinearLayout) activity.findViewById(R.id.tab_one_layout);
		this.tabOneIcon = (ImageView) activity.findViewById(R.id.tab_one_icon);
		this.tabTwoLayout = (LinearLayout) activity.findViewById(R.id.tab_two);
		this.tabTwoIcon = (ImageView) activity.findViewById(R.id.tab_two_icon);
		this.tabThreeLayout = (LinearLayout) activity.findViewById(R.id.tab_three);
		this.tabThreeIcon = (ImageView) activity.findViewById(R.id.tab_three_icon);
		this.tabFourLayout = (LinearLayout) activity.findViewById(R.id.tab_four);
		this.tabFourIcon = (ImageView) activity.findViewById(R.id.tab_four_icon);
		this.tabFiveLayout = (LinearLayout) activity.findViewById(R.id.tab_five);
		this.tabFiveIcon = (ImageView) activity.findViewById(R.id.tab_five_icon);
		this.tabStrip = (PagerSlidingTabStrip) activity.findViewById(R.id.tabs_strip_top);
		this.viewPager = (ViewPager) activity.findViewById(R.id.pager);
	}
}

/*
 * Inflates tab_pager_layout as the activity's content and binds a tab strip and ViewPager plus
 * three tab containers and a bottom text area into public fields. Linking the strip to the pager
 * and giving the pager an adapter are left to the caller.
 */
package com.dravotra.sft.fresh;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravotra.sft.fresh.view.PagerSlidingTabStrip;

public class TabPagerLayout {

	public PagerSlidingTabStrip tabStrip;
	public ViewPager viewPager;
	public View divider;
	public LinearLayout tabOneLayout;
	public LinearLayout tabTwoLayout;
	public TextView tabOneText;
	public LinearLayout tabThreeLayout;
	public TextView tabThreeText;
	public RelativeLayout bottomLayout;
	public TextView bottomText;

	public TabPagerLayout(Activity activity) {
		activity.setContentView(R.layout.tab_pager_layout);

		tabStrip = (PagerSlidingTabStrip) activity.findViewById(R.id.tabs);
		viewPager = (ViewPager) activity.findViewById(R.id.pager);
		// divider is bound to input_divider, and tabTwoLayout gets no text view while tabs one and
		// three each have one.
		divider = (View) activity.findViewById(R.id.input_divider);
		tabOneLayout = (LinearLayout) activity.findViewById(R.id.tab_one_layout);
		tabTwoLayout = (LinearLayout) activity.findViewById(R.id.tab_two_layout);
		tabOneText = (TextView) activity.findViewById(R.id.tab_one_text);
		tabThreeLayout = (LinearLayout) activity.findViewById(R.id.tab_three_layout);
		tabThreeText = (TextView) activity.findViewById(R.id.tab_three_text);
		bottomLayout = (RelativeLayout) activity.findViewById(R.id.tab_bottom_layout);
		bottomText = (TextView) activity.findViewById(R.id.tab_bottom_text);
	}
}

/*
 * Sets the second view-pager layout on an activity and keeps the title bar controls, a sliding tab
 * strip, a pager and a floating icon in public fields. It matches PagerTabHolder apart from the
 * layout it sets, the strip and pager ids, and the extra icon.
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

public class TabPagerHolder2 {
    public RelativeLayout topBar;

    public ImageButton backButton;

    public MarqueeTextView titleMarquee;

    public ImageView titleIcon;
    public ImageButton menuButton;
    public ImageView menuIcon;
    public TextView menuText;

    public PagerSlidingTabStrip tabStrip;
    public ViewPager viewPager;
    public ImageView floatIcon;

    /**
     * Calls setContentView before looking anything up, because findViewById searches only the
     * current content. Ids missing from fragment_viewpager2 give null fields.
     */
    public TabPagerHolder2(Activity activity) {

        activity.setContentView(R.layout.fragment_viewpager2);

        topBar = (RelativeLayout) activity.findViewById(R.id.top_bar);
        backButton = (ImageButton) activity.findViewById(R.id.back_button);
        titleMarquee = (MarqueeTextView) activity.findViewById(R.id.title_marquee);

        titleIcon = (ImageView) activity.findViewById(R.id.title_icon);
        menuButton = (ImageButton) activity.findViewById(R.id.menu_button);
        menuIcon = (ImageView) activity.findViewById(R.id.menu_icon);
        menuText = (TextView) activity.findViewById(R.id.menu_text);

        tabStrip = (PagerSlidingTabStrip) activity.findViewById(R.id.tab_strip);
        viewPager = (ViewPager) activity.findViewById(R.id.tab_pager);

        // floatIcon is the only view this holder adds beyond PagerTabHolder.
        floatIcon = (ImageView) activity.findViewById(R.id.float_icon);

    }
}

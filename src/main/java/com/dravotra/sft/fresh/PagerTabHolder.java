/*
 * Sets the view-pager layout as the activity's content and keeps references to the title bar
 * controls, the sliding tab strip and the pager. Linking the strip to the pager and giving the
 * pager an adapter are left to callers.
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

public class PagerTabHolder {
    public RelativeLayout topBar;

    public ImageButton backButton;

    public MarqueeTextView titleMarquee;

    public ImageView titleIcon;
    public ImageButton menuButton;
    public ImageView menuIcon;
    public TextView menuText;


    public PagerSlidingTabStrip tabStrip;
    public ViewPager viewPager;

    /**
     * The lookups must follow setContentView because findViewById searches only the current
     * content. The ids tabs and pager differ from the tab_strip and tab_pager ids used by
     * TabPagerHolder2.
     */
    public PagerTabHolder(Activity activity) {

        activity.setContentView(R.layout.fragment_viewpager);

        topBar = (RelativeLayout) activity.findViewById(R.id.top_bar);
        backButton = (ImageButton) activity.findViewById(R.id.back_button);
        titleMarquee = (MarqueeTextView) activity.findViewById(R.id.title_marquee);

        titleIcon = (ImageView) activity.findViewById(R.id.title_icon);
        menuButton = (ImageButton) activity.findViewById(R.id.menu_button);
        menuIcon = (ImageView) activity.findViewById(R.id.menu_icon);
        menuText = (TextView) activity.findViewById(R.id.menu_text);

        tabStrip = (PagerSlidingTabStrip) activity.findViewById(R.id.tabs);
        viewPager = (ViewPager) activity.findViewById(R.id.pager);

    }
}

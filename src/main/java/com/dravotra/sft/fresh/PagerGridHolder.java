/*
 * Sets the grid-view page layout on an activity and gathers its views into public fields. These
 * are the title bar, an outer scroll view, a view pager with a circle page indicator, three grids
 * and a list, an empty-state block and a loading bar. Nothing is configured here: adapters,
 * listeners and visibility are left to the caller, which reads the fields after construction.
 */
package com.dravotra.sft.fresh;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dravotra.sft.fresh.view.MarqueeTextView;
import com.dravotra.view.CirclePageIndicator;

public class PagerGridHolder {
    public RelativeLayout topBar;

    public ImageButton backButton;

    public MarqueeTextView titleMarquee;

    public ImageView titleIcon;
    public ImageButton menuButton;
    public ImageView menuIcon;
    public TextView menuText;

    public ScrollView scrollView;

    public ViewPager viewPager;
    /**
     * The indicator type comes from the com.dravotra.view package, unlike the other custom views
     * here, and it is looked up under number_grid.
     */
    public CirclePageIndicator pageIndicator;

    /**
     * The three grids are named by order only. They map to top_item_grid, Recommondation_grid and
     * type_item_grid in that order, and the list between them maps to type_item_list.
     */
    public GridView firstGrid;
    public ListView listView;
    public GridView secondGrid;
    public GridView thirdGrid;
    /**
     * Stored as a plain View, so no cast is applied to whatever sits under divider.
     */
    public View divider;

    public RelativeLayout emptyContainer;
    public ImageView emptyIcon;
    public TextView emptyText;

    public ProgressBar progressBar;

    public PagerGridHolder(Activity activity) {
        activity.setContentView(R.layout.fragment_gridview);

        topBar = (RelativeLayout) activity.findViewById(R.id.top_bar);
        backButton = (ImageButton) activity.findViewById(R.id.back_button);
        titleMarquee = (MarqueeTextView) activity.findViewById(R.id.title_marquee);

        titleIcon = (ImageView) activity.findViewById(R.id.title_icon);
        menuButton = (ImageButton) activity.findViewById(R.id.menu_button);
        menuIcon = (ImageView) activity.findViewById(R.id.menu_icon);
        menuText = (TextView) activity.findViewById(R.id.menu_text);

        scrollView = (ScrollView) activity.findViewById(R.id.gridview_scroll);

        viewPager = (ViewPager) activity.findViewById(R.id.view_pager);
        pageIndicator = (CirclePageIndicator) activity.findViewById(R.id.number_grid);

        firstGrid = (GridView) activity.findViewById(R.id.top_item_grid);
        listView = (ListView) activity.findViewById(R.id.type_item_list);
        secondGrid = (GridView) activity.findViewById(R.id.Recommondation_grid);
        thirdGrid = (GridView) activity.findViewById(R.id.type_item_grid);
        divider = activity.findViewById(R.id.divider);

        emptyContainer = (RelativeLayout) activity.findViewById(R.id.foot_container);
        emptyIcon = (ImageView) activity.findViewById(R.id.foot_icon);
        emptyText = (TextView) activity.findViewById(R.id.foot_text);

        progressBar = (ProgressBar) activity.findViewById(R.id.loading);
    }
}

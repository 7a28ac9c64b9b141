/*
 * Sets the search grid layout on an activity and keeps its views in public fields. These are the
 * title bar controls, a search input, a result grid, a filter row, empty and count texts, a second
 * grid and a loading bar. Every lookup happens in the constructor after the content is set, so the
 * holder is complete when it returns.
 */
package com.dravotra.sft.fresh;

import android.app.Activity;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravotra.sft.fresh.view.MarqueeTextView;

public class SearchGridHolder {

    public RelativeLayout topBar;

    public ImageButton backButton;
    public MarqueeTextView titleMarquee;
    public ImageView titleIcon;

    public ImageButton menuButton;
    public ImageView menuIcon;
    public TextView menuText;

    public EditText searchInput;

    public GridView resultGrid;

    public RelativeLayout filterContainer;
    public TextView filterText;
    public ImageView filterIcon;

    public TextView emptyText;
    public TextView countText;
    public GridView suggestionGrid;
    public ProgressBar progressBar;

    public SearchGridHolder(Activity activity) {
        activity.setContentView(R.layout.fragment_search_grid);

        topBar = (RelativeLayout) activity.findViewById(R.id.top_bar);

        backButton = (ImageButton) activity.findViewById(R.id.back_button);
        titleMarquee = (MarqueeTextView) activity.findViewById(R.id.title_marquee);
        titleIcon = (ImageView) activity.findViewById(R.id.title_icon);

        menuButton = (ImageButton) activity.findViewById(R.id.menu_button);
        menuIcon = (ImageView) activity.findViewById(R.id.menu_icon);
        menuText = (TextView) activity.findViewById(R.id.menu_text);

        // The search input is found under title_edit, separate from the title_marquee view above.
        searchInput = (EditText) activity.findViewById(R.id.title_edit);

        resultGrid = (GridView) activity.findViewById(R.id.result_grid);

        filterContainer = (RelativeLayout) activity.findViewById(R.id.common_filter);
        filterText = (TextView) activity.findViewById(R.id.filter_text);
        filterIcon = (ImageView) activity.findViewById(R.id.filter_icon);

        emptyText = (TextView) activity.findViewById(R.id.search_empty_text);
        // countText reads selected_info, not the select_info id that ItemDetailHolder uses.
        countText = (TextView) activity.findViewById(R.id.selected_info);
        suggestionGrid = (GridView) activity.findViewById(R.id.more_grid);
        // The progress bar id search_loading_progress is distinct from the progress_loading id
        // used by the list holders.
        progressBar = (ProgressBar) activity.findViewById(R.id.search_loading_progress);
    }
}

/*
 * Sets the pull-to-refresh list layout on an activity and exposes its views as public fields.
 * These are the title bar, a header with an icon and text, title and subtitle marquees, the pull
 * list, and empty, loading, footer and progress views. Callers build it once and then read the
 * fields, since no listeners or data are attached here.
 */
package com.dravotra.sft.fresh;

import android.app.Activity;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravotra.sft.fresh.view.MarqueeTextView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class PullListLayoutHolder {

    public RelativeLayout topBar;
    public ImageView backIcon;

    public LinearLayout headerContainer;
    public ImageView headerIcon;
    public TextView headerText;
    public ImageButton backButton;
    public MarqueeTextView titleMarquee;
    public MarqueeTextView subtitleMarquee;
    public ImageView rightIcon;

    public PullToRefreshListView pullListView;

    public RelativeLayout emptyContainer;
    public TextView emptyText;

    public RelativeLayout loadingContainer;

    public RelativeLayout footerContainer;
    public ImageView footerIcon;
    public TextView footerText;

    public ProgressBar progressBar;

    public PullListLayoutHolder(Activity activity) {
        activity.setContentView(R.layout.fragment_pulllist);

        topBar = (RelativeLayout) activity.findViewById(R.id.top_bar);

        // backIcon is read from right_icon, while rightIcon below is read from sub_title_icon. The
        // field names do not follow the ids, so check the id when changing either.
        backIcon = (ImageView) activity.findViewById(R.id.right_icon);

        headerContainer = (LinearLayout) activity.findViewById(R.id.pull_header_container);
        headerIcon = (ImageView) activity.findViewById(R.id.pull_header_icon);
        headerText = (TextView) activity.findViewById(R.id.pull_header_text);

        backButton = (ImageButton) activity.findViewById(R.id.back_button);
        titleMarquee = (MarqueeTextView) activity.findViewById(R.id.title_marquee);
        subtitleMarquee = (MarqueeTextView) activity.findViewById(R.id.sub_title_marquee);
        rightIcon = (ImageView) activity.findViewById(R.id.sub_title_icon);

        // The pull list comes from pull_list_view, unlike the pull_refresh_list id used by
        // PullListActionHolder and PullListGridHolder.
        pullListView = (PullToRefreshListView) activity.findViewById(R.id.pull_list_view);

        emptyContainer = (RelativeLayout) activity.findViewById(R.id.empty_container);
        emptyText = (TextView) activity.findViewById(R.id.empty_text);

        // Only the container is looked up here, and the progress bar is held separately under
        // progress_loading.
        loadingContainer = (RelativeLayout) activity.findViewById(R.id.loading_container);

        footerContainer = (RelativeLayout) activity.findViewById(R.id.foot_container);
        footerIcon = (ImageView) activity.findViewById(R.id.foot_icon);
        footerText = (TextView) activity.findViewById(R.id.foot_text);

        progressBar = (ProgressBar) activity.findViewById(R.id.progress_loading);
    }
}

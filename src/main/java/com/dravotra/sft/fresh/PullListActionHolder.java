/*
 * Sets the pull-to-refresh action layout on an activity and captures its views in public fields.
 * These are a title bar with a back button, a title and two icons, an action button in its own
 * container, a header icon, a PullToRefreshListView, four item rows, and empty, footer and loading
 * views. PullListGridHolder looks up the same ids into the same fields and differs only in the
 * layout it sets. An id renamed in one layout therefore has to be checked against both classes.
 */
package com.dravotra.sft.fresh;

import android.app.Activity;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class PullListActionHolder {
    public RelativeLayout topBar;

    public ImageButton backButton;
    /**
     * Declared as TextView although it is found under title_marquee, so the cast accepts any
     * TextView subclass placed there.
     */
    public TextView titleText;
    public ImageView leftIcon;
    public ImageView rightIcon;

    public RelativeLayout actionContainer;
    public Button actionButton;

    public RelativeLayout headerContainer;
    public ImageView headerIcon;

    public PullToRefreshListView pullListView;

    /**
     * Each of the four item rows has a container and a text, and only the third row also has an
     * icon. The second row's views use the sub_container_top ids, not a second_ prefix.
     */
    public LinearLayout itemsContainer;
    public RelativeLayout firstItemContainer;
    public TextView firstItemText;
    public RelativeLayout secondItemContainer;
    public TextView secondItemText;
    public RelativeLayout thirdItemContainer;
    public TextView thirdItemText;
    public ImageView thirdItemIcon;
    public RelativeLayout fourthItemContainer;
    public TextView fourthItemText;

    public RelativeLayout emptyContainer;
    public TextView emptyText;

    public RelativeLayout footerContainer;
    public ImageView footerIcon;
    public TextView footerText;

    public ProgressBar progressBar;

    /**
     * setContentView runs first so the findViewById calls search fragment_pullaction. The top bar
     * comes from action_top_bar rather than the top_bar id used by most other holders.
     */
    public PullListActionHolder(Activity activity) {
        activity.setContentView(R.layout.fragment_pullaction);

        topBar = (RelativeLayout) activity.findViewById(R.id.action_top_bar);

        backButton = (ImageButton) activity.findViewById(R.id.back_button);
        titleText = (TextView) activity.findViewById(R.id.title_marquee);
        leftIcon = (ImageView) activity.findViewById(R.id.left_icon);
        rightIcon = (ImageView) activity.findViewById(R.id.right_icon);

        actionContainer = (RelativeLayout) activity.findViewById(R.id.right_container);
        actionButton = (Button) activity.findViewById(R.id.btn_collect);

        headerContainer = (RelativeLayout) activity.findViewById(R.id.head_container);
        headerIcon = (ImageView) activity.findViewById(R.id.head_container_icon);

        pullListView = (PullToRefreshListView) activity.findViewById(R.id.pull_refresh_list);

        itemsContainer = (LinearLayout) activity.findViewById(R.id.sub_container);
        firstItemContainer = (RelativeLayout) activity.findViewById(R.id.top_container);
        firstItemText = (TextView) activity.findViewById(R.id.top_container_text);
        secondItemContainer = (RelativeLayout) activity.findViewById(R.id.sub_container_top);
        secondItemText = (TextView) activity.findViewById(R.id.sub_container_top_text);
        thirdItemContainer = (RelativeLayout) activity.findViewById(R.id.third_container);
        thirdItemText = (TextView) activity.findViewById(R.id.third_item_text);
        thirdItemIcon = (ImageView) activity.findViewById(R.id.third_item_icon);
        fourthItemContainer = (RelativeLayout) activity.findViewById(R.id.fourth_container);
        fourthItemText = (TextView) activity.findViewById(R.id.fourth_item_text);

        emptyContainer = (RelativeLayout) activity.findViewById(R.id.empty_container);
        emptyText = (TextView) activity.findViewById(R.id.empty_text);

        // The foot_container, foot_icon and foot_text ids are shared with PagerGridHolder, where
        // they fill its empty* fields, and each holder resolves them only in its own layout.
        footerContainer = (RelativeLayout) activity.findViewById(R.id.foot_container);
        footerIcon = (ImageView) activity.findViewById(R.id.foot_icon);
        footerText = (TextView) activity.findViewById(R.id.foot_text);

        progressBar = (ProgressBar) activity.findViewById(R.id.progress_loading);
    }

}

/*
 * Sets the marquee list layout as the activity's content and keeps the title bar controls, the
 * list and its progress bar in public fields. The constructor does all the work, so the holder is
 * ready once it returns.
 */
package com.dravotra.sft.fresh;

import android.app.Activity;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravotra.sft.fresh.view.MarqueeTextView;

public class MarqueeListHolder {
    public RelativeLayout topBar;

    public ImageButton backButton;
    public MarqueeTextView titleMarquee;
    public ImageView titleIcon;

    public ImageButton menuButton;
    public ImageView menuIcon;
    public TextView menuText;

    public ListView listView;

    public ProgressBar progressBar;

    /**
     * Replaces the activity's current content, so views found earlier through another holder on
     * the same activity are detached afterwards.
     */
    public MarqueeListHolder(Activity activity) {
        activity.setContentView(R.layout.fragment_marquee);

        topBar = (RelativeLayout) activity.findViewById(R.id.top_bar);

        backButton = (ImageButton) activity.findViewById(R.id.back_button);
        titleMarquee = (MarqueeTextView) activity.findViewById(R.id.title_marquee);
        titleIcon = (ImageView) activity.findViewById(R.id.title_icon);

        menuButton = (ImageButton) activity.findViewById(R.id.menu_button);
        menuIcon = (ImageView) activity.findViewById(R.id.menu_icon);
        menuText = (TextView) activity.findViewById(R.id.menu_text);

        listView = (ListView) activity.findViewById(R.id.list_item);

        progressBar = (ProgressBar) activity.findViewById(R.id.list_progress);
    }
}

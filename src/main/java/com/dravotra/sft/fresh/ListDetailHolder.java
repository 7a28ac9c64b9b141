/*
 * Sets the activity's content to the list screen layout and holds references to its title bar
 * controls, header icon and texts, list, loading progress bar and four footer texts. Callers build
 * it once, and after that the public fields stand in for findViewById calls.
 */
package com.dravotra.sft.fresh;

import android.app.Activity;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravotra.sft.fresh.view.MarqueeTextView;

public class ListDetailHolder {

    public RelativeLayout topBar;

    public ImageButton backButton;
    public MarqueeTextView titleMarquee;
    public ImageView titleIcon;

    public ImageButton menuButton;
    public ImageView menuIcon;
    public TextView menuText;

    public ImageView headerIcon;
    public TextView headerText;
    public TextView subHeaderText;

    public ListView listView;

    public ProgressBar progressBar;

    /**
     * The footer has four text fields, each a separate view found by footer_1_text through
     * footer_4_text rather than an indexed collection.
     */
    public LinearLayout footerContainer;
    public TextView footerTextOne;
    public TextView footerTextTwo;
    public TextView footerTextThree;
    public TextView footerTextFour;

    /**
     * Order matters here: setContentView must run before the lookups, because findViewById only
     * searches the view tree the activity currently shows. Any id absent from fragment_list yields
     * a null field.
     */
    public ListDetailHolder(Activity activity) {
        activity.setContentView(R.layout.fragment_list);

        topBar = (RelativeLayout) activity.findViewById(R.id.top_bar);

        backButton = (ImageButton) activity.findViewById(R.id.back_button);
        titleMarquee = (MarqueeTextView) activity.findViewById(R.id.title_marquee);
        titleIcon = (ImageView) activity.findViewById(R.id.title_icon);

        menuButton = (ImageButton) activity.findViewById(R.id.menu_button);
        menuIcon = (ImageView) activity.findViewById(R.id.menu_icon);
        menuText = (TextView) activity.findViewById(R.id.menu_text);

        headerIcon = (ImageView) activity.findViewById(R.id.header_icon);
        headerText = (TextView) activity.findViewById(R.id.header_text);
        subHeaderText = (TextView) activity.findViewById(R.id.header_sub_text);

        listView = (ListView) activity.findViewById(R.id.list_view);

        // The loading indicator is found under progress_loading, and callers set its visibility
        // themselves because this class never changes it.
        progressBar = (ProgressBar) activity.findViewById(R.id.progress_loading);

        footerContainer = (LinearLayout) activity.findViewById(R.id.footer_container);
        footerTextOne = (TextView) activity.findViewById(R.id.footer_1_text);
        footerTextTwo = (TextView) activity.findViewById(R.id.footer_2_text);
        footerTextThree = (TextView) activity.findViewById(R.id.footer_3_text);
        footerTextFour = (TextView) activity.findViewById(R.id.footer_4_text);
    }

}

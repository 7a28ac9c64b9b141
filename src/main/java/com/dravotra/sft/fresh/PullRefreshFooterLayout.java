/*
 * Inflates pull_refresh_footer_layout as the activity's content and binds a PullToRefreshListView,
 * a footer with icon, text and progress bar, the title bar and a bottom tip area into public
 * fields. Refresh listeners, the adapter and footer state are all set by the caller.
 */
package com.dravotra.sft.fresh;

import android.app.Activity;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravotra.sft.fresh.view.MarqueeTextView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class PullRefreshFooterLayout {

	public PullToRefreshListView refreshList;
	public RelativeLayout footerLayout;
	public ImageView footerIcon;
	public TextView footerText;
	public ProgressBar loadingBar;
	public RelativeLayout titleBar;
	public ImageButton backButton;
	public MarqueeTextView titleText;
	public ImageView titleIcon;
	public ImageButton menuButton;
	public ImageView menuIcon;
	public TextView menuLabel;
	public RelativeLayout bottomLayout;
	public TextView bottomText;

	public PullRefreshFooterLayout(Activity activity) {
		activity.setContentView(R.layout.pull_refresh_footer_layout);

		// PullToRefreshListView is the library wrapper; the inner ListView for adapters and
		// footers is reached through its getRefreshableView().
		refreshList = (PullToRefreshListView) activity.findViewById(R.id.product_pulllistview);
		footerLayout = (RelativeLayout) activity.findViewById(R.id.footer_layout);
		footerIcon = (ImageView) activity.findViewById(R.id.footer_icon);
		footerText = (TextView) activity.findViewById(R.id.footer_text);
		loadingBar = (ProgressBar) activity.findViewById(R.id.pb_showmore);
		titleBar = (RelativeLayout) activity.findViewById(R.id.title_bar);
		backButton = (ImageButton) activity.findViewById(R.id.back_button);
		titleText = (MarqueeTextView) activity.findViewById(R.id.title_text);
		titleIcon = (ImageView) activity.findViewById(R.id.title_icon);
		menuButton = (ImageButton) activity.findViewById(R.id.menu_button);
		menuIcon = (ImageView) activity.findViewById(R.id.menu_icon);
		// Named menuLabel, yet bound to title_label, the id other classes store as titleLabel.
		menuLabel = (TextView) activity.findViewById(R.id.title_label);
		// bottomLayout and bottomText use their own ids, separate from the footer_* views above.
		bottomLayout = (RelativeLayout) activity.findViewById(R.id.bottom_tip_layout);
		bottomText = (TextView) activity.findViewById(R.id.bottom_text);
	}
}

/*
 * Inflates pull_down_layout as the activity's content and binds the title bar, a PullDownView and
 * a footer with icon and text into public fields. Whatever the PullDownView does is configured by
 * the caller through pullDownView; this class only holds the references.
 */
package com.dravotra.sft.fresh;

import android.app.Activity;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravotra.sft.fresh.view.MarqueeTextView;
import com.dravotra.view.PullDownView;

public class PullDownLayout {

	public RelativeLayout titleBar;
	public ImageButton backButton;
	public MarqueeTextView titleText;
	public ImageView titleIcon;
	public ImageButton menuButton;
	public ImageView menuIcon;
	
	public TextView titleLabel;
	public PullDownView pullDownView;
	public RelativeLayout footerLayout;
	public ImageView footerIcon;
	public TextView footerText;

	public PullDownLayout(Activity activity) {
		activity.setContentView(R.layout.pull_down_layout);

		titleBar = (RelativeLayout) activity.findViewById(R.id.title_bar);
		backButton = (ImageButton) activity.findViewById(R.id.back_button);
		titleText = (MarqueeTextView) activity.findViewById(R.id.title_text);
		titleIcon = (ImageView) activity.findViewById(R.id.title_icon);
		menuButton = (ImageButton) activity.findViewById(R.id.menu_button);
		menuIcon = (ImageView) activity.findViewById(R.id.menu_icon);
		titleLabel = (TextView) activity.findViewById(R.id.title_label);
		// PullDownView comes from com.dravotra.view, outside this package, so the XML has to
		// declare that class or a subclass for the cast to pass.
		pullDownView = (PullDownView) activity.findViewById(R.id.pull_down_view);
		footerLayout = (RelativeLayout) activity.findViewById(R.id.footer_layout);
		footerIcon = (ImageView) activity.findViewById(R.id.footer_icon);
		footerText = (TextView) activity.findViewById(R.id.footer_text);
	}
}

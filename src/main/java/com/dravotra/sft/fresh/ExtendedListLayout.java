/*
 * Inflates extended_list_layout as the activity's content and binds its title bar, a scroll view,
 * a titled list, an empty-state text and an action button into public fields. The caller supplies
 * the adapter, texts and listeners; this class only holds references.
 */
package com.dravotra.sft.fresh;

import android.app.Activity;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dravotra.sft.fresh.view.ExtendedListView;
import com.dravotra.sft.fresh.view.MarqueeTextView;

public class ExtendedListLayout {

	public RelativeLayout titleBar;
	public ImageButton backButton;
	public MarqueeTextView titleText;
	public ImageView titleIcon;
	public ImageButton menuButton;
	public ImageView menuIcon;
	public TextView titleLabel;
	public ScrollView scrollView;
	public TextView listTitle;
	public ExtendedListView itemList;
	public TextView emptyText;
	public Button actionButton;

	public ExtendedListLayout(Activity activity) {
		// Runs before the lookups so that they search this layout.
		activity.setContentView(R.layout.extended_list_layout);

		titleBar = (RelativeLayout) activity.findViewById(R.id.title_bar);
		backButton = (ImageButton) activity.findViewById(R.id.back_button);
		titleText = (MarqueeTextView) activity.findViewById(R.id.title_text);
		titleIcon = (ImageView) activity.findViewById(R.id.title_icon);
		menuButton = (ImageButton) activity.findViewById(R.id.menu_button);
		menuIcon = (ImageView) activity.findViewById(R.id.menu_icon);
		titleLabel = (TextView) activity.findViewById(R.id.title_label);
		scrollView = (ScrollView) activity.findViewById(R.id.scroll_view);
		listTitle = (TextView) activity.findViewById(R.id.list_title);
		// Cast to the project's ExtendedListView, so the view with id extended_listview has to be
		// that class or a subclass, or construction throws ClassCastException.
		itemList = (ExtendedListView) activity.findViewById(R.id.extended_listview);
		emptyText = (TextView) activity.findViewById(R.id.empty_text);
		actionButton = (Button) activity.findViewById(R.id.action_button);
	}
}

/*
 * Inflates grid_search_layout as the activity's content and binds a title bar, a search field, a
 * grid, a progress bar and a checkbox into public fields for the caller to drive.
 */
package com.dravotra.sft.fresh;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravotra.sft.fresh.view.MarqueeTextView;

public class GridSearchLayout {

	public RelativeLayout titleBar;
	public TextView titleLabel;
	public ImageButton backButton;
	public MarqueeTextView titleText;
	public EditText searchField;
	public GridView gridView;
	public ProgressBar loadingBar;
	public CheckBox selectCheckBox;

	public GridSearchLayout(Activity activity) {
		activity.setContentView(R.layout.grid_search_layout);

		titleBar = (RelativeLayout) activity.findViewById(R.id.title_bar);
		// titleLabel is bound to title_action_text, not the title_label id the other title-bar
		// layouts use, so grid_search_layout has to define title_action_text.
		titleLabel = (TextView) activity.findViewById(R.id.title_action_text);
		backButton = (ImageButton) activity.findViewById(R.id.back_button);
		titleText = (MarqueeTextView) activity.findViewById(R.id.title_text);
		searchField = (EditText) activity.findViewById(R.id.search_field);
		gridView = (GridView) activity.findViewById(R.id.grid_view);
		loadingBar = (ProgressBar) activity.findViewById(R.id.loading_bar);
		selectCheckBox = (CheckBox) activity.findViewById(R.id.select_checkbox);
	}
}

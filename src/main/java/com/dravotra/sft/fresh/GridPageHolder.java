/*
 * Sets an activity's content to a single grid page and keeps its root layout and GridView.
 */
package com.dravotra.sft.fresh;

import android.app.Activity;
import android.widget.GridView;
import android.widget.RelativeLayout;

public class GridPageHolder {

	public RelativeLayout rootLayout;
	public GridView gridView;

	public GridPageHolder(Activity activity) {
		// The lookups below depend on this layout already being the activity's content.
		activity.setContentView(R.layout.view_grid_page);
		rootLayout = (RelativeLayout) activity
				.findViewById(R.id.row_root_layout);
		gridView = (GridView) activity
				.findViewById(R.id.workspacegrid_gridview);
	}
}

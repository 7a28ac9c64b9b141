/*
 * Holds a list view and its empty-state panel, icon and text, all found by id once.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ListPanelHolder {
	public ListView listView;
	public RelativeLayout emptyPanel;
	public ImageView emptyIcon;
	public TextView emptyText;
	
	/**
	 * Uses the same listview and empty ids as GridListHolder, without the grid, header and footer.
	 */
	public ListPanelHolder(View view){
		listView = (ListView) view.findViewById(R.id.listview);
		emptyPanel = (RelativeLayout) view.findViewById(R.id.empty_panel);
		emptyIcon = (ImageView) view.findViewById(R.id.empty_icon);
		emptyText = (TextView) view.findViewById(R.id.empty_text);
	}
}

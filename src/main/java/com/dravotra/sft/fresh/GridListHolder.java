/*
 * Collects a list view, a grid view and their header, footer and empty-state views from one
 * inflated screen, so callers reach them without new lookups.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class GridListHolder {
	public ListView listView;
	public GridView gridView;
	public RelativeLayout gridPanel, headerPanel, footerPanel, emptyPanel;
	public TextView headerText, emptyText;
	public ImageView emptyIcon;
	
	/**
	 * Both listview and gridview are looked up, so if the inflated layout lacks one of those ids,
	 * that field stays null and must be checked before use. The listview and empty ids match the
	 * ones ListPanelHolder reads.
	 */
	public GridListHolder(View view){
		listView = (ListView) view.findViewById(R.id.listview);
		gridView = (GridView) view.findViewById(R.id.gridview);
		gridPanel = (RelativeLayout) view.findViewById(R.id.grid_panel);
		headerPanel = (RelativeLayout) view.findViewById(R.id.header_panel);
		headerText = (TextView) view.findViewById(R.id.text_header);
		footerPanel = (RelativeLayout) view.findViewById(R.id.footer_panel);
		emptyPanel = (RelativeLayout) view.findViewById(R.id.empty_panel);
		emptyIcon = (ImageView) view.findViewById(R.id.empty_icon);
		emptyText = (TextView) view.findViewById(R.id.empty_text);
	}
}

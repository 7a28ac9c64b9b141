/*
 * Sets the sidebar layout as the activity's content and keeps the top panel, the list and the
 * bottom panel; unlike most holders here it has no title bar.
 */
package com.dravotra.sft.fresh;

import android.app.Activity;
import android.widget.ListView;
import android.widget.RelativeLayout;

public class ListSidebarHolder {
	public RelativeLayout topLayout;
	public ListView listView;
	public RelativeLayout bottomLayout;
	
	public ListSidebarHolder(Activity activity){
		activity.setContentView(R.layout.activity_list_sidebar);
		this.topLayout = (RelativeLayout) activity.findViewById(R.id.top_layout);
		this.listView = (ListView) activity.findViewById(R.id.sidebar_list);
		this.bottomLayout = (RelativeLayout) activity.findViewById(R.id.bottom_layout);
	}
}

/*
 * Records the "from_home_to_search" analytics event on click and then opens SearchActivity. Both
 * use the activity's context.
 */
package com.dravotra.sft.fresh;

import android.view.View;

import com.dravotra.sft.fresh.analytics.impl.AnalyticsHolder;
import com.dravotra.sft.fresh.utils.ActivityNavigator;

 class SearchClickListener implements View.OnClickListener {
	 
	 final TabProductCategoryActivity activity;
	 
	 SearchClickListener(TabProductCategoryActivity activity) {
		 this.activity = activity;
	 }
		
	public void onClick(View view) {
	    AnalyticsHolder.getService().trackEvent(activity.context, "from_home_to_search");
	    ActivityNavigator.startActivityByClass(activity.context, SearchActivity.class);
	}

}

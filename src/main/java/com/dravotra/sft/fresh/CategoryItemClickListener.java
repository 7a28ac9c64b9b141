/*
 * Handles taps on the category tag list of TabProductCategoryActivity, which it reaches through
 * its fields. One row works as an expand/collapse switch for the adapter. Any other row opens the
 * product list for that tag, and the full tag list goes with it.
 */
package com.dravotra.sft.fresh;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravotra.sft.fresh.model.CategoryTag;
import com.dravotra.sft.fresh.model.SerialList;
import com.dravotra.sft.fresh.utils.ActivityNavigator;
import com.dravotra.sft.fresh.utils.Logger;

class CategoryItemClickListener
  implements AdapterView.OnItemClickListener
{
  final TabProductCategoryActivity activity;

  CategoryItemClickListener(TabProductCategoryActivity activity)
  {
	  this.activity = activity;
  }

  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    Logger.info(TabProductCategoryActivity.TAG, "onItemClick :: position = " + position);
    // the last item expands or collapses the tag list
    if (position == activity.tagAdapter.getCollapsedCount() - 1)
    {
    	activity.tagAdapter.setExpanded(!activity.tagAdapter.isExpanded());
    	activity.tagAdapter.notifyDataSetChanged();
      return;
    }
    // The row is cast to CategoryTag, so every row other than the toggle must hold one. The tag
    // and the wrapped list are put into the intent as extras.
    CategoryTag categoryTag = (CategoryTag)activity.tagAdapter.getItem(position);
    Intent intent = new Intent(activity.context, ProductsWithCategoryAndFilterActivity.class);
    intent.putExtra("tag", categoryTag);
    intent.putExtra("listobject", new SerialList(activity.tags));
    // The activity is started from the parent activity, not from the tab activity itself.
    ActivityNavigator.startActivityWithTransition(activity.getParent(), intent);
  }
}

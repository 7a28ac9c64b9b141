/*
 * Switches the product list between LIST and LAYER views on click. It records the new mode in
 * analytics, swaps the header icon, tells the activity the model changed and saves the choice.
 */
package com.dravotra.sft.fresh;

import android.content.Intent;
import android.view.View;

import com.dravotra.sft.fresh.analytics.impl.AnalyticsHolder;

import java.util.HashMap;

class ViewTypeToggleListener2
  implements View.OnClickListener
{
  final TabProductCategoryActivity activity;
  
  ViewTypeToggleListener2(TabProductCategoryActivity activity) {
	  this.activity = activity;
  }

  public void onClick(View view)
  {
    // Any mode other than LIST switches to LIST. LIST switches to LAYER.
    ProductsWithCateActivity.ViewType newViewType = 
    		this.activity.viewType == ProductsWithCateActivity.ViewType.LIST ? ProductsWithCateActivity.ViewType.LAYER : ProductsWithCateActivity.ViewType.LIST;
    this.activity.viewType = newViewType;
    HashMap<String, String> params = new HashMap<String, String>();
    params.put("list_type", this.activity.viewType.name);
    AnalyticsHolder.getService().trackEventWithParams(this.activity.context, "from_productlist_change_viewtype", params);
    // The icon shows the mode the next tap will switch to. In LAYER it shows view_list, and in
    // LIST it shows view_layer.
    this.activity.binding.rightIcon.setImageResource(this.activity.viewType == ProductsWithCateActivity.ViewType.LAYER ? R.drawable.view_list : R.drawable.view_layer);
    // The mode name is passed as the intent action, since the Intent(String) constructor sets the
    // action.
    this.activity.viewModelChanged(new Intent(this.activity.viewType.name));
    this.activity.saveViewType();
  }
}

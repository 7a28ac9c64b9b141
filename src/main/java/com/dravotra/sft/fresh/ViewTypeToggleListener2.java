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
    ProductsWithCateActivity.ViewType newViewType = 
    		ViewTypeToggleListener2.this.activity.viewType == ProductsWithCateActivity.ViewType.LIST ? ProductsWithCateActivity.ViewType.LAYER : ProductsWithCateActivity.ViewType.LIST;
    ViewTypeToggleListener2.this.activity.viewType = newViewType;
    HashMap<String, String> params = new HashMap<String, String>();
    params.put("list_type", ViewTypeToggleListener2.this.activity.viewType.name);
    AnalyticsHolder.getService().trackEventWithParams(ViewTypeToggleListener2.this.activity.context, "from_productlist_change_viewtype", params);
    ViewTypeToggleListener2.this.activity.binding.rightIcon.setImageResource(ViewTypeToggleListener2.this.activity.viewType == ProductsWithCateActivity.ViewType.LAYER ? R.drawable.view_list : R.drawable.view_layer);
    ViewTypeToggleListener2.this.activity.viewModelChanged(new Intent(ViewTypeToggleListener2.this.activity.viewType.name));
    ViewTypeToggleListener2.this.activity.saveViewType();
  }
}

/*
 * Opens the detail screen for a tapped product row and records an analytics event carrying the
 * product id. The first three list positions sit before the products, so position 3 maps to
 * products[0].
 */
package com.dravotra.sft.fresh;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravotra.sft.fresh.analytics.impl.AnalyticsHolder;
import com.dravotra.sft.fresh.model.Product;
import com.dravotra.sft.fresh.utils.ActivityNavigator;

import java.io.Serializable;
import java.util.HashMap;

class ProductItemClickListener2 implements AdapterView.OnItemClickListener
{
  final TabProductCategoryActivity activity;
  
  ProductItemClickListener2(TabProductCategoryActivity activity) {
    this.activity = activity;
  }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The click only counts when all three hold: the position is past the three leading rows,
		// it is within the product list, and the adapter is in LIST mode. For example, with 10
		// products, positions 3 through 12 open products 0 through 9, and position 13 does
		// nothing.
		if (position - 3 < this.activity.products.size() && position > 2 && activity.productAdapter.viewType == ProductsWithCateActivity.ViewType.LIST) {
            Intent intent = new Intent(activity.context, ProductDetailActivity.class);
            intent.putExtra("product", (Serializable) activity.products.get(position - 3));
            ActivityNavigator.startActivityWithTransition(activity.getParent(), intent);
            // The product id is recorded under "product_id" as a string, taken from the same
            // product that was passed in the intent.
            HashMap<String, String> data = new HashMap<String, String>();
            data.put("product_id", "" + ((Product) activity.products.get(position - 3)).getId());
            AnalyticsHolder.getService().trackEventWithParams(activity.context, "from_productlist_to_productdetail", data);
        }
		
	}

}

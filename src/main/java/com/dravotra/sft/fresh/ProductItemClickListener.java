/*
 * Handles taps on product list rows: in LIST view mode it opens ProductDetailActivity for the
 * tapped product and reports the jump to analytics with the product id.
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

class ProductItemClickListener implements
		AdapterView.OnItemClickListener {
		final ProductsWithCategoryAndFilterActivity activity;
		ProductItemClickListener(ProductsWithCategoryAndFilterActivity activity) {
			this.activity = activity;
		}
		
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Position 0 is skipped and rows map to products one place back, so position p opens
			// products.get(p - 1); e.g. with 3 products, positions 1 to 3 open items 0 to 2.
			if (position <= this.activity.products.size() && position > 0) {
				// In any other view type the tap does nothing here.
				if (this.activity.productAdapter.viewType == ProductsWithCateActivity.ViewType.LIST) {
					Intent intent = new Intent(this.activity.context, ProductDetailActivity.class);
					intent.putExtra("product", (Serializable)this.activity.products.get(position - 1));
					ActivityNavigator.startActivityWithTransition(this.activity, intent);
					HashMap<String, String> map = new HashMap<String, String>();
					map.put("product_id", "" + ((Product) this.activity.products.get(position - 1)).getId());
					AnalyticsHolder.getService().trackEventWithParams(this.activity.context, "from_productlist_to_productdetail",
							map);				
				}
			}
		}
	}

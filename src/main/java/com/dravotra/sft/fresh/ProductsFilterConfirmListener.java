/*
 * Confirms the filter screen: it packs the shared category and brand selections plus a price range
 * into an Intent, sets it as the result with code 200 and closes the screen.
 */
package com.dravotra.sft.fresh;

import static com.dravotra.sft.fresh.ProductsFilterActivity.filterBrand;
import static com.dravotra.sft.fresh.ProductsFilterActivity.filterCategory;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.dravotra.sft.fresh.utils.StringUtils;

class ProductsFilterConfirmListener implements OnClickListener{

	final ProductsFilterActivity activity;
	
	ProductsFilterConfirmListener(ProductsFilterActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent i = new Intent();
		i.putExtra("category", filterCategory);
		i.putExtra("brand", filterBrand);
		// Price is built as "min-max" from the two fields, with 0 and 999999 filling empty ones;
		// e.g. an empty min and a max of 50 give "0-50".
		i.putExtra("price", new StringBuilder().append(!StringUtils.isEmpty(activity.binding.minField.getText()) ? activity.binding.minField.getText() : "0")
				.append("-").append(!StringUtils.isEmpty(activity.binding.maxField.getText()) ? activity.binding.maxField.getText() : "999999").toString());
		activity.setResult(200, i);
		activity.finish();
	}


}

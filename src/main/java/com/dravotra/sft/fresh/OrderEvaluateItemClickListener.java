/*
 * Opens ProductDetailActivity for the tapped line item on the evaluation screen. It reads the item
 * from the order's line items by list position and passes its Product as the "product" extra.
 */
package com.dravotra.sft.fresh;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravotra.sft.fresh.model.Lineitem;
import com.dravotra.sft.fresh.model.Product;
import com.dravotra.sft.fresh.utils.ActivityNavigator;

class OrderEvaluateItemClickListener implements AdapterView.OnItemClickListener {

    final OrderEvaluateActivity activity;

    OrderEvaluateItemClickListener(final OrderEvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position,
                            final long id) {
        // This reads order.getLine_items() directly, so order must be set and its list must line
        // up with the adapter positions.
        final Product product = ((Lineitem) this.activity.order.getLine_items().get(position)).getProduct();
        final Intent opdIntent = new Intent(this.activity.context, ProductDetailActivity.class);
        opdIntent.putExtra("product", product);
        ActivityNavigator.startActivityWithTransition(this.activity.context, opdIntent);
    }

}

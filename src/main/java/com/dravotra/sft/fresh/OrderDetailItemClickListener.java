/*
 * Opens the product detail screen for the tapped line item of the order, passing its Product under
 * the "product" extra key.
 */
package com.dravotra.sft.fresh;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravotra.sft.fresh.model.Lineitem;
import com.dravotra.sft.fresh.model.Product;
import com.dravotra.sft.fresh.utils.ActivityNavigator;

class OrderDetailItemClickListener implements AdapterView.OnItemClickListener {

    final OrderDetailActivity activity;

    OrderDetailItemClickListener(final OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view,
                            final int position, final long id) {
        // position is used directly as an index into lineItems, so the adapter must list those
        // items in the same order with nothing placed before them.
        Product product = ((Lineitem) this.activity.lineItems.get(position)).getProduct();
        final Intent opdIntent = new Intent(this.activity, ProductDetailActivity.class);
        opdIntent.putExtra("product", product);
        ActivityNavigator.startActivityWithTransition(this.activity.context, opdIntent);
    }

}

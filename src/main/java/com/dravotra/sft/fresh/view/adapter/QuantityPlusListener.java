/*
 * Plus button handler for one cart row: it raises the product's SKU quantity by one with no upper
 * bound, saves the product to the cart cache, updates the row's labels, marks the product checked
 * and refreshes the adapter.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.view.View;

import com.dravotra.sft.fresh.OrderItemViewHolder;
import com.dravotra.sft.fresh.model.Product;
import com.dravotra.sft.fresh.utils.FreshCache;
import com.dravotra.sft.fresh.utils.Logger;

class QuantityPlusListener implements  View.OnClickListener{
    final ProductListAdapter3 adapter;
    final OrderItemViewHolder holder;
    final int position;

    QuantityPlusListener(ProductListAdapter3 adapter, int position, OrderItemViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        Logger.info(ProductListAdapter3.TAG, "onClick :: mNumPlus");

        int tempnum = ((Product)adapter.products.get(position)).getSku().getQuantity();
        tempnum = tempnum + 1;
        ((Product)adapter.products.get(position)).getSku().setQuantity(tempnum);
        FreshCache.updateProductInCart(adapter.context, ((Product)adapter.products.get(position)));

        holder.statusText.setText("x" + tempnum);
        holder.totalText.setText("" + tempnum);

        ((Product)adapter.products.get(position)).checked = true;
        adapter.getTotal();

        // The refresh rebinds the rows, so the select box shows the checked state set just above.
        adapter.notifyDataSetChanged();
    }
}

/*
 * Minus button handler for one cart row: it lowers that product's SKU quantity by one without
 * going below zero, saves the product to the cart cache, updates the row's quantity labels and
 * refreshes the adapter.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.view.View;

import com.dravotra.sft.fresh.OrderItemViewHolder;
import com.dravotra.sft.fresh.model.Product;
import com.dravotra.sft.fresh.utils.FreshCache;
import com.dravotra.sft.fresh.utils.Logger;

class QuantityMinusListener implements  View.OnClickListener{
    final ProductListAdapter3 adapter;
    final OrderItemViewHolder holder;
    final int position;

    QuantityMinusListener(ProductListAdapter3 adapter, int position, OrderItemViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }


    @Override
    public void onClick(View view) {
        Logger.info(ProductListAdapter3.TAG, "onClick :: mNumSub");

        int tempnum = ((Product)adapter.products.get(position)).getSku().getQuantity();
        tempnum = tempnum - 1;
        // Clamps at zero, so a press at quantity 1 or at 0 both leave 0.
        tempnum = (tempnum > 0) ? tempnum : 0;
        ((Product)adapter.products.get(position)).getSku().setQuantity(tempnum);
        FreshCache.updateProductInCart(adapter.context, ((Product)adapter.products.get(position)));

        holder.statusText.setText("x" + tempnum);
        holder.totalText.setText("" + tempnum);

        // At zero the product is also unchecked, so the next bind shows it deselected.
        if(tempnum<=0){
            ((Product)adapter.products.get(position)).checked = false;
        }

        adapter.getTotal();

        adapter.notifyDataSetChanged();
    }
}

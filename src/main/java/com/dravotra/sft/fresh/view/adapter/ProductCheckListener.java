/*
 * Check-change handler for one product row: it stores the new checked state on the product at its
 * position in the adapter's list, then asks the adapter to redraw.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.widget.CompoundButton;

import com.dravotra.sft.fresh.model.Product;
import com.dravotra.sft.fresh.utils.Logger;

class ProductCheckListener implements CompoundButton.OnCheckedChangeListener {
    final ProductListAdapter3 adapter;
    final int position;

    ProductCheckListener(ProductListAdapter3 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        Logger.info(ProductListAdapter3.TAG, "onCheckedChanged position = " + position + "," + b);

        ((Product)adapter.products.get(position)).checked = b;
        Logger.info(ProductListAdapter3.TAG, "onCheckedChanged position = " + position + "," + ((Product)adapter.products.get(position)).checked);

        // Redrawing rebinds every row, and getView clears the old listener before calling
        // setChecked, so the rebind does not call back into this handler.
        adapter.notifyDataSetChanged();
    }
}

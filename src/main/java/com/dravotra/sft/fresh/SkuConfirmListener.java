/*
 * Calls broadcastSku only once a SKU is chosen, and toasts a prompt otherwise. Unlike the cancel
 * and add-to-cart listeners, it leaves the page open.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.Toast;

class SkuConfirmListener implements View.OnClickListener {

    final SelectSkuActivity activity;

    SkuConfirmListener(SelectSkuActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.sku == null) {
            Toast.makeText(this.activity, "请选择商品规格", Toast.LENGTH_SHORT).show();
        } else {
            this.activity.broadcastSku();
        }

    }
}

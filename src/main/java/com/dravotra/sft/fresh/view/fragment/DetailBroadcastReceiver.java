/*
 * Receives the detail-tab broadcast and makes the owning ProductDetailFragment2 reload. The
 * fragment registers it with a filter on "action_detail_tab_detail" while attached. Each matching
 * intent swaps in the product it carries and starts a fresh detail load.
 */
package com.dravotra.sft.fresh.view.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dravotra.sft.fresh.model.Product;
import com.dravotra.sft.fresh.utils.Logger;

class DetailBroadcastReceiver extends BroadcastReceiver {

    final ProductDetailFragment2 fragment;

    DetailBroadcastReceiver(ProductDetailFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ((intent != null)
                && ("action_detail_tab_detail".equals(intent.getAction()))) {
            // The "product" extra may be absent, giving null. In that case loadDetail logs a
            // warning and returns without loading.
            Product product = (Product) intent.getSerializableExtra("product");
            Logger.debug(ProductDetailFragment2.TAG, "onReceive :: product = " + product);
            this.fragment.setProduct(product);
            this.fragment.loadDetail();
        }
    }

}

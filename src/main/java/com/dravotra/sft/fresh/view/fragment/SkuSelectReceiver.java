/*
 * Applies an action_sku_select broadcast. The sku and props from its Product extra are copied into
 * both the fragment's product and the activity's product. Then refreshSelectSku redraws the SKU
 * row, prices and buttons. The fragment registers this receiver in onAttach and unregisters it in
 * onDetach.
 */
package com.dravotra.sft.fresh.view.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dravotra.sft.fresh.ProductDetailActivity;
import com.dravotra.sft.fresh.model.Product;
import com.dravotra.sft.fresh.utils.Logger;

class SkuSelectReceiver extends BroadcastReceiver {

    final ProductDetailFragment fragment;

    SkuSelectReceiver(ProductDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.info(ProductDetailFragment.LOG_TAG, "receive,intent:"
                + intent.getAction());
        if (intent != null && "action_sku_select".equals(intent.getAction())) {
            // Any failure, such as a missing extra or a null fragment product, is logged and the
            // previous SKU stays shown.
            try {
                Product product = (Product) intent
                        .getSerializableExtra("product");
                fragment.product.setSku(product.getSku());
                fragment.product.setProps(product.getProps());
                ProductDetailActivity activity = (ProductDetailActivity) fragment
                        .getActivity();
                activity.getProduct().setProps(product.getProps());
                activity.getProduct().setSku(product.getSku());
                fragment.refreshSelectSku();
            } catch (Exception e) {
                Logger.debug(ProductDetailFragment.LOG_TAG,
                        "receive,exception:" + e.getMessage());
                e.printStackTrace();
            }
        }
    }

}

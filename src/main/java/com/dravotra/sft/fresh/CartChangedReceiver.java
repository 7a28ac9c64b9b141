/*
 * Reacts to the cart-changed broadcast for MainActivity. It refreshes the cart badge, then reads
 * the cached cart products and sends them to the server in a CartRequest together with a device id
 * and an API key. Broadcasts with any other action are ignored.
 */
package com.dravotra.sft.fresh;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dravotra.sft.fresh.http.CartRequest;
import com.dravotra.sft.fresh.http.volley.RequestSender;
import com.dravotra.sft.fresh.utils.DeviceUtils;
import com.dravotra.sft.fresh.utils.FreshCache;
import com.dravotra.sft.fresh.utils.Logger;

import java.util.List;

class CartChangedReceiver extends BroadcastReceiver {

    final MainActivity activity;

    CartChangedReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("ACTION_CART_PROUCTS_CHANGED".equals(intent.getAction())) {
            // The badge is updated from local state before any network work, so it changes even if
            // the request later fails.
            activity.updateCartBadge(context);
            List products = FreshCache.getCartProducts(context);
            Logger.info(MainActivity.tag, "onReceive :: products" + products);

            CartRequest request = new CartRequest(context);
            request.setDeviceId(DeviceUtils.getIMEI(context));
            // The API key is read through DeviceUtils.getMetaData under the name aihuo_api_key.
            request.setApiKey(DeviceUtils.getMetaData(context, "aihuo_api_key"));

            request.setProducts(products);
            request.getHeaders().put("Content-Type", "application/x-www-form-urlencoded");
            // The callback is null, so nothing here reacts to the server's reply. The
            // form-urlencoded content type is set on the request headers just before sending.
            RequestSender.send(context, request, null);
        }
    }
}

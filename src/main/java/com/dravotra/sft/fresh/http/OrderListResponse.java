/*
 * Parses the "orders" array of the reply into Order objects, held in one list that getOrders
 * returns directly, not as a copy. The same list is reused across parses and refilled in place, so
 * a holder of the returned list sees each new result.
 */
package com.dravotra.sft.fresh.http;

import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.model.Order;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderListResponse extends BaseResponse {

    private static final String TAG = OrderListResponse.class.getSimpleName();

    private List orders = new ArrayList();

    @Override
    public void parseResponseBody() {
        if (StringUtils.isEmpty(getBody())) {
            Logger.warn(TAG, "parseResponseBody :: body is empty");
        } else {
            try {
                JSONObject b = new JSONObject(getBody());
                // Clearing happens only after the body parses as JSON, so an empty or malformed
                // body keeps the previous orders.
                orders.clear();

                // A missing or non-array "orders" key leaves the list empty instead of failing.
                JSONArray jaOrders = b.optJSONArray("orders");
                if (jaOrders != null) {
                    for (int i = 0; i < jaOrders.length(); i++) {
                        JSONObject jo = jaOrders.optJSONObject(i);
                        // If an Order constructor throws, the loop stops and the list keeps only
                        // the orders added before it.
                        Order order = new Order(jo);
                        orders.add(order);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Logger.error(TAG, "parseResponseBody :: JSONException Error => " + e.getMessage());
            }
        }
    }

    public List getOrders() {
        return orders;
    }
}

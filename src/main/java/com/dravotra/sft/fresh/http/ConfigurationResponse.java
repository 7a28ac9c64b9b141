/*
 * Turns the configurations reply into one OrderStrategy built from the whole top-level JSON
 * object. An empty body or malformed JSON is only logged, so getOrderStrategy keeps returning its
 * earlier value, which is null until a parse succeeds.
 */
package com.dravotra.sft.fresh.http;

import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.model.OrderStrategy;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigurationResponse extends BaseResponse {

    private static final String TAG = ConfigurationResponse.class.getSimpleName();

    private OrderStrategy orderStrategy;

    @Override
    public void parseResponseBody() {
        if (StringUtils.isEmpty(getBody())) {
            Logger.warn(TAG, "parseResponseBody :: body is empty");
        } else {
            try {
                JSONObject b = new JSONObject(getBody());
                // If the OrderStrategy constructor throws a JSONException, the assignment never
                // happens and the old value stays.
                orderStrategy = new OrderStrategy(b);
            } catch (JSONException e) {
                e.printStackTrace();
                Logger.error(TAG, "parseResponseBody :: JSONException Error => " + e.getMessage());
            }
        }
    }

    public OrderStrategy getOrderStrategy() {
        return orderStrategy;
    }
}

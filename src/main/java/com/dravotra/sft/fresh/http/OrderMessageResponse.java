/*
 * Reads an Order plus the phone_number and message_content strings from one top-level JSON object.
 * An empty body only logs a warning and leaves all three fields as they were.
 */
package com.dravotra.sft.fresh.http;

import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.model.Order;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderMessageResponse extends BaseResponse {

    private static final String TAG = OrderMessageResponse.class.getSimpleName();

    private Order order;
    private String phoneNumber;
    private String messageContent;

    @Override
    public void parseResponseBody() {
        if (StringUtils.isEmpty(getBody())) {
            Logger.warn(TAG, "parseResponseBody :: body is empty");
        } else {
            try {
                JSONObject b = new JSONObject(getBody());
                order = new Order(b);
                // getString throws when a key is missing or null. Because the fields are set in
                // sequence, a failure partway leaves order, and possibly phoneNumber, already
                // updated while the later fields keep their old values.
                phoneNumber = b.getString("phone_number");
                messageContent = b.getString("message_content");
            } catch (JSONException e) {
                e.printStackTrace();
                Logger.error(TAG, "parseResponseBody :: JSONException Error => " + e.getMessage());
            }
        }
    }

    public Order getOrder() {
        return order;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getMessageContent() {
        return messageContent;
    }
}

/*
 * Requests the order collection at a fixed path using the inherited method, and parses the reply
 * with OrderListResponse.
 */
package com.dravotra.sft.fresh.http;

import com.dravotra.sft.fresh.http.volley.ApiRequest;

public class OrderListRequest extends ApiRequest {

    @Override
    public String getPath() {
        return "/orders";
    }

    @Override
    public Class getResponseClass() {
        return OrderListResponse.class;
    }
}

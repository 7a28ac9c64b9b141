/*
 * Fetches one order with method code 3. The path holds both the order id and a device_id query
 * parameter, so both setters must run before getPath.
 */
package com.dravotra.sft.fresh.http;

import com.dravotra.sft.fresh.http.volley.ApiRequest;

public class OrderDetailRequest extends ApiRequest {

    private String deviceId;
    private String orderId;

    @Override
    public String getPath() {
        // Values go in unencoded: order id "42" and device id "abc" give
        // "/orders/42?device_id=abc", and an unset field shows up as "null".
        return String.format("/orders/%1$s", orderId) + "?device_id=" + deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public int getMethod() {
        return 3;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public Class getResponseClass() {
        return OrderDetailResponse.class;
    }
}

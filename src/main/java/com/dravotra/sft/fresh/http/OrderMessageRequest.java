/*
 * Targets one order by id, sending the device id as a request parameter instead of in the path.
 * Call setOrderId before getPath, or the path becomes "/orders/null".
 */
package com.dravotra.sft.fresh.http;

import com.dravotra.sft.fresh.http.volley.ApiRequest;

import java.util.Map;

public class OrderMessageRequest extends ApiRequest {

    private String orderId;
    private String deviceId;

    @Override
    public String getPath() {
        return String.format("/orders/%1$s", orderId);
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public Class getResponseClass() {
        return OrderMessageResponse.class;
    }

    @Override
    public Map getParams() {
        // Puts device_id into the map the base returns, then returns a second super.getParams()
        // call. The result carries device_id only when the base hands back the same map each time.
        super.getParams().put("device_id", deviceId);
        return super.getParams();
    }
}

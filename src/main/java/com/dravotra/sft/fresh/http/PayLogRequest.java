/*
 * Fetches payment records for one order number with method code 0. getUrl supplies a complete
 * address run through VoServerConfig.resolve, so it does not rely on the empty getPath value.
 */
package com.dravotra.sft.fresh.http;

import com.dravotra.sft.fresh.http.volley.ApiRequest;
import com.dravotra.sft.fresh.http.volley.VoServerConfig;

public class PayLogRequest extends ApiRequest {

    private String orderNum;

    @Override
    public String getPath() {
        return "";
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    @Override
    public int getMethod() {
        return 0;
    }

    @Override
    public Class getResponseClass() {
        return PayLogResponse.class;
    }

    @Override
    public String getUrl() {
        // The order number goes into the query unencoded; if setOrderNum was never called, the
        // query ends in "order_num=null".
        return VoServerConfig.resolve(String.format("http://wap.shop.example/pay/index.php/Home/PayRecord/logs?order_num=%1$s", orderNum));
    }
}

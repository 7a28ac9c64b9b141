package com.dravotra.sft.fresh.http;

import com.dravotra.sft.fresh.http.volley.ApiRequest;
import com.dravotra.sft.fresh.http.volley.VoServerConfig;

public class ExpressQueryRequest extends ApiRequest {

    @Override
    public String getPath() {
        return null;
    }

    @Override
    public Class<?> getResponseClass() {
        return ExpressQueryResponse.class;
    }

    /**
     * The full address, query string included, comes from here; getPath supplies none.
     */
    @Override
    public String getUrl() {
        return VoServerConfig.resolve("http://api.ickd.cn/?id=YOUR_ICKD_API_ID&type=json&encode=utf8");
    }

}

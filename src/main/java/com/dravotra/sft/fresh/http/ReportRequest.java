/*
 * Sends to the report path with method code 2, passing the api key unencoded in the query; an
 * unset key gives "/report?api_key=null".
 */
package com.dravotra.sft.fresh.http;

import com.dravotra.sft.fresh.http.volley.ApiRequest;

public class ReportRequest extends ApiRequest {

    private String apiKey;

    @Override
    public String getPath() {
        return "/report?api_key="+apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;

    }

    @Override
    public int getMethod() {
        return 2;
    }

    @Override
    public Class getResponseClass() {
        return EmptyResponse.class;
    }
}

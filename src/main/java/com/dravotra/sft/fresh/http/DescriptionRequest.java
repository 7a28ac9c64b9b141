/*
 * Request with a null path whose reply is read by DescriptionResponse, overriding nothing else.
 */
package com.dravotra.sft.fresh.http;

import com.dravotra.sft.fresh.http.volley.ApiRequest;

public class DescriptionRequest extends ApiRequest {

    @Override
    public String getPath() {
        return null;
    }

    @Override
    public Class getResponseClass() {
        return DescriptionResponse.class;
    }

}

/*
 * Request for the fixed path /topics, with no parameters, whose reply is read as a TopicsResponse.
 */
package com.dravotra.sft.fresh.http;

import com.dravotra.sft.fresh.http.volley.ApiRequest;

public class TopicsRequest extends ApiRequest {

    @Override
    public String getPath() {
        return "/topics";
    }

    @Override
    public Class getResponseClass() {
        return TopicsResponse.class;
    }

}

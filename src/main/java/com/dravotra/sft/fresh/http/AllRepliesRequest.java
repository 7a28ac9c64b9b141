/*
 * Request for the fixed path /replies, with no parameters, whose reply is read as a
 * GroupRepliesResponse.
 */
package com.dravotra.sft.fresh.http;

import com.dravotra.sft.fresh.http.volley.ApiRequest;

public class AllRepliesRequest extends ApiRequest {

    @Override
    public String getPath() {
        return "/replies";
    }

    @Override
    public Class getResponseClass() {
        return GroupRepliesResponse.class;
    }

}

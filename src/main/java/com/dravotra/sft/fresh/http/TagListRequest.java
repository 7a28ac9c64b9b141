/*
 * Requests the tag list at a fixed path with the inherited method, and parses the reply with
 * TagListResponse.
 */
package com.dravotra.sft.fresh.http;

import com.dravotra.sft.fresh.http.volley.ApiRequest;

public class TagListRequest extends ApiRequest {

    @Override
    public String getPath() {
        return "/tags";
    }

    @Override
    public Class getResponseClass() {
        return TagListResponse.class;
    }
}

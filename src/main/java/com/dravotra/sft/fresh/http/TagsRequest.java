package com.dravotra.sft.fresh.http;

import com.dravotra.sft.fresh.http.volley.ApiRequest;

public class TagsRequest extends ApiRequest {

    @Override
    public String getPath() {
        return "/tags";
    }

    @Override
    public Class<?> getResponseClass() {
        return TagsResponse.class;
    }

}

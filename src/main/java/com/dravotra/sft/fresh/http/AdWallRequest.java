package com.dravotra.sft.fresh.http;

import com.dravotra.sft.fresh.http.volley.ApiRequest;

/**
 * A GET of /advertising_wall; no body or signature is built here.
 */
public class AdWallRequest extends ApiRequest {

    @Override
    public String getPath() {
        return "/advertising_wall";
    }

    @Override
    public int getMethod() {
        return 0; // GET
    }

    @Override
    public Class<?> getResponseClass() {
        return AdWallResponse.class;
    }

}

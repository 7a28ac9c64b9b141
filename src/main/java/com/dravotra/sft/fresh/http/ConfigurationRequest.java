/*
 * Describes a fixed request to the configurations path with method code 0, whose reply is parsed
 * by ConfigurationResponse.
 */
package com.dravotra.sft.fresh.http;

import com.dravotra.sft.fresh.http.volley.ApiRequest;

public class ConfigurationRequest extends ApiRequest {

    @Override
    public String getPath() {
        return "/configurations";
    }

    @Override
    public int getMethod() {
        return 0;
    }

    @Override
    public Class getResponseClass() {
        return ConfigurationResponse.class;
    }
}

/*
 * Request for the fixed path /products, with no parameters, whose reply is read as a
 * ProductsResponse.
 */
package com.dravotra.sft.fresh.http;

import com.dravotra.sft.fresh.http.volley.ApiRequest;

public class ProductsRequest extends ApiRequest {

    @Override
    public String getPath() {
        return "/products";
    }

    @Override
    public Class getResponseClass() {
        return ProductsResponse.class;
    }

}

/*
 * Fetches one product by id; setProductId must run first, otherwise String.format renders the path
 * as "/products/null".
 */
package com.dravotra.sft.fresh.http;

import com.dravotra.sft.fresh.http.volley.ApiRequest;

public class ProductRequest extends ApiRequest {

    private String productId;

    @Override
    public String getPath() {
        return String.format("/products/%1$s", productId);
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    @Override
    public Class getResponseClass() {
        return ProductResponse.class;
    }
}

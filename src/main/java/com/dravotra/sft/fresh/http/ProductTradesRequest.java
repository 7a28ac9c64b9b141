/*
 * Requests the trades of one product, with the product id put into the path.
 */
package com.dravotra.sft.fresh.http;

import com.dravotra.sft.fresh.http.volley.ApiRequest;

public class ProductTradesRequest extends ApiRequest {

    private String productId;

    @Override
    public String getPath() {
        // Product 5 gives /products/5/trades. An unset id is inserted as the text null.
        return String.format("/products/%1$s/trades", productId);
    }

    public void setProductId(String productId){
        this.productId = productId;
    }

    @Override
    public Class getResponseClass() {
        return ProductTradesResponse.class;
    }

}

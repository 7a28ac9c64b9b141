/*
 * Parses the product reply into one Product built from the whole top-level JSON object. The field
 * starts as null, and an empty body or a JSONException from parsing or from the Product
 * constructor is only logged, so getProduct returns null until a parse succeeds.
 */
package com.dravotra.sft.fresh.http;

import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.model.Product;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductResponse extends BaseResponse {

    private static final String TAG = ProductResponse.class.getSimpleName();

    private Product product = null;

    @Override
    public void parseResponseBody() {
        if (StringUtils.isEmpty(getBody())) {
            Logger.warn(TAG, "parseResponseBody :: body is empty");
        } else {
            try {
                JSONObject b = new JSONObject(getBody());
                product = new Product(b);
            } catch (JSONException e) {
                e.printStackTrace();
                Logger.error(TAG, "parseResponseBody :: JSONException Error => " + e.getMessage());
            }
        }
    }

    public Product getProduct() {
        return product;
    }
}

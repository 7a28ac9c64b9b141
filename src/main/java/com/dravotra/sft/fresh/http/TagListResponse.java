/*
 * Parses the whole reply body into a ProductCategory. The field starts as an empty ProductCategory
 * and is only ever replaced by a newly built one, so getProductCategory never returns null.
 */
package com.dravotra.sft.fresh.http;

import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.model.ProductCategory;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class TagListResponse extends BaseResponse {

    private static final String TAG = TagListResponse.class.getSimpleName();

    private ProductCategory productCategory = new ProductCategory();

    @Override
    public void parseResponseBody() {
        if (StringUtils.isEmpty(getBody())) {
            Logger.warn(TAG, "parseResponseBody :: body is empty");
        } else {
            try {
                JSONObject b = new JSONObject(getBody());
                // The constructor runs before the assignment, so if it throws a JSONException the
                // previous category stays; an empty body likewise keeps it.
                productCategory = new ProductCategory(b);
            } catch (JSONException e) {
                e.printStackTrace();
                Logger.error(TAG, "parseResponseBody :: JSONException Error => " + e.getMessage());
            }
        }
    }

    public ProductCategory getProductCategory() {
        return productCategory;
    }
}

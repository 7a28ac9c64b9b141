/*
 * Parses a JSON body holding a products array into a list of Product objects, one per array entry,
 * kept in array order.
 */
package com.dravotra.sft.fresh.http;

import com.dravotra.sft.fresh.model.Product;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.utils.StringUtils;

public class ProductsResponse extends BaseResponse {

    private static final String TAG = ProductsResponse.class.getSimpleName();

    /**
     * Starts empty and stays empty when the body is empty, cannot be parsed, or has no products
     * array.
     */
    private List products = new ArrayList();

    @Override
    public void parseResponseBody() {
        if(StringUtils.isEmpty(getBody())){
            Logger.warn(TAG, "parseResponseBody :: body is empty");
            return;
        }else{
            try{
                JSONObject json = new JSONObject(getBody());
                // The list is cleared only after the body parses. A malformed body keeps the
                // products from an earlier parse of this object, while a valid one replaces them.
                products.clear();

                JSONArray jsonArray = json.optJSONArray("products");
                if(jsonArray != null){
                    for(int i = 0; i < jsonArray.length(); i++){
                        // optJSONObject gives null for an entry that is not an object, and that
                        // null is passed to the Product constructor.
                        JSONObject jsonObject = jsonArray.optJSONObject(i);
                        Product product = new Product(jsonObject);
                        products.add(product);
                    }
                }
            }catch(JSONException e){
                e.printStackTrace();
                Logger.error(TAG, "parseResponseBody :: JSONException Error => " + e.getMessage());
            }
        }

    }

    /**
     * Returns the list held here, not a copy.
     */
    public List getProducts() {
        return products;
    }

}

/*
 * Parses the "products" array of a JSON body into Product objects. Each parse refills one list,
 * which getProducts returns directly.
 */
package com.dravotra.sft.fresh.http;

import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.model.Product;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductsResponse2 extends BaseResponse {
  
  private static final String TAG = ProductsResponse2.class.getSimpleName();
  
  /**
   * Package-private raw list of Product. It is created once and cleared per parse, so references
   * held elsewhere stay current.
   */
  List products = new ArrayList();


  @Override
  public void parseResponseBody() {
    if (StringUtils.isEmpty(getBody())) {
      Logger.warn(TAG, "parseResponseBody :: body is empty");
    } else {
      try {
        JSONObject body = new JSONObject(getBody());
        // Cleared only once the body parses, so malformed JSON keeps the earlier products. A
        // missing "products" key leaves the list empty.
        this.products.clear();
        JSONArray jsonProducts = body.optJSONArray("products");
        if (jsonProducts != null) {
          for (int i = 0; i < jsonProducts.length(); i++) {
            // A non-object element yields null, which is passed to the Product constructor
            // unchanged.
            JSONObject jsonProduct = jsonProducts.optJSONObject(i);
            Product product = new Product(jsonProduct);
            this.products.add(product);
          }
        }
      } catch (JSONException e) {
        e.printStackTrace();
        Logger.error(TAG, "parseResponseBody :: JSONException Error => " + e.getMessage());
      }
    }
  }
  
  
  public List getProducts() {
    return this.products;
  }
}

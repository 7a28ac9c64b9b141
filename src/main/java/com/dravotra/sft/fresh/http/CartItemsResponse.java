/*
 * Turns the "line_items" array into Product objects. Each Product gets a ProductProp as its SKU,
 * and both are built from the same line-item JSON, whose "id" is rewritten before each constructor
 * runs.
 */
package com.dravotra.sft.fresh.http;

import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.model.Product;
import com.dravotra.sft.fresh.model.ProductProp;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CartItemsResponse extends BaseResponse {
  
  private static final String TAG = CartItemsResponse.class.getSimpleName();
  
  /**
   * Raw list whose elements are Product instances.
   */
  private List products = new ArrayList();


  @Override
  public void parseResponseBody() {
    if (StringUtils.isEmpty(getBody())) {
      Logger.warn(TAG, "parseResponseBody :: body is empty");
    } else {
      try {
        JSONObject body = new JSONObject(getBody());
        // Cleared only after the body parses, so malformed JSON keeps the earlier products.
        this.products.clear();
        JSONArray jsonProducts = body.optJSONArray("line_items");
        if (jsonProducts != null) {
          for (int i = 0; i < jsonProducts.length(); i++) {
            // getJSONObject throws on a non-object element. The catch then stops the loop, and the
            // products already added stay in the list.
            JSONObject jsonProduct = jsonProducts.getJSONObject(i);
            // The same JSON object feeds both constructors, so "id" is set just before each one:
            // first to "product_id" for the Product, then to "product_prop_id" for the
            // ProductProp. Swapping these steps swaps the ids. A missing key puts "" into "id".
            jsonProduct.put("id", jsonProduct.optString("product_id"));
            Product product = new Product(jsonProduct);
            
            jsonProduct.put("id", jsonProduct.optString("product_prop_id"));
            product.setSku(new ProductProp(jsonProduct));
            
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

/*
 * Sends product ids as the JSON body {"ids":[...]}, built in getCacheKey, with method code 1.
 * ProductsResponse2 parses the returned products.
 */
package com.dravotra.sft.fresh.http;

import com.dravotra.sft.fresh.http.volley.ApiRequest;
import com.dravotra.sft.fresh.model.Product;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CartShelvesRequest extends ApiRequest {
  
  private List productIds;
  
  
  @Override
  public String getPath() {
    return "/carts/shelves";
  }
  
  
  public void setProductIds(List productIds) {
    this.productIds = productIds;
  }
  
  
  @Override
  public int getMethod() {
    return 1;
  }
  
  
  @Override
  public Class getResponseClass() {
    return ProductsResponse2.class;
  }


  @Override
  public String getCacheKey() {
    String cacheKey = "";
    try {
      JSONObject param = new JSONObject();
      
      // If no list was set, the body is "{}".
      if (this.productIds != null) {
        List idsParam = new ArrayList();
        for (int i = 0; i < this.productIds.size(); i++) {
          // Elements must be Product instances. Any other type throws ClassCastException, which is
          // caught below, and the method returns "".
          Product p = (Product) this.productIds.get(i);
          idsParam.add(p.getId());
        }
        param.put("ids", new JSONArray(idsParam));
      }
      cacheKey = param.toString();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return cacheKey;
  }
}

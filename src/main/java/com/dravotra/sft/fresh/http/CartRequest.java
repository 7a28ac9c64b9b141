/*
 * Builds the signed JSON body that creates a cart from a list of Product objects. getCacheKey
 * writes each product's SKU as a line item and collects the same values as "name=value" strings.
 * It then signs those strings with RequestSigner for "POST" on "/carts". Callers set products,
 * apiKey and deviceId first. The Context given to the constructor goes only to the signer, and
 * CartResponse parses the reply.
 */
package com.dravotra.sft.fresh.http;

import android.content.Context;

import com.dravotra.sft.fresh.http.volley.ApiRequest;
import com.dravotra.sft.fresh.http.volley.RequestSigner;
import com.dravotra.sft.fresh.model.Product;
import com.dravotra.sft.fresh.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CartRequest extends ApiRequest {
  
  /**
   * Raw list; each element is cast to Product, and its getSku() is dereferenced.
   */
  private List products;
  
  private String deviceId;
  
  private String apiKey;
  
  private Context context;
  
  
  public CartRequest(Context context) {
    this.context = context;
  }
  
  
  @Override
  public String getPath() {
    return "/carts";
  }
  
  
  public void setDeviceId(String deviceId) {
    this.deviceId = deviceId;
  }
  
  
  public void setProducts(List products) {
    this.products = products;
  }
  
  
  @Override
  public int getMethod() {
    // Method code 1, the same code the other signed "POST" requests here use.
    return 1;
  }
  
  
  public void setApiKey(String apiKey) {
    this.apiKey = apiKey;
  }
  
  
  @Override
  public Class getResponseClass() {
    return CartResponse.class;
  }


  @Override
  public String getCacheKey() {
    // Any exception, such as a bad cast or a null SKU, is caught and leaves "" as the result.
    String cacheKey = "";
    try {
      List<String> list = new ArrayList<String>();
      
      JSONObject cart = new JSONObject(); // Cart
      
      JSONObject lineItemsAttributes = new JSONObject(); // Cart.LineItemsAttributes
      
      if (this.products != null) {
        for (int i = 0; i < this.products.size(); i++) {
          Product product = (Product) this.products.get(i);
          // sale_price is sent as a string made from the retail price, both in the JSON and in the
          // signed strings.
          String salePrice = "" + product.getSku().getRetail_price();
          
          JSONObject line = new JSONObject();
          line.put("product_id", product.getId());
          line.put("product_prop_id", product.getSku().getId());
          line.put("sale_price", salePrice);
          line.put("quantity", product.getSku().getQuantity());
          
          // The signed strings follow product order, four per product, then api_key and device_id.
          // Two products give ten strings.
          list.add("product_id=" + product.getId());
          list.add("product_prop_id=" + product.getSku().getId());
          list.add("sale_price=" + salePrice);
          list.add("quantity=" + product.getSku().getQuantity());
          
          // Line items are keyed by whatever NumberUtils.generateRandomDigits(13) returns, not by
          // index. If two keys were equal, the later put would replace the earlier line.
          lineItemsAttributes.put(NumberUtils.generateRandomDigits(13), line);
        }
      }
      
      cart.put("line_items_attributes", lineItemsAttributes);
      
      JSONObject param = new JSONObject(); // 参数
      param.put("cart", cart);
      param.put("api_key", this.apiKey);
      param.put("device_id", this.deviceId);
      
      list.add("api_key=" + this.apiKey);
      list.add("device_id=" + this.deviceId);
      
      // 签名
      String sign = RequestSigner.sign(this.context, "POST", getPath(), list);
      param.put("sign", sign);
      
      // The returned string is the signed JSON document itself.
      cacheKey = param.toString();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return cacheKey;
  }
}

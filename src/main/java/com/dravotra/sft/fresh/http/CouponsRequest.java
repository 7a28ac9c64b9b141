/*
 * Fetches "/coupons" with the base class's default method, parsed by CouponsResponse.
 */
package com.dravotra.sft.fresh.http;

import com.dravotra.sft.fresh.http.volley.ApiRequest;

public class CouponsRequest extends ApiRequest {
  
  @Override
  public String getPath() {
    return "/coupons";
  }
  
  
  @Override
  public Class getResponseClass() {
    return CouponsResponse.class;
  }
}

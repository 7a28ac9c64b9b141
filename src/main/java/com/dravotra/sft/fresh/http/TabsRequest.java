/*
 * Fetches "/tabs" with method code 0. TabsResponse parses the reply into CategoryTag entries.
 */
package com.dravotra.sft.fresh.http;

import com.dravotra.sft.fresh.http.volley.ApiRequest;

public class TabsRequest extends ApiRequest {
  
  @Override
  public String getPath() {
    return "/tabs";
  }
  
  
  @Override
  public int getMethod() {
    return 0;
  }
  
  
  @Override
  public Class getResponseClass() {
    return TabsResponse.class;
  }
}

/*
 * Lists articles: a fixed "/articles" path with method code 0, parsed by ArticlesResponse.
 */
package com.dravotra.sft.fresh.http;

import com.dravotra.sft.fresh.http.volley.ApiRequest;

public class ArticlesRequest extends ApiRequest {
  
  @Override
  public String getPath() {
    return "/articles";
  }
  
  
  @Override
  public int getMethod() {
    return 0;
  }
  
  
  @Override
  public Class getResponseClass() {
    return ArticlesResponse.class;
  }
}

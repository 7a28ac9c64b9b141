package com.dravotra.sft.fresh.http;

import com.dravotra.sft.fresh.http.volley.ApiRequest;

/**
 * Fetches "/configurations/weixin_relate" with the base class's default method, parsed by
 * WeixinConfigResponse.
 */
public class WeixinConfigRequest extends ApiRequest {
  
  @Override
  public String getPath() {
    return "/configurations/weixin_relate";
  }
  
  
  @Override
  public Class getResponseClass() {
    return WeixinConfigResponse.class;
  }
}

/*
 * Fetches an RSA value. getUrl builds the full address, so the empty getPath is not what locates
 * the endpoint. getHeaders adds form and HTML headers, the cache key comes from the "data"
 * parameter, and AlipayRsaResponse parses the reply.
 */
package com.dravotra.sft.fresh.http;

import com.dravotra.sft.fresh.http.volley.ApiRequest;
import com.dravotra.sft.fresh.http.volley.VoServerConfig;

import java.util.Map;

public class AlipayRsaRequest extends ApiRequest {
  
  @Override
  public String getPath() {
    return "";
  }
  
  
  @Override
  public int getMethod() {
    return 1;
  }
  
  
  @Override
  public Class getResponseClass() {
    return AlipayRsaResponse.class;
  }
  
  
  @Override
  public String getUrl() {
    // The base address goes through VoServerConfig.resolve before the fixed path is appended.
    String baseUrlCi = VoServerConfig.resolve("https://wap.shop.example/pay/index.php");
    String apiPath = "/Home/AlipayQuick/rsa";
    return baseUrlCi + apiPath;
  }
  
  
  @Override
  public Map getHeaders() {
    // Headers are written into the map super.getHeaders() returns, and that map is what is handed
    // back.
    super.getHeaders().put("Content-Type", "application/x-www-form-urlencoded");
    super.getHeaders().put("Accept", "text/html");
    return super.getHeaders();
  }
  
  
  @Override
  public String getCacheKey() {
    // If there is no "data" parameter, the key becomes "data=null".
    String cacheKey = "data=" + getParams().get("data");
    return cacheKey;
  }
}

/*
 * Requests one advertisement. Callers fill the four fields through the setters, and getPath joins
 * them into a path with a query string. The base class also reads method code 2 and
 * AdvertisementResponse as the parser.
 */
package com.dravotra.sft.fresh.http;

import com.dravotra.sft.fresh.http.volley.ApiRequest;

public class AdvertisementRequest extends ApiRequest {
  
  private String adId;
  
  private String apiKey;
  
  private String action;
  
  private String deviceId;


  /**
   * Values are joined without encoding, and an unset field becomes "null". For example, adId "5",
   * apiKey "k", action "show" and deviceId "d" give
   * "/advertisements/5?api_key=k&action=show&device_id=d".
   */
  private String buildPath() {
    String path = "/advertisements/" + this.adId;
    path = path + "?api_key=" + this.apiKey;
    path = path + "&action=" + this.action;
    path = path + "&device_id=" + this.deviceId;
    return path;
  }
  
  
  @Override
  public String getPath() {
    return buildPath();
  }
  
  
  public void setAdId(String adId) {
    this.adId = adId;
  }
  
  
  @Override
  public int getMethod() {
    return 2;
  }
  
  
  public void setAction(String action) {
    this.action = action;
  }
  
  
  @Override
  public Class getResponseClass() {
    return AdvertisementResponse.class;
  }
  
  
  public void setDeviceId(String deviceId) {
    this.deviceId = deviceId;
  }


  public void setApiKey(String apiKey) {
    this.apiKey = apiKey;
  }
}

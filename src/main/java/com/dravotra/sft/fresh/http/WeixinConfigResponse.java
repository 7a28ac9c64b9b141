/*
 * Builds a CartWeixin from the "configurations" object of a JSON body and exposes it through
 * getConfig.
 */
package com.dravotra.sft.fresh.http;

import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.model.CartWeixin;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class WeixinConfigResponse extends BaseResponse {
  
  private static final String TAG = WeixinConfigResponse.class.getSimpleName();
  
  private CartWeixin config;


  @Override
  public void parseResponseBody() {
    // An empty body or malformed JSON leaves config null, and the exception is only logged.
    if (StringUtils.isEmpty(getBody())) {
      Logger.warn(TAG, "parseResponseBody :: body is empty");
    } else {
      try {
        JSONObject body = new JSONObject(getBody());
        // "configurations" must be a JSON object or absent. If it is absent, null is passed to
        // CartWeixin. Any other value type fails the cast with a ClassCastException, which the
        // JSONException catch does not handle.
        JSONObject configurations = (JSONObject) body.opt("configurations");
        this.config = new CartWeixin(configurations);
      } catch (JSONException e) {
        e.printStackTrace();
        Logger.error(TAG, "parseResponseBody :: JSONException Error => " + e.getMessage());
      }
    }
  }
  
  
  public CartWeixin getConfig() {
    return config;
  }
}

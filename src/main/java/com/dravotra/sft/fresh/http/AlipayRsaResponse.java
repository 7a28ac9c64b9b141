/*
 * Parses a JSON reply and keeps only its "rsa" string, which getRsa returns.
 */
package com.dravotra.sft.fresh.http;

import org.json.JSONException;
import org.json.JSONObject;

import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.utils.StringUtils;

public class AlipayRsaResponse extends BaseResponse {
  
  private static final String TAG = AlipayRsaResponse.class.getSimpleName();
  
  private String rsa;
  

  @Override
  public void parseResponseBody() {
    // An empty body or malformed JSON leaves rsa null, and the error is only logged.
    if (StringUtils.isEmpty(getBody())) {
      Logger.warn(TAG, "parseResponseBody :: body is empty");
    } else {
      try {
        JSONObject jsonBody = new JSONObject(getBody());
        // optString yields "" when "rsa" is missing, so a parsed body never leaves this null.
        this.rsa = jsonBody.optString("rsa");
      } catch (JSONException e) {
        e.printStackTrace();
        Logger.error(TAG, "parseResponseBody :: JSONException Error => " + e.getMessage());
      }
    }
  }
  
  
  public String getRsa() {
    return rsa;
  }
}

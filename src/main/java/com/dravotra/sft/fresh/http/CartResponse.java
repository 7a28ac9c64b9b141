/*
 * Records whether a cart was created, judged only by the status code.
 */
package com.dravotra.sft.fresh.http;

import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.utils.StringUtils;

public class CartResponse extends BaseResponse {
  
  private static final String TAG = CartResponse.class.getSimpleName();
  
  private boolean created = false;


  @Override
  public void parseResponseBody() {
    if (StringUtils.isEmpty(getBody())) {
      Logger.warn(TAG, "parseResponseBody :: body is empty");
    } else {
      // True only for status 201 with a non-empty body. An empty 201 reply leaves it false.
      this.created = (getStatusCode() == 201);
    }
  }
}

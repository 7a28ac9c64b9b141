/*
 * Gives RequestSender a response it can create and fill with result type and tag, while leaving
 * the body unparsed.
 */
package com.dravotra.sft.fresh.http;

import com.dravotra.sft.fresh.http.volley.BaseResponse;

public class CommunityReportResponse extends BaseResponse {
  
  @Override
  public void parseResponseBody() {
  }
}

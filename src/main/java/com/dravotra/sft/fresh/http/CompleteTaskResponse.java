/*
 * Accepts the reply to a task completion without reading anything from the body.
 */
package com.dravotra.sft.fresh.http;

import com.dravotra.sft.fresh.http.volley.BaseResponse;

public class CompleteTaskResponse extends BaseResponse {
	@Override
	public void parseResponseBody() {
	}
}

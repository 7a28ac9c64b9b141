/*
 * Response type whose parse step does nothing, so the body is never read.
 */
package com.dravotra.sft.fresh.http;

import com.dravotra.sft.fresh.http.volley.BaseResponse;

public class UnfollowTopicsResponse extends BaseResponse {

	@Override
	public void parseResponseBody() {

	}

}

/*
 * Fetches one member whose id is placed in the path; the method and body come from ApiRequest.
 */
package com.dravotra.sft.fresh.http;

import com.dravotra.sft.fresh.http.volley.ApiRequest;

public class GetMemberRequest extends ApiRequest {
    private String memberId;

    @Override
    public String getPath() {
        // With memberId "42" the path is "/members/42"; if setMemberId was never called it becomes
        // "/members/null".
        return String.format("/members/%1$s", memberId);
    }

    @Override
    public Class getResponseClass() {
        return GetMemberResponse.class;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}

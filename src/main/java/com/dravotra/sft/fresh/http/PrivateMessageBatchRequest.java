/*
 * Builds the query path for a batch private-message request from a member id, password and message
 * ids, and parses replies as PrivateMessageBatchResponse.
 */
package com.dravotra.sft.fresh.http;

import android.net.Uri;

import com.dravotra.sft.fresh.http.volley.ApiRequest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PrivateMessageBatchRequest extends ApiRequest {

    private String memberId;
    private String password;
    /**
     * Starts empty, so getPath adds no ids[] parameters until setMessageIds replaces the list;
     * each element is cast to String when the path is built.
     */
    private List messageIds = new ArrayList();

    @Override
    public String getPath() {
        StringBuilder builder = new StringBuilder("/private_messages");
        builder.append("?member_id=" + memberId);
        // Only the password is URI-encoded: member 7, password "a b", ids ["1","2"] gives
        // /private_messages?member_id=7&password=a%20b&ids[]=1&ids[]=2.
        builder.append("&password=" + Uri.encode(password));
        Iterator iterator = messageIds.iterator();
        while (iterator.hasNext()) {
            String s = (String) iterator.next();
            builder.append("&ids[]=" + s);
        }
        return builder.toString();
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setMessageIds(List messageIds) {
        this.messageIds = messageIds;
    }

    @Override
    public int getMethod() {
        return 3;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public Class getResponseClass() {
        return PrivateMessageBatchResponse.class;
    }
}

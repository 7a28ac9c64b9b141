/*
 * Sends a new private message with method code 1. The setters fill the body, receiver, member id
 * and password, and getCacheKey reads them at call time to build a JSON payload signed through
 * RequestSigner, using the Context given at construction. All four setters must therefore run
 * before getCacheKey.
 */
package com.dravotra.sft.fresh.http;

import android.content.Context;

import com.dravotra.sft.fresh.http.volley.ApiRequest;
import com.dravotra.sft.fresh.http.volley.RequestSigner;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PrivateMessageSendRequest extends ApiRequest {

    private String body;
    private String memberId;
    private String password;
    private String receiverId;

    private Context context;

    public PrivateMessageSendRequest(Context ctx) {
        this.context = ctx;
    }

    @Override
    public String getPath() {
        return "/private_messages";
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    @Override
    public int getMethod()
    {
        return 1;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public Class getResponseClass() {
        return PrivateMessageSendResponse.class;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public void setBody(String body) {
        this.body = body;
    }

    // Builds the signed JSON request body; empty on failure
    @Override
    public String getCacheKey() {
        String post = "";
        try {
            List parms = new ArrayList();
            JSONObject jo = new JSONObject();
            JSONObject privateMessage = new JSONObject();
            // put with a null value removes the key, so an unset field is left out of the JSON but
            // still appears as "name=null" in the signing list.
            privateMessage.put("body", body);
            privateMessage.put("receiver_id", receiverId);
            jo.put("private_message", privateMessage);
            jo.put("member_id", memberId);
            jo.put("password",password);

            // The signing list uses flat key=value strings in the order body, receiver_id,
            // member_id, password, while the JSON nests body and receiver_id under
            // private_message. For body "hi" and receiver "5", the first two entries are "body=hi"
            // and "receiver_id=5".
            parms.add("body="+body);
            parms.add("receiver_id="+receiverId);
            parms.add("member_id="+memberId);
            parms.add("password="+password);
            // The signature is computed from "POST", the fixed path and the four strings, then
            // stored as "sign" next to the fields it covers.
            jo.put("sign", RequestSigner.sign(context, "POST" , getPath(),parms));

            post = jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return post;
    }
}

/*
 * Builds the signed body for leaving a node. The node id goes into the path, and the member id and
 * password are nested under "member" in the JSON. RequestSigner signs the node id, member id and
 * password with "POST" and the path. The Context is kept only for the signer.
 */
package com.dravotra.sft.fresh.http;

import android.content.Context;

import com.dravotra.sft.fresh.http.volley.ApiRequest;
import com.dravotra.sft.fresh.http.volley.RequestSigner;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class QuitNodeRequest extends ApiRequest {
    private String nodeId;
    private String memberId;
    private String password;

    private Context context;

    public QuitNodeRequest(Context context) {
        this.context = context;
    }

    @Override
    public String getPath() {
        // With nodeId "7" this gives "/nodes/7/quit", and the same string is passed to
        // RequestSigner.
        return String.format("/nodes/%1$s/quit", nodeId);
    }

    @Override
    public int getMethod() {
        return 1;
    }

    @Override
    public Class getResponseClass() {
        return QuitNodeResponse.class;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public String getCacheKey() {
        String result = "";
        try {
            List<String> params = new ArrayList<String>();
            JSONObject jsonObject = new JSONObject();
            JSONObject member = new JSONObject();
            member.put("id", memberId);
            member.put("password", password);
            jsonObject.put("member", member);
            // Both ids are listed under the key "id", node id first and then member id. The node
            // id is signed but appears only in the path, not in the body.
            params.add("id=" + nodeId);
            params.add("id=" + memberId);
            params.add("password=" + password);
            // Returns "" instead of throwing if building or signing fails.
            jsonObject.put("sign", RequestSigner.sign(context, "POST", getPath(), params));
            result = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}

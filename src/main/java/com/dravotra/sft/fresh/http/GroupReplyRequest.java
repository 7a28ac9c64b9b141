/*
 * Posts a reply to a group. getCacheKey builds a JSON body with the reply text, nickname, device
 * id and a nested member object holding id and password. It then signs the same values with
 * RequestSigner for "POST" on "/replies/<groupId>". setMember must be called before getCacheKey,
 * because member is dereferenced without a check. GroupReplyResponse parses the result.
 */
package com.dravotra.sft.fresh.http;

import android.content.Context;

import com.dravotra.sft.fresh.http.volley.ApiRequest;
import com.dravotra.sft.fresh.http.volley.RequestSigner;
import com.dravotra.sft.fresh.model.Member;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class GroupReplyRequest extends ApiRequest {
  
  private Member member;
  
  private String groupId;
  
  private String body;
  
  private String deviceId;
  
  private Context context;
  
  
  public GroupReplyRequest(Context context) {
    this.context = context;
  }
  
  
  @Override
  public String getPath() {
    // groupId "9" gives "/replies/9", and null gives "/replies/null". This path is also what gets
    // signed.
    String path = String.format("/replies/%1$s", this.groupId);
    return path;
  }
  
  
  public void setMember(Member member) {
    this.member = member;
  }
  
  
  public void setGroupId(String groupId) {
    this.groupId = groupId;
  }
  
  
  @Override
  public int getMethod() {
    return 1;
  }
  
  
  public void setBody(String body) {
    this.body = body;
  }
  
  
  @Override
  public Class getResponseClass() {
    return GroupReplyResponse.class;
  }
  
  
  public void setDeviceId(String deviceId) {
    this.deviceId = deviceId;
  }
  
  
  @Override
  public String getCacheKey() {
    // A null member throws NullPointerException, which is caught below, so the result is "".
    String cacheKey = "";
    try {
      // 参数
      JSONObject param = new JSONObject();
      param.put("body", this.body);
      param.put("nickname", member.getNickname());
      param.put("device_id", this.deviceId);
      
      // 用户
      JSONObject user = new JSONObject();
      user.put("id", member.getId());
      user.put("password", member.getPassword());
      // The group id appears only in the path and the signature, never in the body.
      param.put("member", user);
      
      // 签名
      List<String> list = new ArrayList<String>();
      // Both the group id and the member id are added under "id", group first. The six strings
      // reach the signer in this order.
      list.add("id=" + this.groupId);
      list.add("body=" + this.body);
      list.add("nickname=" + member.getNickname());
      list.add("device_id=" + this.deviceId);
      list.add("id=" + member.getId());
      list.add("password=" + member.getPassword());
      String sign = RequestSigner.sign(this.context, "POST", getPath(), list);
      param.put("sign", sign);
      
      cacheKey = param.toString();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return cacheKey;
  }
}

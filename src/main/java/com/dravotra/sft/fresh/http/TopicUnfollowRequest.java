/*
 * Unfollows a topic. The topic id goes in the path and the device id in the query, sent with
 * method code 3, and TopicUnfollowResponse parses the reply.
 */
package com.dravotra.sft.fresh.http;

import com.dravotra.sft.fresh.http.volley.ApiRequest;

public class TopicUnfollowRequest extends ApiRequest {
  
  private String topicId;
  
  private String deviceId;
  
  
  @Override
  public String getPath() {
    String path = String.format("/topics/%1$s/unfollow", this.topicId);
    // Values are not encoded. topicId "7" and deviceId "abc" give
    // "/topics/7/unfollow?device_id=abc", and unset fields appear as "null".
    path = path + "?device_id=" + this.deviceId;
    return path;
  }
  
  
  public void setTopicId(String topicId) {
    this.topicId = topicId;
  }
  
  
  @Override
  public int getMethod() {
    return 3;
  }
  
  
  @Override
  public Class getResponseClass() {
    return TopicUnfollowResponse.class;
  }
  
  
  public void setDeviceId(String deviceId) {
    this.deviceId = deviceId;
  }
}

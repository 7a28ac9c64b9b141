/*
 * Names the path and the reply class for the channel check. RequestSender instantiates
 * ChannelResponse from the reply.
 */
package com.dravotra.sft.fresh.http;

import com.dravotra.sft.fresh.http.volley.ApiRequest;

/**
 * Asks whether the app's channel is blacklisted; params api_key and channel.
 */
public class ChannelRequest extends ApiRequest {

  @Override
  public String getPath() {
    return "/channels/check";
  }

  @Override
  public Class getResponseClass() {
    return ChannelResponse.class;
  }
}

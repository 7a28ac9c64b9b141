package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the WeChat SDK's message request, which no registry serves: a transaction id, the
 * message and the scene (0 a friend, 1 the timeline).
 */
public class d {
	public String a;
	public WXMediaMessage b;
	public int c_3;
}

package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the WeChat SDK's message, which no registry serves: a title, a description, a
 * thumbnail and the shared object.
 */
public class WXMediaMessage {
	public String title;
	public String description;
	public byte[] thumbData;
	/**
	 * The SDK's message takes any media object here, but this stub holds only a web page object.
	 */
	public WXWebpageObject mediaObject;

	public WXMediaMessage(WXWebpageObject mediaObject) {
		this.mediaObject = mediaObject;
	}
}

package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the WeChat SDK's web page object, which no registry serves: the page's address.
 */
public class WXWebpageObject {
	public String webpageUrl;
}

/*
 * Holds one image as a full-size URL, a thumbnail URL and a retain string. initParamWithJsonAndKey
 * handles one JSON key per call and prefixes FreshApplication's image base URL onto the paths it
 * reads. getUrl removes one copy of that prefix only when the URL holds it twice.
 */
package com.dravotra.sft.fresh.model;

import com.dravotra.sft.fresh.FreshApplication;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class Image extends FreshObject {

	private static final long serialVersionUID = 1L;
	private String url, thumb_url;
	private String retain;

	private String file;

	public Image() {
		super();
	}

	public Image(JSONObject temp) {
		initWithJson(temp);
	}

	public Image(String url) {
		super();
		this.url = url;
	}

	public String getRetain() {
		return retain;
	}

	public String getThumb_url() {
		return thumb_url;
	}

	public String getUrl() {
		if(url == null) {
			return this.url;
		}else {
			// The base URL acts as a regular-expression pattern. With base B, url BBx gives
			// stripped Bx, which still contains B, so Bx is returned. Url Bx gives x, so Bx is
			// returned unchanged.
			String stripped = url.replaceFirst(FreshApplication.getImageBaseUrl(), "");
			if(stripped.contains(FreshApplication.getImageBaseUrl())) {
				return stripped;
			}
			return url;
		}
	}

	@Override
	public void initParamWithJsonAndKey(JSONObject jsonObject, String key)
			throws JSONException {
		if ("url".equals(key)) { // 原图
			String url = jsonObject.getString(key);
			// Empty values are skipped, and so are values that become blank once every "null" is
			// removed in any case, such as NULL, " null " or nullnull. url then keeps its earlier
			// value.
			if (url != null && url.length() > 0
					&& url.toLowerCase(Locale.ENGLISH).replace("null", "")
							.trim().length() > 0) {
				this.setUrl(FreshApplication.getImageBaseUrl()
						+ jsonObject.getString(key));
			}
		} else if ("thumb".equals(key)) { // 预览图
			// The thumbnail path sits in the nested object's url field. getJSONObject throws
			// JSONException when the value is not an object.
			JSONObject object = jsonObject.getJSONObject(key);
			if (object != null) {
				this.setThumb_url(FreshApplication.getImageBaseUrl()
						+ object.getString("url"));
			}
		} else if(key.equals("retain")){
			retain = jsonObject.optString(key);
		}
	}

	public void setThumb_url(String thumb_url) {
		this.thumb_url = thumb_url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	@Override
	public String toString() {
		return "Image [url=" + url + ", thumb_url=" + thumb_url + ", retain=" + retain + "]";
	}

}

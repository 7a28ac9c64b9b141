/*
 * Holds one posted message: author name and avatar, text, an image with its width and height,
 * like, unlike, forward and reply counts, a featured flag, and creation and update times.
 * initParamWithJsonAndKey maps each key to its setter and skips keys it does not know. Number
 * fields are read in two ways. likes_count, unlikes_count, forward_count and height use getInt,
 * which throws JSONException on a value that is not a number and passes the error to the caller.
 * replies_count and width use optInt, which falls back to 0.
 */
package com.dravotra.sft.fresh.model;

import org.json.JSONException;
import org.json.JSONObject;

public class Content extends FreshObject {
	private static final long serialVersionUID = 1L;
	private String id;// id
	private String user_avatar;// 头像
	private String user_name;// 用户名称
	private String text;// 文本内容
	private String image;// 图片
	private int width;// 图片宽度
	private int height;// 图片高度
	private int likes_count;// 点赞数量
	private int unlikes_count;// 差评数量
	private int forward_count;// 转发消息数量
	/**
	 * Set from the "top" key through optBoolean, so anything other than a boolean true or the
	 * string "true" gives false.
	 */
	private boolean top;// 发布的消息的精选状态
	private int replies_count;// 回复数量
	private String created_at;// 创建时间
	private String updated_at;// 最后更新时间

	public Content() {

	}

	public Content(JSONObject jsonObject) {
		super.initWithJson(jsonObject);
	}

	public String getCreated_at() {
		return created_at;
	}

	public int getForward_count() {
		return forward_count;
	}

	public int getHeight() {
		return height;
	}

	public String getId() {
		return id;
	}

	public String getImage() {

		return image;
	}

	public int getLikes_count() {
		return likes_count;
	}

	public int getReplies_count() {
		return replies_count;
	}

	public String getText() {
		return text;
	}

	public int getUnlikes_count() {
		return unlikes_count;
	}

	public String getUpdated_at() {
		return updated_at;
	}

	public String getUser_avatar() {
		return user_avatar;
	}

	public String getUser_name() {
		return user_name;
	}

	public int getWidth() {
		return width;
	}

	@Override
	public void initParamWithJsonAndKey(JSONObject jsonObject, String key)
			throws JSONException {

		// Each key matches at most one branch, so the order of the checks has no effect. Text
		// fields use optString and never throw.
		if ("id".equals(key)) {
			setId(jsonObject.optString(key));
		} else if ("user_avatar".equals(key)) {
			setUser_avatar(jsonObject.optString(key));
		} else if ("user_name".equals(key)) {
			setUser_name(jsonObject.optString(key));
		} else if ("text".equals(key)) {
			setText(jsonObject.optString(key));
		} else if ("image".equals(key)) {
			setImage(jsonObject.optString(key));
		} else if ("likes_count".equals(key)) {
			// getInt accepts numbers and numeric strings: "12" gives 12, while "abc" throws
			// JSONException and leaves this field unchanged.
			setLikes_count(jsonObject.getInt(key));
		} else if ("unlikes_count".equals(key)) {
			setUnlikes_count(jsonObject.getInt(key));
		} else if ("forward_count".equals(key)) {
			setForward_count(jsonObject.getInt(key));
		} else if ("top".equals(key)) {
			// The string "TRUE" also counts as true, because the text check ignores case.
			setTop(jsonObject.optBoolean(key));
		} else if ("replies_count".equals(key)) {
			// Unlike the counters above, a value that cannot be read becomes 0 here instead of
			// raising an exception.
			setReplies_count(jsonObject.optInt(key));
		} else if ("created_at".equals(key)) {
			setCreated_at(jsonObject.optString(key));
		} else if ("updated_at".equals(key)) {
			setUpdated_at(jsonObject.optString(key));
		} else if ("width".equals(key)) {
			// Width falls back to 0, while height on the next branch throws on a non-numeric
			// value.
			setWidth(jsonObject.optInt(key));
		} else if ("height".equals(key)) {
			setHeight(jsonObject.getInt(key));
		}
	}

	/**
	 * @return the top
	 */
	public boolean isTop() {
		return top;
	}

	public void setCreated_at(String created_at) {
		this.created_at = created_at;
	}

	public void setForward_count(int forward_count) {
		this.forward_count = forward_count;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setLikes_count(int likes_count) {
		this.likes_count = likes_count;
	}

	public void setReplies_count(int replies_count) {
		this.replies_count = replies_count;
	}

	public void setText(String text) {
		this.text = text;
	}

	/**
	 * @param top
	 *            the top to set
	 */
	public void setTop(boolean top) {
		this.top = top;
	}

	public void setUnlikes_count(int unlikes_count) {
		this.unlikes_count = unlikes_count;
	}

	public void setUpdated_at(String updated_at) {
		this.updated_at = updated_at;
	}

	public void setUser_avatar(String user_avatar) {
		this.user_avatar = user_avatar;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	@Override
	public String toString() {
		// Lists every field, including width and height at the end.
		return "Content [id=" + id + ", user_avatar=" + user_avatar
				+ ", user_name=" + user_name + ", text=" + text + ", image="
				+ image + ", likes_count=" + likes_count + ", unlikes_count="
				+ unlikes_count + ", forward_count=" + forward_count + ", top="
				+ top + ", replies_count=" + replies_count + ", created_at="
				+ created_at + ", updated_at=" + updated_at + ", width="
				+ width + ", height=" + height + "]";
	}
}

/*
 * Models one discussion topic and fills it from a JSON object. The JSON constructor passes the
 * object to the inherited initWithJson. initParamWithJsonAndKey maps one key at a time onto
 * counters, flags, strings, a nested Member, a Group read from the node key and a list of
 * TopicImage entries. Body text may carry a bracketed tag: getBody strips every such tag, while
 * getProvince pulls the text out of the first tag and caches it in province. The checked and
 * province fields are not read from JSON; they come only from setters or from that derivation.
 */
package com.dravotra.sft.fresh.model;

import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Topic extends FreshObject {

	private static final long serialVersionUID = 1L;

	private String id;

	private String body;

	private String nickname;

	private long liked_count;

	private long disliked_count;

	private long replies_count;

	private boolean top = false;

	private boolean lock = false;

	private boolean best = false;

	private boolean approved = false;

	private boolean deleted = false;

	private String created_at;

	private Member member;

	private String province;

	/**
	 * No JSON key sets this; it changes only through setChecked.
	 */
	private boolean checked = false;

	private boolean followed = false;

	private Group group;

	private static final String TAG = Topic.class.getSimpleName();

	/**
	 * Starts as an empty raw list of TopicImage objects. JSON parsing appends to it, while
	 * setImages replaces it with the caller's list.
	 */
	private List images = new ArrayList();

	public Topic() {
		super();
	}

	public Topic(JSONObject json) {
		this.initWithJson(json);
	}

	/**
	 * Strips each bracketed tag from the body: two fixed characters, a colon, then 1 to 50
	 * characters up to the nearest closing bracket. So text, then a tag, then more text comes back
	 * as the two texts with their surrounding spaces kept. A null body throws inside the try, so
	 * null is returned.
	 */
	public String getBody() {
		String result = body;
		try {
			Pattern pattern = Pattern
					.compile("\\[\u6211\u5728\\:.{1,50}?\\]");
			Matcher matcher = pattern.matcher(body);
			while (matcher.find()) {
				result = result.replace(matcher.group(), "");
			}
		} catch (Exception e) {
			// fall back to the unmodified body
		}
		return result;
	}

	public String getCreated_at() {
		return created_at;
	}

	public long getDisliked_count() {
		return disliked_count;
	}

	public Group getGroup() {
		return group;
	}

	public String getId() {
		return id;
	}

	public List getImages() {
		return images;
	}

	public long getLiked_count() {
		return liked_count;
	}

	public Member getMember() {
		return member;
	}

	public String getNickname() {
		return nickname;
	}

	/**
	 * Returns province if it is already non-empty. Otherwise it takes the first tag in the body
	 * and keeps the part between the tag's first colon and the next colon or the end, with
	 * brackets removed, so a tag ending in :Springfield] gives Springfield; that value is cached
	 * for later calls. With no tag or a null body, the exception thrown is logged and the old
	 * value is returned.
	 */
	public String getProvince() {
		Logger.info(TAG, "getProvince :: province = " + province);
		if (!StringUtils.isEmpty(province)) {
			return province;
		}
		try {
			Pattern pattern = Pattern
					.compile("\\[\u6211\u5728\\:.{1,50}?\\]");
			Matcher matcher = pattern.matcher(body);
			Logger.info(TAG, "getProvince :: body = " + body);
			matcher.find();
			Logger.debug(TAG, "getProvince :: group = " + matcher.group());
			province = matcher.group().split("\\:")[1].replace("]", "");
		} catch (Exception e) {
			Logger.error(TAG, "getProvince :: error = " + e.getMessage());
		}
		return province;
	}

	public long getReplies_count() {
		return replies_count;
	}

	@Override
	public void initParamWithJsonAndKey(JSONObject json, String key)
			throws JSONException {

		// All five opt reads run for every key, and each branch picks the one that matches its
		// type. Missing or mismatched values fall back to org.json defaults such as an empty
		// string, false or 0. Keys not listed below are ignored.
		String strValue = json.optString(key);
		boolean boolValue = json.optBoolean(key);
		long longValue = json.optLong(key);

		JSONObject jsonValue = json.optJSONObject(key);
		JSONArray arrayValue = json.optJSONArray(key);

		if ("id".equals(key)) {
			id = strValue;
		} else if ("body".equals(key)) {
			body = strValue;
		} else if ("nickname".equals(key)) {
			nickname = StringUtils.removeSpaces(strValue);
		} else if ("liked_count".equals(key)) {
			liked_count = longValue;
		} else if ("disliked_count".equals(key)) {
			disliked_count = longValue;
		} else if ("replies_count".equals(key)) {
			replies_count = longValue;
		} else if ("top".equals(key)) {
			top = boolValue;
		} else if ("lock".equals(key)) {
			lock = boolValue;
		} else if ("best".equals(key)) {
			best = boolValue;
		} else if ("approved".equals(key)) {
			approved = boolValue;
		} else if ("deleted".equals(key)) {
			deleted = boolValue;
		} else if ("created_at".equals(key)) {
			created_at = strValue;
		} else if ("member".equals(key)) {
			member = new Member(jsonValue);
		} else if ("followed".equals(key)) {
			followed = boolValue;
		} else if ("images".equals(key)) {
			// Each array element is cast to JSONObject and appended to the existing list rather
			// than replacing it, so images already held are kept.
			for (int i = 0; i < arrayValue.length(); i++) {
				images.add(new TopicImage((JSONObject) arrayValue.get(i)));
			}
		} else if ("node".equals(key)) {
			group = new Group(jsonValue);
		}
	}

	public boolean isApproved() {
		return approved;
	}

	public boolean isBest() {
		return best;
	}

	public boolean isChecked() {
		return checked;
	}

	public boolean isDeleted() {
		return deleted;
	}

	public boolean isFollowed() {
		return followed;
	}

	public boolean isLock() {
		return lock;
	}

	public boolean isTop() {
		return top;
	}

	public void setApproved(boolean approved) {
		this.approved = approved;
	}

	public void setBest(boolean best) {
		this.best = best;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public void setCreated_at(String created_at) {
		this.created_at = created_at;
	}

	public void setDeleted(boolean deleted) {
		this.deleted = deleted;
	}

	public void setDisliked_count(long disliked_count) {
		this.disliked_count = disliked_count;
	}

	public void setFollowed(boolean followed) {
		this.followed = followed;
	}

	public void setGroup(Group group) {
		this.group = group;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImages(List images) {
		this.images = images;
	}

	public void setLiked_count(long liked_count) {
		this.liked_count = liked_count;
	}

	public void setLock(boolean lock) {
		this.lock = lock;
	}

	public void setMember(Member member) {
		this.member = member;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public void setReplies_count(long replies_count) {
		this.replies_count = replies_count;
	}

	public void setTop(boolean top) {
		this.top = top;
	}

	@Override
	public String toString() {
		return "Topic [id=" + id + ", body=" + body + ", nickname=" + nickname
				+ ", liked_count=" + liked_count + ", disliked_count="
				+ disliked_count + ", replies_count=" + replies_count
				+ ", top=" + top + ", lock=" + lock + ", best=" + best
				+ ", approved=" + approved + ", deleted=" + deleted
				+ ", created_at=" + created_at + ", member=" + member
				+ ", province=" + province + ", checked=" + checked
				+ ", followed=" + followed + ", images = " + images
				+", group=" + group + "]";
	}

}

/*
 * Holds one private message read from JSON. The constructor passes the object to the inherited
 * initWithJson, and initParamWithJsonAndKey assigns the value under one key to the matching field.
 * For the member key it builds a nested Member. The checked flag has no JSON key, so only
 * setChecked changes it.
 */
package com.dravotra.sft.fresh.model;

import org.json.JSONObject;

public class PrivateMsg extends FreshObject{
	private static final long serialVersionUID = 1L;
	@SuppressWarnings("unused")
	private static final String TAG = PrivateMsg.class.getSimpleName();
	private String id;
	private String body;
	private boolean opened;
	private String receiver_id;
	private String created_at;
	private Member member;
	/**
	 * Local selection state kept beside the parsed fields; toString prints it, but no JSON key
	 * fills it.
	 */
	private boolean checked;
	
	
	public PrivateMsg(){
		
	}
	
	public PrivateMsg(JSONObject json){
		initWithJson(json);
	}

	public String getBody() {
		return body;
	}

	public String getCreated_at() {
		return created_at;
	}

	public String getId() {
		return id;
	}

	public Member getMember() {
		return member;
	}

	public String getReceiver_id() {
		return receiver_id;
	}


	@Override
	public void initParamWithJsonAndKey(JSONObject json, String key) {
		// All typed reads are taken before the key is matched, and each branch picks one of them;
		// optBoolean yields false for a value that is not a boolean, so a malformed opened flag
		// reads as unopened.
		String sValue   = json.optString(key);
		boolean bValue  = json.optBoolean(key);
		long lValue		= json.optLong(key);
		
		JSONObject jData = json.optJSONObject(key);
		
		if ("id".equals(key)) {
        	id = sValue;
        }else if("body".equals(key)){
        	body = sValue;
        }else if("opened".equals(key)){
        	opened = bValue;
        }else if("receiver_id".equals(key)){
        	receiver_id = sValue;
        }else if("created_at".equals(key)){
        	created_at = sValue;
        }else if("member".equals(key)){
        	// jData is null when the member value is not a JSON object, and it is still handed to
        	// the Member constructor.
        	member = new Member(jData);
        }
	
	}

	public boolean isChecked() {
		return checked;
	}

	public boolean isOpened() {
		return opened;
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

	public void setId(String id) {
		this.id = id;
	}

	public void setMember(Member member) {
		this.member = member;
	}

	public void setOpened(boolean opened) {
		this.opened = opened;
	}

	public void setReceiver_id(String receiver_id) {
		this.receiver_id = receiver_id;
	}

	@Override
	public String toString() {
		return "PrivateMsg [id=" + id + ", body=" + body + ", opened="
				+ opened + ", receiver_id=" + receiver_id + ", created_at="
				+ created_at + ", member=" + member + ", checked=" + checked
				+ "]";
	}
	
	
}

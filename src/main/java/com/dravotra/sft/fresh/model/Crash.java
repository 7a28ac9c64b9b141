/*
 * Crash is a serializable record of an id, a file URL and created and updated timestamps, set
 * through its setters and printed by toString. The JSON constructor passes the object to
 * FreshObject.initWithJson, which stores the raw text in json and calls initParamWithJsonAndKey
 * for each key.
 */
package com.dravotra.sft.fresh.model;

import org.json.JSONObject;

public class Crash extends FreshObject {

	private static final long serialVersionUID = 1L;
	private Long id;
	private String created_at;

	private String file_url;
	private String updated_at;

	public Crash() {
		super();
	}

	public Crash(JSONObject jsonObject) {
		super();
		this.initWithJson(jsonObject);
	}

	public String getCreated_at() {
		return created_at;
	}

	public String getFile_url() {
		return file_url;
	}

	public Long getId() {
		return id;
	}

	public String getUpdated_at() {
		return updated_at;
	}

	@Override
	public void initParamWithJsonAndKey(JSONObject obj, String key) {

	}

	public void setCreated_at(String created_at) {
		this.created_at = created_at;
	}

	public void setFile_url(String file_url) {
		this.file_url = file_url;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setUpdated_at(String updated_at) {
		this.updated_at = updated_at;
	}

	/**
	 * The printed label is CrashResponse, not the class name.
	 */
	@Override
	public String toString() {
		return "CrashResponse [id=" + id + ", created_at=" + created_at
				+ ",file_url=" + file_url + ",updated_at=" + updated_at + ",]";
	}

}

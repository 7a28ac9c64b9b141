/*
 * Models a node with id, name, summary, sort and topic count. These five are read from JSON with
 * the lenient opt readers, so missing or unconvertible values become "" or 0 instead of throwing.
 * img_url and img_url_defaul are never read from JSON and change only through their setters.
 */
package com.dravotra.sft.fresh.model;

import org.json.JSONObject;

public class Node extends FreshObject {

	private static final long serialVersionUID = 1L;
	private String id, img_url, name, summary;
	/**
	 * Starts at -1 and keeps that value unless setImg_url_defaul is called.
	 */
	private int img_url_defaul = -1;
	private long sort, topics_count;

	public Node() {
		super();
	}

	public Node(JSONObject temp) {
		initWithJson(temp);
	}

	public String getId() {
		return id;
	}


	public String getImg_url() {
		return img_url;
	}

	public int getImg_url_defaul() {
		return img_url_defaul;
	}

	public String getName() {
		return name;
	}

	public long getSort() {
		return sort;
	}

	public String getSummary() {
		return summary;
	}

	public long getTopics_count() {
		return topics_count;
	}

	@Override
	public void initParamWithJsonAndKey(JSONObject jsonObject, String key) {
		// Both readings are taken for every key. Only the branch matching the key uses one of
		// them, and a non-numeric sort or topics_count becomes 0.
		String str = jsonObject.optString(key);
		long l = jsonObject.optLong(key);
		if ("id".equals(key)) {
			this.setId(str);
		} else if ("name".equals(key)) {
			this.setName(str);
		} else if ("sort".equals(key)) {
			this.setSort(l);
		} else if ("summary".equals(key)) {
			this.setSummary(str);
		} else if ("topics_count".equals(key)) {
			this.setTopics_count(l);
		}
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImg_url(String img_url) {
		this.img_url = img_url;
	}

	public void setImg_url_defaul(int img_url_defaul) {
		this.img_url_defaul = img_url_defaul;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSort(long sort) {
		this.sort = sort;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public void setTopics_count(long topics_count) {
		this.topics_count = topics_count;
	}

}

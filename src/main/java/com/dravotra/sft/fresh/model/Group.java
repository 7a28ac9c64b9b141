/*
 * Group models a group with id, name, summary, icon, rule, sort order and topic count. It is
 * filled either from JSON by FreshObject.initWithJson or by the three-argument constructor, which
 * sets only id, name and summary and leaves json null. Description and summary are one field under
 * two names, and so are title and name.
 */
package com.dravotra.sft.fresh.model;

import org.json.JSONObject;

/**
 * 小组
 */
public class Group extends FreshObject {
	private String id;
	private String name, summary, icon, rule;

	private int sort;
	private int topics_count;

	public Group() {
		super();
	}

	public Group(JSONObject jsonObj) {
		super();
		this.initWithJson(jsonObj);
	}

	public Group(String id, String name, String summary) {
		super();
		this.id = id;
		this.name = name;
		this.summary = summary;
	}

	/**
	 * Returns summary, so this getter and getSummary always agree.
	 */
	public String getDescription() {
		return summary;
	}

	public String getIcon() {
		return icon;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getRule() {
		return rule;
	}

	public int getSort() {
		return sort;
	}

	public String getSummary() {
		return summary;
	}

	public String getTitle() {
		return name;
	}

	public int getTopics_count() {
		return topics_count;
	}

	/**
	 * Keys are matched in an else-if chain and unknown keys are ignored. sort and topics_count
	 * come from optInt, which yields 0 for a value that is not a number.
	 */
	@Override
	public void initParamWithJsonAndKey(JSONObject obj, String key) {
		String objStr = obj.optString(key);
		int i = obj.optInt(key);
		if ("id".equals(key)) {
			this.id = objStr;
		} else if ("name".equals(key)) {
			this.name = objStr;
		} else if ("summary".equals(key)) {
			this.summary = objStr;
		} else if ("icon".equals(key)) {
			this.icon = objStr;
		} else if ("rule".equals(key)) {
			this.rule = objStr;
		} else if ("sort".equals(key)) {
			this.sort = i;
		} else if ("topics_count".equals(key)) {
			this.topics_count = i;
		}
	}

	/**
	 * Writes summary, so it also changes what getSummary returns.
	 */
	public void setDescription(String summary) {
		this.summary = summary;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setRule(String rule) {
		this.rule = rule;
	}

	public void setSort(int sort) {
		this.sort = sort;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public void setTitle(String name) {
		this.name = name;
	}

	public void setTopics_count(int topics_count) {
		this.topics_count = topics_count;
	}

	@Override
	public String toString() {
		return "Group [id =" + id + ", name=" + name + ", summary=" + summary
				+ " ,icon=" + icon + ", rule=" + rule + ", sort=" + sort
				+ ", topics_count" + topics_count + "]";
	}
}

/*
 * Holds a category's id, name, title, two image fields and a default image name that starts as
 * "fresh_home_cat_all". initParamWithJsonAndKey fills id, title, name, image and the default name
 * from matching keys. img_url is never read from JSON, so only setImg_url sets it.
 */
package com.dravotra.sft.fresh.model;

import org.json.JSONObject;

/**
 * <p>
 * 
 * 分类
 * 
 */
public class Category extends FreshObject {

	private static final long serialVersionUID = 1L;
	private String id;// 主键
	private String name;// 分类名称
	private String title;// 分类名称
	private String img_url;// 分类图片
	private String image;// 分类图片
	/**
	 * Stays as this value unless the JSON has "img_url_defaul" or setImg_url_defaul is called.
	 */
	private String img_url_defaul = "fresh_home_cat_all";// 默认图片

	public Category() {
	}

	public Category(JSONObject json) {

		super.initWithJson(json);
	}

	public String getId() {

		return id;
	}

	/**
	 * @return the image
	 */
	public String getImage() {
		return image;
	}

	public String getImg_url() {

		return img_url;
	}

	public String getImg_url_defaul() {

		return img_url_defaul;
	}

	public String getName() {

		return name;
	}

	/**
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}

	@Override
	public void initParamWithJsonAndKey(JSONObject jsonObject, String key) {

		String valString = jsonObject.optString(key);

		if ("id".equals(key)) {
			setId(valString);
		} else if ("title".equals(key)) {
			setTitle(valString);
		} else if ("name".equals(key)) {
			setName(valString);
		} else if ("img_url_defaul".equals(key)) {
			// A present key replaces the default, even when its value is empty.
			img_url_defaul = jsonObject.optString(key);
		} else if ("image".equals(key)) {
			image = jsonObject.optString(key);
		}
	}

	public void setId(String id) {

		this.id = id;
	}

	public void setImg_url(String img_url) {

		this.img_url = img_url;
	}

	public void setImg_url_defaul(String img_url_defaul) {

		try {

			// Unlike the other setters, this one also writes the new default into the inherited
			// json string. A parse failure is printed, and the field is still updated below.
			JSONObject jobj = new JSONObject(json);
			jobj.put("img_url_defaul", img_url_defaul);
			json = jobj.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		this.img_url_defaul = img_url_defaul;
	}

	public void setName(String name) {

		this.name = name;
	}

	/**
	 * @param title
	 *            the title to set
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public String toString() {
		// The name= label prints the title field; name and image are not shown.
		return "Category [id=" + id + ", name=" + title + ", img_url="
				+ img_url + ", img_url_defaul=" + img_url_defaul + "]";
	}

}

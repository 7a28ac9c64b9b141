/*
 * Models a catalogue product parsed from JSON, including nested SKU and property entries and a
 * list of recommended products that are themselves parsed as Product. The constructor hands the
 * object to the inherited initWithJson, and initParamWithJsonAndKey handles one key at a time. It
 * turns JSON arrays into String arrays or model lists and strips size prefixes from image URLs.
 * Flags such as checked, commented and deleted can also be changed through setters after parsing.
 */
package com.dravotra.sft.fresh.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Product extends FreshObject {
	private static final long serialVersionUID = 1L;
	private String id;
	private String title;
	private float market_price;
	private float retail_price;
	private String[] labels;
	private boolean out_of_stock;
	private Integer volume;

	private String img_list_url;
	private String img_grid_url;
	private String[] photos;
	private String detail_link;
	/**
	 * Holds ProductProp objects; the product_props key clears it before refilling, so parsing that
	 * key again replaces rather than appends.
	 */
	private List props = new ArrayList();
	private ProductProp sku;
	private String video;
	/**
	 * Holds nested Product objects from the recommends key; entries are appended without clearing,
	 * so a repeated recommends key adds to the list.
	 */
	private List recommendProductList = new ArrayList();
	private final int DEFAULT_SALESNUMBER = 5000;
	
	/**
	 * Public and true by default, so a freshly parsed product starts selected until setChecked or
	 * direct assignment changes it.
	 */
	public boolean checked = true;
	
	//是否自动拣货
	private boolean auto_pick_up;
	//是否已经评价
	private boolean commented = false;
	//是否已经删除
	private boolean deleted = false;

	public Product() {

	}

	public Product(JSONObject json) {
		super.initWithJson(json);
	}

	public String getDetail_link() {
		return detail_link;
	}

	public String getId() {
		return id;
	}

	public String getImg_grid_url() {
		return img_grid_url;
	}

	public String getImg_list_url() {
		return img_list_url;
	}

	public String[] getLabels() {
		return labels;
	}

	public float getMarket_price() {
		return market_price;
	}

	public String[] getPhotos() {
		return photos;
	}

	public List getProps() {
		return props;
	}
	
	public List getRecommendProductList() {
		return recommendProductList;
	}
	

	public float getRetail_price() {
		return retail_price;
	}
	
	public ProductProp getSku() {
		return sku;
	}

	public String getTitle() {
		return title;
	}

	public String getVideo() {
		return video;
	}
	
	public Integer getVolume() {
		return volume;
	}

	@Override
	public void initParamWithJsonAndKey(JSONObject json, String key)
			throws JSONException {
		// Each typed read is computed before the key is matched; optDouble yields NaN for a value
		// that is not numeric, which the float cast keeps, and optInt yields 0.
		String sValue = json.optString(key);
		float fValue = (float) json.optDouble(key);
		boolean bValue = json.optBoolean(key);
		Integer iValue = json.optInt(key);
		
		JSONObject jData = json.optJSONObject(key);
		JSONArray jArray = json.optJSONArray(key);
		
		if ("id".equals(key)) {
			id = sValue;
		} else if ("title".equals(key)) {
			title = sValue;
		} else if ("market_price".equals(key)) {
			market_price = fValue;
		} else if ("retail_price".equals(key)) {
			retail_price = fValue;
		} else if("volume".equals(key)){
			if ( null == iValue ) {
				volume = DEFAULT_SALESNUMBER;
			}else {
				volume = iValue;
			}
		}else if ("labels".equals(key)) {
			// An empty or non-array labels value leaves labels at its previous value, which is
			// null for a new object.
			if (jArray != null && jArray.length() > 0) {
				labels = new String[jArray.length()];
				for (int i = 0; i < jArray.length(); i++) {
					labels[i] = jArray.getString(i);
				}
			}
		} else if ("out_of_stock".equals(key)) {
			// optBoolean gives false when the value is not a boolean, so such a product reads as
			// in stock.
			out_of_stock = bValue;
		} else if ("image".equals(key) && jData != null) {
			img_list_url = jData.optString("list");
			img_grid_url = jData.optString("grid");
			//去掉图片链接里的grid_/list_前缀
			try {
				// Strips the size prefix from the file name, so a/grid_b.jpg becomes a/b.jpg;
				// String.replace changes every occurrence of /grid_, not just the first.
				img_grid_url = img_grid_url.replace("/grid_", "/");
			} catch (Exception e) {}
			try {
				img_list_url = img_list_url.replace("/list_", "/");
			} catch (Exception e) {}
		} else if ("photos".equals(key) && jArray != null) {
			// One slot per array element: a photo whose entry or nested image object is missing
			// becomes an empty string, keeping positions aligned with the source array.
			photos = new String[jArray.length()];
			for (int i = 0; i < jArray.length(); i++) {
				JSONObject photo = jArray.optJSONObject(i);
				JSONObject image = photo == null ? null : photo.optJSONObject("image");
				photos[i] = image == null ? "" : image.optString("iphone");
				//去掉图片链接里的grid_前缀
				try {
					photos[i] = photos[i].replace("/grid_", "/");
				} catch (Exception e) {}
			}
		} else if ("detail_link".equals(key)) {
			detail_link = sValue;
		} else if ("product_props".equals(key)) {
			props.clear();
			// getJSONObject throws JSONException if an element is not an object, and the method
			// passes it on to its caller.
			for (int i = 0; jArray != null && i < jArray.length(); i++) {
				ProductProp p = new ProductProp(jArray.getJSONObject(i));
				props.add(p);
			}
		} else if ("video".equals(key)) {
			video = sValue;
		} else if ( "sku".equals(key) ) {
			// sku is built from jData even when the value is not an object, in which case jData is
			// null.
			sku = new ProductProp(jData);
		}else if ("auto_pick_up".equals(key)) {
			auto_pick_up = bValue;
		} else if ("commented".equals(key)) {
			commented = bValue;
		} else if ( "recommends".equals(key)) {
			if (jArray != null && jArray.length() > 0) {
				Product obj = null;
				for (int i = 0; i < jArray.length(); i++) {
					// Each recommendation is parsed recursively through the Product(JSONObject)
					// constructor, so its own recommends are nested in turn.
					obj = new Product(jArray.getJSONObject(i));
					if (obj != null) {
						recommendProductList.add(obj);
					}
				}
			}
		}else if("deleted".equals(key)){
			deleted = bValue;
		}
	}

	public boolean isAuto_pick_up() {
		return auto_pick_up;
	}
	

	public boolean isChecked() {
		return checked;
	}

	public boolean isCommented() {
		return commented;
	}

	public boolean isDeleted() {
		return deleted;
	}

	public boolean isOut_of_stock() {
		return out_of_stock;
	}
	
	public void setAuto_pick_up(boolean auto_pick_up) {
		this.auto_pick_up = auto_pick_up;
	}
	
	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public void setCommented(boolean commented) {
		this.commented = commented;
	}

	public void setDeleted(boolean deleted) {
		this.deleted = deleted;
	}

	public void setDetail_link(String detail_link) {
		this.detail_link = detail_link;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImg_grid_url(String img_grid_url) {
		this.img_grid_url = img_grid_url;
	}
	public void setImg_list_url(String img_list_url) {
		this.img_list_url = img_list_url;
	}
	public void setLabels(String[] labels) {
		this.labels = labels;
	}

	public void setMarket_price(float market_price) {
		this.market_price = market_price;
	}
	public void setOut_of_stock(boolean out_of_stock) {
		this.out_of_stock = out_of_stock;
	}

	public void setPhotos(String[] photos) {
		this.photos = photos;
	}

	public void setProps(List props) {
		this.props = props;
	}
	
	public void setRecommendProductList(List recommendProductList) {
		this.recommendProductList = recommendProductList;
	}

	public void setRetail_price(float retail_price) {
		this.retail_price = retail_price;
	}
	public void setSku(ProductProp sku) {
		this.sku = sku;
	}
	public void setTitle(String title) {
		this.title = title;
	}

	public void setVideo(String video) {
		this.video = video;
	}
	public void setVolume(Integer volume) {
		this.volume = volume;
	}

	@Override
	public String toString() {
		return "Product [id=" + id + ", title=" + title + ", market_price="
				+ market_price + ", retail_price=" + retail_price + ", labels="
				+ Arrays.toString(labels) + ", out_of_stock=" + out_of_stock
				+ ", img_list_url=" + img_list_url + ", img_grid_url="
				+ img_grid_url + ", photos=" + Arrays.toString(photos)
				+ ", detail_link=" + detail_link + ", props=" + props
				+ ", sku=" + sku + ", video=" + video
				+ ", recommendProductList=" + recommendProductList + ", checked=" + checked
				+ ", auto_pick_up=" + auto_pick_up + ", commented="
				+ commented + ", deleted=" + deleted + "]";
	}


	
}

/*
 * Holds the filter options for a product listing: lists of selectable categories, brands and price
 * ranges, plus the currently selected value of each. The options come either from JSON arrays
 * under categories, brands and prices, read by initParamWithJsonAndKey, or from pipe-separated
 * strings. setCategory, setBrand and setPrice store such a string and also split it into the
 * matching array. setPrice further turns a first or last entry without a dash into an open-ended
 * range.
 */
package com.dravotra.sft.fresh.model;

import com.dravotra.sft.fresh.utils.StringUtils;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProductCategory extends FreshObject {
	private static final long serialVersionUID = 1L;
	/**以|分隔的分类
	 * 
	 */
	private String category;
	/**以|分隔的品牌
	 * 
	 */
	private String brand;
	/**以|分隔的价格区间
	 * 
	 */
	private String price;
	/**当前选中的分类名称
	 * 
	 */
	private String category_sel;
	/**当前选中的品牌名称
	 * 
	 */
	private String brand_sel;
	/**当前选中的价格
	 * 
	 */
	private String price_sel;
	/**可筛选的分类
	 * 
	 */
	private String[] categorys;
	/**可筛选的品牌
	 * 
	 */
	private String[] brands;
	/**可筛选的价格
	 * 
	 */
	private String[] prices;
	
	public ProductCategory() {
		
	}
	public ProductCategory(JSONObject json) {
		super.initWithJson(json);
	}
	
	public String getBrand() {
		return brand;
	}
	
	public String getBrand_sel() {
		return brand_sel;
	}
	
	public String[] getBrands() {
		return brands;
	}
	
	public String getCategory() {
		return category;
	}

	public String getCategory_sel() {
		return category_sel;
	}
	
	public String[] getCategorys() {
		return categorys;
	}
	
	public String getPrice() {
		return price;
	}

	public String getPrice_sel() {
		return price_sel;
	}
	
	public String[] getPrices() {
		return prices;
	}
	
	@Override
	public void initParamWithJsonAndKey(JSONObject json, String key) {
		String sValue = json.optString(key);
		JSONArray jArray = json.optJSONArray(key);
		// Only array values are used; any key whose value is not a JSON array is ignored, so the
		// pipe-separated string fields are never set from JSON.
		if (jArray == null) {
			return;
		}

		if ("categories".equals(key)) {
			categorys = new String[jArray.length()];
			for (int i = 0; i < jArray.length(); i++) {
				categorys[i] = jArray.optString(i);
			}
		}
		if ("brands".equals(key)) {
			brands = new String[jArray.length()];
			for (int i = 0; i < jArray.length(); i++) {
				brands[i] = jArray.optString(i);
			}
		}
		if ("prices".equals(key)) {
			prices = new String[jArray.length()];
			for (int i = 0; i < jArray.length(); i++) {
				prices[i] = jArray.optString(i);
			}
		}
	}
	public void setBrand(String brand) {
		this.brand = brand;
		if (! StringUtils.isEmpty(brand)) {
			// The pipe is escaped because split takes a regular expression; when
			// StringUtils.isEmpty reports the text as empty, brands keeps its previous value.
			this.brands = brand.split("\\|");
		}
	}
	
	public void setBrand_sel(String brand_sel) {
		this.brand_sel = brand_sel;
	}
	
	public void setBrands(String[] brands) {
		this.brands = brands;
	}
	
	public void setCategory(String category) {
		this.category = category;
		if (! StringUtils.isEmpty(category)) {
			this.categorys = category.split("\\|");
		}
	}
	
	public void setCategory_sel(String category_sel) {
		this.category_sel = category_sel;
	}
	
	public void setCategorys(String[] categorys) {
		this.categorys = categorys;
	}
	
	public void setPrice(String price) {
		this.price = price;
		if (! StringUtils.isEmpty(price)) {
			// Example: "50|50-100|100" splits to 50, 50-100 and 100, then becomes 0-50, 50-100 and
			// 100-999999. A single bound such as "50" becomes only 0-50, because after the first
			// step the last element already contains a dash.
			this.prices = price.split("\\|");
			if (this.prices.length > 0 && ! this.prices[0].contains("-")) {
				this.prices[0] = "0-"+this.prices[0];
			}
			if (this.prices.length > 0 && ! this.prices[this.prices.length-1].contains("-")) {
				this.prices[this.prices.length-1] = this.prices[this.prices.length-1]+"-999999";
			}
		}
	}
	
	public void setPrice_sel(String price_sel) {
		this.price_sel = price_sel;
	}
	
	public void setPrices(String[] prices) {
		this.prices = prices;
	}
	
	@Override
	public String toString() {
		return "ProductCategory [category=" + category + ", brand=" + brand
				+ ", price=" + price + ", categorys="
				+ Arrays.toString(categorys) + ", brands="
				+ Arrays.toString(brands) + ", prices="
				+ Arrays.toString(prices) + "]";
	}
	
}

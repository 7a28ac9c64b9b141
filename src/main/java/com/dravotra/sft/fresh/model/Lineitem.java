/*
 * Represents one product line of an order in two forms. The JSON constructor fills the flat fields
 * (product id, title, price, quantity, prop name and value, image) through
 * initParamWithJsonAndKey. The (Product, id) constructor only wraps a Product and an id, leaving
 * those flat fields at their defaults. Setters change the fields one at a time during parsing or
 * from callers. toString prints only the flat fields.
 */
package com.dravotra.sft.fresh.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单中的商品项
 */
public class Lineitem extends FreshObject {

	private static final long serialVersionUID = 1L;

	private float sale_price;// 购买时的售价
	private String product_prop_value, product_prop_name, product_title;
	/**
	 * time and product_prop_id are never read from JSON here; they change only through their
	 * setters.
	 */
	private long product_id, product_prop_id, time;
	private int quantity;
	/**
	 * Parsed from product_image.image. Stays null when the key is absent.
	 */
	private Image product_image;
	/**
	 * Set only by the two-argument constructor, so it is null for items built from JSON.
	 */
	private Product product;
	/**
	 * Also set only by the two-argument constructor, because id is not one of the keys that
	 * parsing handles.
	 */
	private String id;

	public Lineitem() {
		super();
	}

	/**
	 * A line item of a parsed order: the product with its sku, under the line item's own id.
	 */
	public Lineitem(Product product, String id) {
		// Only product and id are set. The flat fields keep 0 and null, so getQuantity gives 0 for
		// such an item.
		this.product = product;
		this.id = id;
	}

	public Product getProduct() {
		return product;
	}

	public String getId() {
		return id;
	}

	public Lineitem(JSONObject temp) {
		initWithJson(temp);

	}

	public long getProduct_id() {
		return product_id;
	}

	public Image getProduct_image() {
		return product_image;
	}

	public long getProduct_prop_id() {
		return product_prop_id;
	}

	public String getProduct_prop_name() {
		return product_prop_name;
	}

	public String getProduct_prop_value() {
		return product_prop_value;
	}

	public String getProduct_title() {
		return product_title;
	}

	public int getQuantity() {
		return quantity;
	}

	public float getSale_price() {
		return sale_price;
	}

	public long getTime() {
		return time;
	}

	/**
	 * Uses strict getters, so a listed key whose value has the wrong type throws JSONException.
	 * Other keys are ignored.
	 */
	@Override
	public void initParamWithJsonAndKey(JSONObject jsonObject, String key) throws JSONException {
		if ("product_id".equals(key)) {
			this.setProduct_id(jsonObject.getLong(key));
		} else if ("sale_price".equals(key)) {
			// The double is narrowed to float, so a price keeps about seven significant digits.
			this.setSale_price((float) jsonObject.getDouble(key));
		} else if ("product_image".equals(key)) {
			// The image object sits one level down, under product_image.image, and is parsed as an
			// Image.
			JSONObject temp = jsonObject.getJSONObject(key);
			if (null != temp) {
				// A product_image without an inner image object throws JSONException, as any other
				// wrong-typed listed key does.
				this.setProduct_image(new Image(temp.getJSONObject("image")));
			}
		} else if ("product_title".equals(key)) {
			this.setProduct_title((jsonObject.getString(key)));
		} else if ("quantity".equals(key)) {
			// getInt also takes a numeric string, so "2" parses as 2.
			this.setQuantity(jsonObject.getInt(key));
		} else if ("product_prop_name".equals(key)) {
			this.setProduct_prop_name(jsonObject.getString(key));
		} else if ("product_prop_value".equals(key)) {
			this.setProduct_prop_value(jsonObject.getString(key));
		}
	}

	public void setProduct_id(long product_id) {
		this.product_id = product_id;
	}

	public void setProduct_image(Image product_image) {
		this.product_image = product_image;
	}

	public void setProduct_prop_id(long product_prop_id) {
		this.product_prop_id = product_prop_id;
	}

	public void setProduct_prop_name(String product_prop_name) {
		this.product_prop_name = product_prop_name;
	}

	public void setProduct_prop_value(String product_prop_value) {
		this.product_prop_value = product_prop_value;
	}

	public void setProduct_title(String product_title) {
		this.product_title = product_title;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public void setSale_price(float sale_price) {
		this.sale_price = sale_price;
	}

	public void setTime(long time) {
		this.time = time;
	}
	

	/**
	 * Leaves out product and id, so an item built from a Product prints only default values.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append(Lineitem.class.getSimpleName() + "[");
		builder.append("time = " + time);
		builder.append(", product_id = " + product_id);
		builder.append(", product_prop_id = " + product_prop_id);
		builder.append(", sale_price = " + sale_price);
		builder.append(", product_image = " + product_image);
		builder.append(", product_title = " + product_title);
		builder.append(", quantity = " + quantity);
		builder.append(", product_prop_name = " + product_prop_name);
		builder.append(", product_prop_value = " + product_prop_value);
		builder.append("]");
		return builder.toString();
	}
	
	
}

/*
 * Order model built from JSON one key per call, mostly through lenient opt readers. line_items
 * expands each JSON entry into a Product, a ProductProp sku and a Lineitem. consignee fills the
 * pre-built DeliveryAddress, and express_company maps fixed carrier names to ExpressType. Fields
 * whose keys are absent keep their defaults: pay_type from PayType.HDFK, commented false,
 * expressType null.
 */
package com.dravotra.sft.fresh.model;

import com.dravotra.sft.fresh.http.OrderCreateRequest.PayType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Order extends FreshObject {
	public static final int ORDER_CONNOT_CHANGE = 0;  //订单不能改变
	public static final int ORDER_CANCLE_ABLE = 1;	//订单能取消
	public static final int ORDER_DELETE_ABLE = 2;	//订单能删除
	
	private static final long serialVersionUID = 1L;
	private boolean commented = false;
	private String id;
	private int operation_code;
	private String number, name;
	private int pay_type = PayType.HDFK.value;	// 支付方式
	private float total;	//订单总金额
	private String state;	// 订单状态
	private String payment_state;	//支付状态
	private float payment_total;	//支付金额
	private String express_number;	//物流单号 
	private ExpressType expressType;
	private String created_at;	// 下单日期
	/**
	 * Raw list of Lineitem objects. Parsing appends to it, so a second line_items key adds more
	 * items instead of replacing them.
	 */
	private List line_items = new ArrayList();
	/**
	 * Created up front so the consignee branch can set its fields without a null check.
	 */
	private DeliveryAddress address = new DeliveryAddress();
	private String msg_0 ; // 零钱消息

	public Order() {
		super();
	}

	public Order(JSONObject temp) {
		initWithJson(temp);
	}

	public DeliveryAddress getAddress() {
		return address;
	}

	public String getCreated_at() {
		return created_at;
	}

	
	public ExpressType getExpressType() {
		return expressType;
	}

	public String getExpress_number() {
		return express_number;
	}

	public String getId() {
		return id;
	}

	public List getLine_items() {
		return line_items;
	}

	public String getMsg_0() {
		return msg_0;
	}

	public String getName() {
		return name;
	}

	public String getNumber() {
		return number;
	}

	public int getOperation_code() {
		return operation_code;
	}



	public int getPay_type() {
		return pay_type;
	}

	public String getPayment_state() {
		return payment_state;
	}

	public float getPayment_total() {
		return payment_total;
	}

	public String getState() {
		return state;
	}

	public float getTotal() {
		return total;
	}

	@Override
	public void initParamWithJsonAndKey(JSONObject jsonObject, String key)
			throws JSONException {
		// All six readings run for every key, whatever its branch needs. A missing or
		// unconvertible number becomes 0, a non-array becomes a null lineItems, and a non-object
		// becomes a null consigneeJson.
		String str = jsonObject.optString(key);
		int pay = jsonObject.optInt(key);
		float fnum = (float) jsonObject.optDouble(key, 0);
		boolean commented = jsonObject.optBoolean(key);
		JSONArray lineItems = jsonObject.optJSONArray(key);
		JSONObject consigneeJson = jsonObject.optJSONObject(key);
		if ("id".equals(key)) {
			this.setId(str);
		} else if ("number".equals(key)) {
			this.setNumber(str);
		} else if ("name".equals(key)) {
			this.setName(str);
		} else if ("zero_msg".equals(key)) {
			this.setMsg_0(str);
		} else if ("pay_type".equals(key)) {
			this.setPay_type(pay);
		} else if ("total".equals(key)) {
			this.setTotal(fnum);
		} else if ("payment_total".equals(key)) {
			this.setPayment_total(fnum);
		} else if ("payment_state".equals(key)) {
			this.setPayment_state(str);
		} else if ("state".equals(key)) {
			this.setState(str);
		} else if ("created_at".equals(key)) {
			this.setCreated_at(str);
		} else if ("express_number".equals(key)) {
			this.setExpress_number(str);
		} else if ("line_items".equals(key)) {
			// The entry's id is overwritten twice, in place, so Product and ProductProp can both
			// read their id from the same object. For
			// {"id":"9","product_id":"3","product_prop_id":"5"}, the product gets id 3, the sku 5
			// and the Lineitem 9, and the JSON is left with id 5.
			for (int i = 0; i < lineItems.length(); i++) {
				JSONObject obj = lineItems.getJSONObject(i);
				// Saved first, because the next line replaces the line item's own id.
				String lineItemid = obj.optString("id");
				obj.put("id", obj.optString("product_id"));
				Product product = new Product(obj);
				obj.put("id", obj.optString("product_prop_id"));
				ProductProp sku = new ProductProp(obj);
				product.setSku(sku);
				Lineitem item = new Lineitem(product, lineItemid);
				this.line_items.add(item);
			}
		} else if ("consignee".equals(key)) {
			// Only name, phone and address are copied. The rest of the DeliveryAddress keeps
			// whatever it held.
			this.address.setUserName(consigneeJson.optString("name"));
			this.address.setUserPhone(consigneeJson.optString("phone"));
			this.address.setAreaDetail(consigneeJson.optString("address"));
		} else if("operation_code".equals(key)){
			// pay holds optInt of the current key, here the operation_code value.
			setOperation_code(pay);
		}else if ("commented".equals(key)) {
			// This is the local flag read for the current key; it shadows the field.
			this.setCommented(commented);
		}else if("express_company".equals(key)){
			// Only these three exact carrier names are recognised. Any other name leaves
			// expressType unchanged.
			if("圆通快递".equals(str)) {
				this.expressType = ExpressType.YUAN_TONG;
			}else if("顺丰快递".equals(str)) {
				this.expressType = ExpressType.SHUN_FENG;
			}else if("邮政ems".equals(str)) {
				this.expressType = ExpressType.EMS;
			}
		}

	}

	public boolean isCommented() {
		return commented;
	}

	public void setAddress(DeliveryAddress address) {
		this.address = address;
	}


	public void setCommented(boolean commented) {
		this.commented = commented;
	}

	public void setCreated_at(String created_at) {
		this.created_at = created_at;
	}

	public void setExpress_number(String express_number) {
		this.express_number = express_number;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLine_items(List line_items) {
		this.line_items = line_items;
	}

	public void setMsg_0(String msg_0) {
		this.msg_0 = msg_0;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public void setOperation_code(int operation_code) {
		this.operation_code = operation_code;
	}

	public void setPay_type(int pay_type) {
		this.pay_type = pay_type;
	}

	public void setPayment_state(String payment_state) {
		this.payment_state = payment_state;
	}

	public void setPayment_total(float payment_total) {
		this.payment_total = payment_total;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setTotal(float total) {
		this.total = total;
	}

	@Override
	public String toString() {
		return "Order [id=" + id + ", number=" + number + ", name=" + name
				+ ", pay_type=" + pay_type + ", total=" + total + ", state="
				+ state + ", created_at=" + created_at + ", payment_state="
				+ payment_state + ", payment_total=" + payment_total + ", express_number=" + express_number + "," +
						" expressType=" + expressType
				+ ", line_items=" + line_items + ", address=" + address 
				+ ", operation_code = " + operation_code
				+ ", commented = " +commented + "]";
	}

	/**
	 * Each carrier carries a lowercase code in the field name. That field is separate from the
	 * enum's built-in name() method, which returns the constant name.
	 */
	public enum ExpressType {
		YUAN_TONG("yuantong"), SHUN_FENG("shunfeng"), EMS("ems");
		
		public final String name;

		private ExpressType(String name) {
			this.name = name;
		}
	}

}

package com.dravotra.sft.fresh.http;

import android.content.Context;

import com.dravotra.sft.fresh.http.volley.ApiRequest;
import com.dravotra.sft.fresh.http.volley.RequestSigner;
import com.dravotra.sft.fresh.model.DeliveryAddress;
import com.dravotra.sft.fresh.model.Product;
import com.dravotra.sft.fresh.utils.DeviceUtils;
import com.dravotra.sft.fresh.utils.NumberUtils;
import com.dravotra.sft.fresh.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class OrderCreateRequest extends ApiRequest {

	/**
	 * 维护支付类型
	 * 
	 */
	public enum PayType {
		/**
		 * value is what pay_type carries; HDFK is the default.
		 */
		HDFK(1), ZXZF(0), HK(2);
		public int value;

		PayType(int value) {
			this.value = value;
		}

		/**
		 * Returns null for any code other than 0, 1 or 2.
		 */
		public static PayType getPayType(int payType) {
			PayType type = null;
			switch (payType) {
			case 1:
				type = PayType.HDFK;
				break;
			case 0:
				type = PayType.ZXZF;
				break;
			case 2:
				type = PayType.HK;
				break;
			default:
				break;
			}
			return type;
		}
	}

	private List products;

	private DeliveryAddress deliveryAddress;

	public PayType payType = PayType.HDFK;

	private String comment;

	private String coupon;

	private String shippingCharge;

	private Context context;

	private String deviceId;

	/**
	 * 初始化订单创建接口
	 */
	public OrderCreateRequest(Context context) {
		this.context = context;
	}

	public void setProducts(List products) {
		this.products = products;
	}

	/**
	 * Rewrites null or empty area fields of the given address to "" in place, so the caller's
	 * object changes too. JSONObject.put drops null values, and "" keeps each shipping field in
	 * the body and signs it as empty, not "null".
	 */
	public void setDeliveryAddress(DeliveryAddress deliveryAddress) {
		this.deliveryAddress = deliveryAddress;
		if (this.deliveryAddress != null) {
			this.deliveryAddress
					.setArea(!StringUtils.isEmpty(deliveryAddress.getArea()) ? deliveryAddress
							.getArea() : "");
			this.deliveryAddress
					.setAreaCity(!StringUtils.isEmpty(deliveryAddress
							.getAreaCity()) ? deliveryAddress.getAreaCity() : "");
			this.deliveryAddress
					.setAreaDetail(!StringUtils.isEmpty(deliveryAddress
							.getAreaDetail()) ? deliveryAddress.getAreaDetail()
							: "");
			this.deliveryAddress
					.setAreaDistrict(!StringUtils.isEmpty(deliveryAddress
							.getAreaDistrict()) ? deliveryAddress
							.getAreaDistrict() : "");
			this.deliveryAddress
					.setAreaProvince(!StringUtils.isEmpty(deliveryAddress
							.getAreaProvince()) ? deliveryAddress
							.getAreaProvince() : "");
		}
	}

	public void setCoupon(String coupon) {
		this.coupon = coupon;
	}

	public void setShippingCharge(String shippingCharge) {
		this.shippingCharge = shippingCharge;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	@Override
	public String getPath() {
		return "/orders";
	}

	@Override
	public int getMethod() {
		return 1; // POST
	}

	@Override
	public Class<?> getResponseClass() {
		return OrderLookupResponse.class;
	}

	@Override
	public String getCacheKey() {
		// Returns "" if anything below throws, for instance when products or the delivery address
		// were not set.
		String args = "";
		try {
			List<String> paramString = new ArrayList<String>();
			JSONObject jsonObject = new JSONObject();
			JSONObject moveObject = new JSONObject();
			// products must hold Product objects; any other element type ends in the catch and an
			// empty body.
			for (int i = 0; i < products.size(); i++) {
				Product product = (Product) products.get(i);
				JSONObject object = new JSONObject();
				String price = null;
				// A whole price loses its decimals: 99.0 becomes "99", while 99.5 stays "99.5".
				// The body and the signature use the same string.
				if (product.getSku().getRetail_price() == (int) product.getSku()
						.getRetail_price()) {
					price = "" + (int) product.getSku().getRetail_price();
				} else {
					price = "" + product.getSku().getRetail_price();
				}

				object.put("product_id", product.getId()); // 商品id
				object.put("product_prop_id", product.getSku().getId());
				object.put("sale_price", price);
				object.put("quantity", product.getSku().getQuantity());
				paramString.add("product_id=" + product.getId());
				paramString.add("product_prop_id=" + product.getSku().getId());
				paramString.add("sale_price=" + price);
				paramString.add("quantity=" + product.getSku().getQuantity());
				// Each item is keyed by NumberUtils.generateRandomDigits(13). A repeated key would
				// replace the earlier item, since JSONObject holds one value per key. The keys are
				// not signed.
				moveObject.put(NumberUtils.generateRandomDigits(13), object);
			}
			jsonObject.put("line_items_attributes", moveObject);

			// The outer object holds api_key, device_id, coupon, sign and the "order" object with
			// everything else.
			JSONObject jsonOrder = new JSONObject();
			jsonOrder.put("api_key", DeviceUtils.getMetaData(context, "aihuo_api_key"));
			jsonOrder.put("device_id", deviceId);
			if (!StringUtils.isEmpty(coupon)) {
				jsonOrder.put("coupon",
						!StringUtils.isEmpty(coupon) ? coupon : "");
			}

			if (!StringUtils.isEmpty(this.comment)) {
				jsonObject.put("comment",
						!StringUtils.isEmpty(this.comment) ? this.comment : "");
			}
			// A null user name is sent, and signed, as the text "null".
			jsonObject.put("name", "" + deliveryAddress.getUserName());
			jsonObject.put("pay_type", payType.value);
			jsonObject.put("phone", deliveryAddress.getUserPhone());
			jsonObject.put("shipping_province",
					deliveryAddress.getAreaProvince());
			jsonObject.put("shipping_city", deliveryAddress.getAreaCity());
			jsonObject.put("shipping_district",
					deliveryAddress.getAreaDistrict());
			jsonObject.put("shipping_address",
					deliveryAddress.getAreaDetail());
			// Without a shipping charge, "20" is sent and signed.
			jsonObject.put("shipping_charge",
					!StringUtils.isEmpty(shippingCharge) ? shippingCharge : "20");

			jsonOrder.put("order", jsonObject);

			/** 签名所需要的参数 */

			paramString.add("api_key="
					+ DeviceUtils.getMetaData(context, "aihuo_api_key"));
			// Signed order: item fields first, then the order fields in body order. Coupon and
			// comment are signed only when non-empty, as in the body.
			paramString.add("device_id=" + deviceId);
			if (!StringUtils.isEmpty(coupon)) {
				paramString.add("coupon="
						+ (!StringUtils.isEmpty(coupon) ? coupon : ""));
			}

			if (!StringUtils.isEmpty(this.comment)) {
				paramString.add("comment="
						+ (!StringUtils.isEmpty(this.comment) ? this.comment
								: ""));
			}
			paramString.add("name=" + deliveryAddress.getUserName());
			paramString.add("pay_type=" + payType.value);
			paramString.add("phone=" + deliveryAddress.getUserPhone());
			paramString.add("shipping_province="
					+ deliveryAddress.getAreaProvince());
			paramString.add("shipping_city=" + deliveryAddress.getAreaCity());
			paramString.add("shipping_district="
					+ deliveryAddress.getAreaDistrict());
			paramString.add("shipping_address=" + deliveryAddress.getAreaDetail());
			paramString.add("shipping_charge="
					+ (!StringUtils.isEmpty(shippingCharge) ? shippingCharge
							: "20"));

			jsonOrder.put("sign", RequestSigner.sign(context, "POST", getPath(), paramString));
			args = jsonOrder.toString();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return args;
	}

}

/*
 * Builds test fixtures for order scenarios: products with one SKU made from hand-written JSON, a
 * fixed delivery address, and whole orders created through the app's OrderCreateRequest on the
 * stub server. place is the main path. It enters the shop, builds two product lines, sends the
 * request through the StubServerRule and reads the created order back from the lookup response.
 * keepAddress and place both write addresses into FreshCache under string keys; the per-order key
 * can only be formed after the server has returned the order id.
 */
package com.dravotra.sft.fresh;

import com.dravotra.sft.fresh.http.OrderCreateRequest;
import com.dravotra.sft.fresh.http.OrderLookupResponse;
import com.dravotra.sft.fresh.model.DeliveryAddress;
import com.dravotra.sft.fresh.model.Order;
import com.dravotra.sft.fresh.model.Product;
import com.dravotra.sft.fresh.model.ProductProp;
import com.dravotra.sft.fresh.utils.DeviceUtils;
import com.dravotra.sft.fresh.utils.FreshCache;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Test helper: products of the seed catalog, a delivery address, and orders placed on the stub server. */
class Orders {

	/** A seed product with one of its SKUs, as the product screens put it in the cart. */
	static Product product(String id, String title, String skuId, double price, int quantity) throws Exception {
		// The JSON is spliced as text, so skuId, id and title must not contain quotes or
		// backslashes. The price is printed by Java's double-to-string, so 39 becomes 39.0 in the
		// JSON.
		String sku = "{\"id\":\"" + skuId + "\",\"value\":\"默认\",\"retail_price\":" + price + ",\"quantity\":" + quantity + "}";
		Product product = new Product(new JSONObject("{\"id\":\"" + id + "\",\"title\":\"" + title + "\",\"retail_price\":"
				+ price + ",\"sku\":" + sku + "}"));
		// The chosen SKU is set from the same JSON that is embedded in the product, so the two
		// always match.
		product.setSku(new ProductProp(new JSONObject(sku)));
		return product;
	}

	static DeliveryAddress address(String phone) {
		DeliveryAddress address = new DeliveryAddress();
		address.setUserName("张三");
		address.setUserPhone(phone);
		address.setArea("广东深圳市南山区");
		address.setAreaProvince("广东");
		address.setAreaCity("深圳市");
		address.setAreaDistrict("南山区");
		address.setAreaDetail("科技园1号");
		return address;
	}

	/** Keeps the delivery address as the address screen does. */
	static void keepAddress(String phone) {
		FreshCache.saveFreshObject(AppRun.app(), "21_DELIVERY_ADDRESS", address(phone));
	}

	/** Places an order for this device through the app's own request: two 5斤 oranges and one broccoli. */
	static Order place(StubServerRule net, OrderCreateRequest.PayType payType) throws Exception {
		net.enterShop();
		List<Product> products = new ArrayList<Product>();
		// The last argument goes into the SKU's quantity: two of SKU 11 at 39 and one of SKU 41 at
		// 12.5.
		products.add(product("1", "赣南脐橙", "11", 39, 2));
		products.add(product("4", "有机西兰花", "41", 12.5, 1));
		OrderCreateRequest request = new OrderCreateRequest(AppRun.app());
		request.setProducts(products);
		request.payType = payType;
		request.setDeviceId(DeviceUtils.getIMEI(AppRun.app()));
		request.setShippingCharge("0");
		request.setCoupon("");
		request.setComment("");
		request.setDeliveryAddress(address("13800138000"));
		// The cast expects the stub to answer an order creation with an OrderLookupResponse. The
		// order's id comes from the server, which is why the address below is saved only after the
		// send.
		Order order = ((OrderLookupResponse) net.send(request)).getOrder();
		// The key is the fixed prefix plus the server's order id, so each placed order gets its
		// own address entry.
		FreshCache.saveFreshObject(AppRun.app(), "23_ORDER_DELIVERY_ADDRESS" + order.getId(), address("13800138000"));
		return order;
	}
}

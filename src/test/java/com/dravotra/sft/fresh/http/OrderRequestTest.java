package com.dravotra.sft.fresh.http;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.dravotra.sft.fresh.StubServerRule;
import com.dravotra.sft.fresh.model.Coupon;
import com.dravotra.sft.fresh.model.DeliveryAddress;
import com.dravotra.sft.fresh.model.Order;
import com.dravotra.sft.fresh.model.Product;
import com.dravotra.sft.fresh.model.ProductProp;
import com.dravotra.sft.fresh.utils.DeviceUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OrderRequestTest {

	@Rule
	public StubServerRule net = new StubServerRule();

	private final Context context = RuntimeEnvironment.getApplication();

	private String device;

	@Before
	public void enterShop() throws Exception {
		net.enterShop();
		device = DeviceUtils.getIMEI(context);
	}

	/** A cart line as the app keeps it: the product with its chosen SKU and quantity. */
	private static Product line(String id, String skuId, float price, int quantity) throws Exception {
		Product product = new Product(new JSONObject().put("id", id));
		product.setSku(new ProductProp(new JSONObject().put("id", skuId).put("retail_price", price).put("quantity", quantity)));
		return product;
	}

	private Order order(OrderCreateRequest.PayType payType, String coupon, Product... lines) throws Exception {
		OrderCreateRequest request = new OrderCreateRequest(context);
		request.setProducts(Arrays.asList(lines));
		request.payType = payType;
		request.setDeviceId(device);
		request.setCoupon(coupon);
		DeliveryAddress address = new DeliveryAddress();
		address.setUserName("张三");
		address.setUserPhone("13800000009");
		address.setAreaProvince("浙江省");
		address.setAreaCity("杭州市");
		address.setAreaDistrict("西湖区");
		address.setAreaDetail("文三路1号");
		request.setDeliveryAddress(address);
		return ((OrderLookupResponse) net.send(request)).getOrder();
	}

	private List orders() throws Exception {
		OrderListRequest request = new OrderListRequest();
		request.getParams().put("device_id", device);
		return ((OrderListResponse) net.send(request)).getOrders();
	}

	@Test
	public void theCartIsKeptAndAnOrderIsTotalledFromTheShopsPricesShippingAndCoupon() throws Exception {
		CartRequest cart = new CartRequest(context);
		cart.setProducts(Arrays.asList(line("1", "11", 39, 2)));
		cart.setApiKey(DeviceUtils.getMetaData(context, "aihuo_api_key"));
		cart.setDeviceId(device);
		assertEquals(201, net.send(cart).getStatusCode());
		assertEquals(2, net.server.store.list("carts").get(0).getAsJsonArray("line_items").get(0)
				.getAsJsonObject().get("quantity").getAsInt());

		// Goods 2 x 39 + 49 = 127 ship free online (99 and up); the coupon takes 10 off; the app's
		// own price of a line does not count.
		Order order = order(OrderCreateRequest.PayType.ZXZF, "1", line("1", "11", 1, 2), line("3", "31", 49, 1));
		assertEquals(117f, order.getTotal(), 0.001f);
		assertEquals("订单已下，等待确认", order.getState());
		assertEquals(2, order.getLine_items().size());
		assertEquals(1, orders().size());

		CouponsRequest coupons = new CouponsRequest();
		coupons.getParams().put("api_key", DeviceUtils.getMetaData(context, "aihuo_api_key"));
		coupons.getParams().put("device_id", device);
		List left = ((CouponsResponse) net.send(coupons)).getCoupons();
		assertEquals(1, left.size());
		assertEquals("2", ((Coupon) left.get(0)).getId());
	}
}

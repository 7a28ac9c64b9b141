/*
 * Builds the order confirmation screen from the cached "want to buy" products. The user picks cash
 * on delivery (optionCheckBox, HDFK) or online payment (footerCheckBox, ZXZF), and a coupon for
 * each type, then submits an order request. calculateTotal works out the product sum, the shipping
 * fee from the OrderStrategy thresholds and the coupon discount, and runs again when a coupon
 * comes back. The delivery address lives in FreshCache under "21_DELIVERY_ADDRESS": the screen
 * shows it, savePhoneToAddress writes to it and submitOrder checks it. If the check fails, the
 * address screen opens for request 256 and submission resumes in onActivityResult. Of the server
 * replies, only OrderLookupResponse is acted on; on success it opens the order detail and clears
 * cart entries.
 */
package com.dravotra.sft.fresh;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.dravotra.sft.fresh.analytics.impl.AnalyticsHolder;
import com.dravotra.sft.fresh.base.BaseActivity;
import com.dravotra.sft.fresh.http.CouponsRequest;
import com.dravotra.sft.fresh.http.CouponsResponse;
import com.dravotra.sft.fresh.http.OrderCreateRequest;
import com.dravotra.sft.fresh.http.OrderCreateRequest.PayType;
import com.dravotra.sft.fresh.http.OrderLookupResponse;
import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.http.volley.RequestSender;
import com.dravotra.sft.fresh.http.volley.VoListener;
import com.dravotra.sft.fresh.model.Coupon;
import com.dravotra.sft.fresh.model.DeliveryAddress;
import com.dravotra.sft.fresh.model.OrderStrategy;
import com.dravotra.sft.fresh.model.Product;
import com.dravotra.sft.fresh.utils.ActivityNavigator;
import com.dravotra.sft.fresh.utils.AppConfig;
import com.dravotra.sft.fresh.utils.DeviceUtils;
import com.dravotra.sft.fresh.utils.FreshCache;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.utils.StringUtils;
import com.dravotra.sft.fresh.view.adapter.ProductListAdapter2;

import java.util.ArrayList;
import java.util.List;

public class OrderCreateActivity extends BaseActivity implements VoListener {
	static final String TAG = OrderCreateActivity.class.getSimpleName();

	private List products = new ArrayList();
	Context context;
	private ProductListAdapter2 productAdapter;
	DetailPageLayout binding;
	boolean submitting = false;
	/**
	 * True when the screen was started with action ACTION_CREATE_ORDER_FROM_CART; only then are
	 * the ordered items deleted from the cart cache after success.
	 */
	private boolean fromCart = false;

	private OrderStrategy strategy;

	/**
	 * onCreate replaces the starting 15 through calculateTotal; this field is the shipping charge
	 * sent with the order.
	 */
	private int shippingFee = 15;
	/**
	 * One coupon is kept per payment type, and getSelectedCoupon picks one by which box is
	 * checked.
	 */
	private Coupon codCoupon = null;
	private Coupon onlineCoupon = null;

	/**
	 * The fee is 0 once the price reaches the threshold of the selected pay type; below it, the
	 * fee is that type's flat charge cut to int. With HDFK_top 99 and HDFK_yunfei 10.0: a price of
	 * 80 gives 10, and 99 gives 0.
	 */
	private int calculateShippingFee(float retail_price) {
		int shippingFee = 0;
		if (binding.optionCheckBox.isChecked()) {
			if (retail_price < strategy.getHDFK_top()) {
				shippingFee = (int) strategy.getHDFK_yunfei();
			}

		} else {
			if (retail_price < strategy.getZXZF_top()) {
				shippingFee = (int) strategy.getZXZF_yunfei();
			}
		}
		return shippingFee;

	}

	/**
	 * When removeAddress is true, the cached address must exist and have a non-empty phone that
	 * isElevenDigits accepts. If not, the address screen opens for request 256, and
	 * onActivityResult calls back here with false, which skips these checks.
	 */
	void submitOrder(boolean removeAddress) {
		DeliveryAddress cachedAddress = (DeliveryAddress) FreshCache.getFreshObjectByKey(this,
				"21_DELIVERY_ADDRESS", DeliveryAddress.class);

		if (removeAddress) {
			Intent intent = new Intent(this, DeliveryAddressActivity.class);
			intent.setAction("action.finish.address.to.create.order");
			if (cachedAddress == null) {
				ActivityNavigator.startActivityForResultWithTransition(context, intent, 256);
				return;
			}
			String phone = cachedAddress.getUserPhone();
			if (StringUtils.isEmpty(phone)) {
				Toast.makeText(context, "请输入电话", Toast.LENGTH_SHORT).show();
				ActivityNavigator.startActivityForResultWithTransition(context, intent, 256);
				return;
			}
			if (!AppConfig.getInstance().isElevenDigits(phone)) {
				Toast.makeText(context, "请输入正确的联系电话", Toast.LENGTH_SHORT).show();
				ActivityNavigator.startActivityForResultWithTransition(context, intent, 256);
				return;
			}
		}

		// An order whose items are all free may hold only one free unit. Two free units with a
		// price total of 0 show a toast and stop; one free unit goes through.
		int finalPrice = 0;
		int totalFree = 0;
		for (Product item : (List<Product>) products) {
			finalPrice += item.getSku().getRetail_price() * item.getSku().getQuantity();
			totalFree += item.getSku().getRetail_price() == 0 ? item.getSku().getQuantity() : 0;
		}
		if (finalPrice == 0 && totalFree > 1) {
			Toast.makeText(this, R.string.can_not_exceed_one_zero_zt, Toast.LENGTH_LONG).show();
			return;
		}
		String text = binding.inputField.getText().toString();
		// The device's own number is added to the comment when it contains the address phone.
		String deviceNumber = DeviceUtils.getPhoneNumber(context);
		if (!StringUtils.isEmpty(deviceNumber) && deviceNumber.contains(cachedAddress.getUserPhone())) {
			text += " 请联系电话" + deviceNumber;
		}

		// Submit stays disabled until the reply comes; onRequestFinished enables it again when the
		// order fails.
		binding.titleLabel.setVisibility(View.GONE);
		binding.submitButton.setEnabled(false);
		OrderCreateRequest su = new OrderCreateRequest(context);
		su.setProducts(products);
		Logger.debug(TAG, "create order:" + products);
		su.payType = binding.optionCheckBox.isChecked() == true ? PayType.HDFK : PayType.ZXZF;
		su.setDeviceId(DeviceUtils.getIMEI(this));
		su.setShippingCharge("" + shippingFee);
		// The coupon matches the checked payment type, and an empty id is sent when none applies.
		su.setCoupon(getSelectedCoupon() != null ? getSelectedCoupon().getId() : "");

		su.setComment(text);
		Logger.verbose(TAG, "cachedAddress:" + cachedAddress);
		su.setDeliveryAddress(cachedAddress);
		RequestSender.send(this, su, this);
		AnalyticsHolder.getService().trackEvent(context, "from_ordercreate_send_request");
	}

	private void loadStrategy() {
		strategy = AppConfig.getInstance().getOrderStrategy(context);
		if(strategy==null){
			strategy=new OrderStrategy();
		}
		binding.optionValue.setText(strategy.getHDFK_desc());
		binding.footerLabel.setText(strategy.getZXZF_desc());

	}

	/**
	 * A checked cash box takes priority; the online coupon is returned only when the footer box is
	 * checked, and null when neither box is.
	 */
	private Coupon getSelectedCoupon() {
		if (binding.optionCheckBox.isChecked()) {
			return codCoupon;

		}
		if (binding.footerCheckBox.isChecked()) {
			return onlineCoupon;

		}
		return null;
	}

	/**
	 * Returns the coupon's minusMoney as stored; calculateTotal adds it only when it is negative.
	 */
	private float getCouponDiscount() {
		Coupon coupon =getSelectedCoupon();
		if (coupon!= null) {
			return coupon.getMinusMoney();
		}
		return 0;
	}

	/**
	 * footerValue shows the online coupon title whatever the payment type. bottomText shows the
	 * title of the coupon for the checked type: when cash is checked, the online title is cleared
	 * and the cash coupon title, if any, is shown.
	 */
	final void refreshCouponHint() {
		binding.bottomText.setText("");
		if (onlineCoupon != null && !StringUtils.isEmpty(onlineCoupon.getTitle())) {
			binding.footerValue.setText(onlineCoupon.getTitle());
			if (binding.footerCheckBox.isChecked()) {
				binding.bottomText.setText(onlineCoupon.getTitle());
			}
		}

		if (binding.optionCheckBox.isChecked() && onlineCoupon != null && !StringUtils.isEmpty(onlineCoupon.getTitle())) {

			binding.bottomText.setText("");
		}
		if (binding.optionCheckBox.isChecked() && codCoupon != null && !StringUtils.isEmpty(codCoupon.getTitle())) {

			binding.bottomText.setText(codCoupon.getTitle());
		}
	}

	/**
	 * The phone shown in priceLabel is written into the cached address, or into a new one if none
	 * is cached, but only when isPhoneNumber accepts it, so the phone survives the pause.
	 */
	private void savePhoneToAddress() {
		String phone = binding.priceLabel.getText().toString();
		Logger.info(TAG, "validatePhone :: phone = " + phone);
		if (!StringUtils.isEmpty(phone) && AppConfig.getInstance().isPhoneNumber(phone)) {

			DeliveryAddress address = (DeliveryAddress) FreshCache.getFreshObjectByKey(this,
					"21_DELIVERY_ADDRESS", DeliveryAddress.class);
			if (address != null) {
				address.setUserPhone(phone);
			} else {
				address = new DeliveryAddress();
				address.setUserPhone(phone);
			}
			FreshCache.saveFreshObject(context, "21_DELIVERY_ADDRESS", address);

		}
	}

	/**
	 * The payable amount after shipping and coupon, rounded to cents.
	 */
	float totalPrice = 0;
	// 商品总价（不含运费和优惠）
	float productsTotal = 0;

	/**
	 * Sums price times quantity and counts free units and all units, then rounds to two decimals
	 * by multiplying by 100, rounding and dividing. Shipping and a negative coupon are then added
	 * and the result rounded again. Example: products 45.678 become 45.68, plus a fee of 10 gives
	 * 55.68, and a coupon of -5 gives 50.68. Returns productsTotal, or -1 when products is null.
	 */
	final float calculateTotal() {
		Logger.verbose(TAG, "calculateProductsTotal");
		totalPrice = 0;
		productsTotal = 0;
		float num = -1;
		if (products != null) {
			int itemsTotal = 0;
			int zeroTotal = 0;
			for (Product item : (List<Product>) this.products) {

				totalPrice += item.getSku().getRetail_price() * item.getSku().getQuantity();
				zeroTotal += item.getSku().getRetail_price() == 0 ? item.getSku().getQuantity() : 0;
				itemsTotal += item.getSku().getQuantity();
			}
			float ifSelected = getCouponDiscount();

			totalPrice = Math.round(totalPrice * 100);
			totalPrice = (float) (totalPrice / 100.0);
			ifSelected = Math.round(ifSelected * 100);
			ifSelected = (float) (ifSelected / 100.0);
			productsTotal = totalPrice;
			Logger.info(TAG, "calculateProductsTotal1:" + totalPrice + ",0_num:" + zeroTotal);
			binding.emptyTitle.setText("" + itemsTotal);
			binding.emptyLabel.setText("￥" + productsTotal);
			// When everything is free, the cash option is hidden, online payment is forced and
			// submit is disabled; the subtitle appears only when there is more than one free unit.
			if (totalPrice == 0) {
				binding.optionLayout.setVisibility(View.GONE);
				binding.divider.setVisibility(View.GONE);
				binding.footerCheckBox.setTag("ooo");
				binding.optionCheckBox.setTag("ooo");
				binding.footerCheckBox.setChecked(true);
				binding.optionCheckBox.setChecked(false);
				if (zeroTotal > 1)
					binding.contentSubtitle.setVisibility(View.VISIBLE);
				Toast.makeText(context, R.string.zx_superExceed, Toast.LENGTH_SHORT).show();
				binding.submitButton.setEnabled(false);
			} else {
				binding.submitButton.setEnabled(true);

			}
			// The fee threshold is checked against the product total before the coupon is added.
			shippingFee = calculateShippingFee(totalPrice);
			totalPrice = totalPrice + shippingFee;
			Logger.info(TAG, "calculateProductsTotal2:" + totalPrice + "," + ifSelected);

			if (ifSelected < 0) {
				totalPrice = totalPrice + ifSelected;

			}

			totalPrice = Math.round(totalPrice * 100);
			totalPrice = (float) (totalPrice / 100.0);

			Logger.info(TAG, "calculateProductsTotal3:" + totalPrice);

			binding.inputError.setText("￥" + totalPrice);
			if (shippingFee == 0) {
				binding.inputLabel.setTextColor(getResources().getColor(R.color.blue_btn_bg_color));
				binding.inputLabel.setText("包邮");
			} else {
				binding.inputLabel.setText("￥" + shippingFee);
				binding.inputLabel.setTextColor(getResources().getColor(R.color.fresh_color_text_light_dark));

			}
			// The discount row shows only while a negative coupon value applies, as a positive
			// amount: -5 shows "￥5.0".
			binding.inputUnit.setVisibility(ifSelected < 0 ? View.VISIBLE : View.INVISIBLE);
			binding.inputValue.setVisibility(ifSelected < 0 ? View.VISIBLE : View.INVISIBLE);
			binding.inputUnit.setText("￥" + (ifSelected < 0 ? -ifSelected : 0.0F));
			num = productsTotal;
		}

		return num;
	}

	/**
	 * Rebuilds the address block from the cache each time, including in onResume, so edits made on
	 * the address screen appear on return. The full view needs a non-empty user name; otherwise
	 * the "完善收货信息" prompt shows, keeping any stored phone. The check boxes are made non-clickable,
	 * so payment choice goes only through the layout click listeners set here.
	 */
	private void updateAddressView() {
		DeliveryAddress cachedAddress = (DeliveryAddress) FreshCache.getFreshObjectByKey(this,
				"21_DELIVERY_ADDRESS", DeliveryAddress.class);
		Logger.debug(TAG, "updateDeliveryAddressInfo:" + cachedAddress);
		binding.priceText.setTextSize(12);
		binding.priceText.setTextColor(getResources().getColor(R.color.text_color));
		if (cachedAddress != null && !StringUtils.isEmpty(cachedAddress.getUserName())) {

			binding.priceLabel.setText(cachedAddress.getUserPhone());
			binding.priceText.setVisibility(View.VISIBLE);
			binding.priceValue.setVisibility(View.VISIBLE);
			binding.titleLabel.setVisibility(View.GONE);
			if (!StringUtils.isEmpty(cachedAddress.getUserName()))
				binding.priceText.setText("收货人：" + cachedAddress.getUserName());
			binding.priceValue.setText("收货地址："
					+ (!StringUtils.isEmpty(cachedAddress.getArea()) ? cachedAddress.getArea() : "") + " "
					+ (!StringUtils.isEmpty(cachedAddress.getAreaDetail()) ? cachedAddress.getAreaDetail() : ""));
			binding.titleLabel.setVisibility(cachedAddress.isDelivery() ? View.GONE : View.GONE);
		} else {
			if (cachedAddress != null && !StringUtils.isEmpty(cachedAddress.getUserPhone())) {
				binding.priceLabel.setText(cachedAddress.getUserPhone());
			}
			binding.priceValue.setVisibility(View.GONE);
			binding.infoIcon.setVisibility(View.GONE);
			binding.titleLabel.setVisibility(View.GONE);
			binding.priceText.setTextColor(getResources().getColor(R.color.blue_btn_bg_color));
			binding.priceText.setText("完善收货信息");
			binding.priceText.setTextSize(getResources().getDimension(R.dimen.text_size_8));
			binding.priceValue.setText("");
			binding.titleLabel.setVisibility(View.GONE);

		}
		binding.optionLayout.setOnClickListener(new OrderCreateCashSelectListener(this));
		binding.footerLayout.setOnClickListener(new OrderCreateOnlineSelectListener(this));

		binding.optionCheckBox.setClickable(false);
		binding.footerCheckBox.setClickable(false);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// binding and loadStrategy come before calculateTotal, because calculateShippingFee reads
		// both the check boxes and strategy.
		super.onCreate(savedInstanceState);
		context = this;
		binding = new DetailPageLayout(this);
		loadStrategy();
		fromCart = "ACTION_CREATE_ORDER_FROM_CART".equals(getIntent().getAction());
		binding.backButton.setVisibility(View.VISIBLE);
		binding.backButton.setOnClickListener(new OrderCreateBackListener(this));

		// Products are copied from the cache; a null result leaves the list empty.
		List list = FreshCache.getWantToBuyProducts(this);
		if (list != null) {
			products.addAll(list);
		}

		{
			binding.contentTitle.setText(Html.fromHtml(getString(R.string.order_create_title)));

			binding.headerLayout.setOnClickListener(new OrderCreateAddressListener(this));
			updateAddressView();

			binding.titleLabel.setVisibility(View.VISIBLE);
			binding.titleLabel.setText("如何转账?");
			binding.titleLabel.setOnClickListener(new OrderCreatePayHelpListener(this));
			binding.bottomBar.setOnClickListener(new OrderCreateCouponListener(this));

			binding.optionCheckBox.setOnCheckedChangeListener(new OrderCreateCashCheckedListener(this));
			binding.footerCheckBox.setOnCheckedChangeListener(new OrderCreateOnlineCheckedListener(this));

		}

		// The first total uses the check boxes' starting states; the last pay type is restored
		// only below.
		calculateTotal();

		{
			this.productAdapter = new ProductListAdapter2(this, products);

			binding.itemList.setAdapter(productAdapter);

			binding.bottomLayout.setVisibility(View.GONE);
			binding.submitButton.setOnClickListener(new OrderCreateCommitListener(this));
			// Scrolling to the top is posted 200 ms later so that it runs after layout.
			new Handler().postDelayed(new OrderCreateScrollTopRunnable(this), 200);
			binding.inputField.setOnClickListener(new OrderCreateScrollClickListener(this));
			binding.inputField.setOnFocusChangeListener(new OrderCreateFocusChangeListener(this));
		}
		// Restores the pay type saved after the last successful order; a value matching neither
		// type leaves the boxes unchanged.
		int lastPayType = AppConfig.getInstance().getLastPayType(this);
		if (lastPayType == PayType.HDFK.value) {
			binding.optionCheckBox.setChecked(true);
			binding.footerCheckBox.setChecked(false);
		}
		if (lastPayType == PayType.ZXZF.value) {
			binding.optionCheckBox.setChecked(false);
			binding.footerCheckBox.setChecked(true);
		}
		requestFirstPage();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes through ActivityNavigator and consumes the event instead of using the
		// default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			ActivityNavigator.finishActivity(this);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Requests the first page of up to 20 coupons; the reply comes back through onRequestFinished.
	 */
	private void requestFirstPage() {
		CouponsRequest r = new CouponsRequest();
		r.getParams().put("device_id", DeviceUtils.getIMEI(this));
		r.getParams().put("sdk_ver", DeviceUtils.getVersionName(this));
		r.getParams().put("api_key", DeviceUtils.getMetaData(context, "aihuo_api_key"));
		r.getParams().put("page", 1);
		r.getParams().put("per_page", 20);
		RequestSender.send(this, r, this);
	}

	@Override
	public void onRequestFinished(BaseResponse response) {
		Logger.verbose(TAG, "onResponse  response = " + response + ","+(response instanceof CouponsResponse));

		if (response != null) {
			if (response instanceof OrderLookupResponse) {
				
				binding.titleLabel.setVisibility(View.GONE);
				OrderLookupResponse n = (OrderLookupResponse) response;
				// Success needs an order with a non-empty id; anything else counts as a failure
				// and enables submit again.
				if (n.getOrder() != null && !StringUtils.isEmpty(n.getOrder().getId())) {
					AnalyticsHolder.getService().trackEvent(context, "from_ordercreate_success_from_server");
					Toast.makeText(this, "恭喜您，创建订单成功", Toast.LENGTH_SHORT).show();
					Intent intent = new Intent(this, OrderDetailActivity.class);
					intent.setAction("ACTION_FROM_ORDER_CREATE");

					intent.putExtra("order_id", n.getOrder().getId());
					intent.putExtra("order", n.getOrder());
					ActivityNavigator.startActivityWithTransition(context, intent);
					DeliveryAddress address = (DeliveryAddress) FreshCache.getFreshObjectByKey(this, "21_DELIVERY_ADDRESS",
							DeliveryAddress.class);
					// Copies the current address under a key ending in the order id.
					FreshCache.saveFreshObject(this, "23_ORDER_DELIVERY_ADDRESS" + n.getOrder().getId(), address);
					// Remembers the pay type so the next onCreate selects it again.
					AppConfig.getInstance().setLastPayType(this,
							binding.optionCheckBox.isChecked() ? PayType.HDFK.value : PayType.ZXZF.value);
					if (fromCart) {
						try {
							// Cart entries are keyed "13_CARTS" plus the product id and sku id; an
							// exception is only printed, and the screen still finishes.
							for (Product product : (List<Product>) products) {
								FreshCache.deleteCache(this, "13_CARTS" + product.getId()
										+ product.getSku().getId());
							}

						} catch (Exception ex) {
							ex.printStackTrace();
						}
					}
					ActivityNavigator.finishActivity(this);
				} else {
					AnalyticsHolder.getService().trackEvent(context, "from_ordercreate_failed_from_server");
					Toast.makeText(this, "创建订单失败，请稍后再试！", Toast.LENGTH_SHORT).show();
					binding.submitButton.setEnabled(true);
				}
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Logger.info(TAG, "onActivityResult :: resultCode = " + requestCode + " resultCode = " + resultCode);
		// 选择优惠券返回
		if (requestCode == 153 && data != null) {
			Coupon coupon = (Coupon) data.getSerializableExtra("COUPON");
			PayType type = PayType.getPayType(coupon.getPay_type());
			if (PayType.ZXZF == type) {
				binding.footerValue.setVisibility(View.VISIBLE);
				onlineCoupon = coupon;
				binding.footerCheckBox.setChecked(true);
				binding.optionCheckBox.setChecked(false);
				if (!StringUtils.isEmpty(coupon.getTitle()) && onlineCoupon != null) {
					binding.footerValue.setText(coupon.getTitle());
				}
			}
			if (PayType.HDFK == type) {
				codCoupon = coupon;
				binding.footerCheckBox.setChecked(false);
				binding.optionCheckBox.setChecked(true);
			}
			refreshCouponHint();

			calculateTotal();
		}

		// 完善收货地址后继续提交订单
		if (requestCode == 256 && resultCode == RESULT_OK) {
			// The address was completed, so submission goes on without the address checks.
			submitOrder(false);
		}
	}

	@Override
	protected void onPause() {
		// The typed phone is saved before the activity pauses.
		savePhoneToAddress();
		super.onPause();
		AnalyticsHolder.getService().onPause(this);
	}

	@Override
	protected void onResume() {

		// The address view is refreshed on every resume, so it reflects changes made on other
		// screens.
		updateAddressView();
		super.onResume();
		AnalyticsHolder.getService().onResume(this);
	}

}

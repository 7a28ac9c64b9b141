/*
 * Lists the user's coupons page by page in a pull-down list, and when opened with the
 * ACTION_SELECT_COUPON action it lets the user pick one for an order. onCreate reads the order
 * total and pay type from the intent and sends the first request. onRefresh resets page to 1 and
 * onLoadMore asks for the next page, both through requestCoupons. onRequestFinished then merges
 * the results into the shared coupons list and advances page. bindCouponView greys out coupons
 * that are disabled or whose spend threshold or pay type the order does not meet.
 * calculateCouponDiscount is static and gives the price change a coupon brings.
 */
package com.dravotra.sft.fresh;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.dravotra.sft.fresh.base.BaseActivity;
import com.dravotra.sft.fresh.analytics.impl.AnalyticsHolder;
import com.dravotra.sft.fresh.http.CouponsRequest;
import com.dravotra.sft.fresh.http.CouponsResponse;
import com.dravotra.sft.fresh.http.OrderCreateRequest.PayType;
import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.http.volley.RequestSender;
import com.dravotra.sft.fresh.http.volley.VoListener;
import com.dravotra.sft.fresh.model.Coupon;
import com.dravotra.sft.fresh.model.Coupon.CouponCategory;
import com.dravotra.sft.fresh.model.Coupon.CouponCondition;
import com.dravotra.sft.fresh.utils.ActivityNavigator;
import com.dravotra.sft.fresh.utils.DeviceUtils;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.view.OnPullDownListener;

import java.util.ArrayList;
import java.util.List;

public class CouponsActivity extends BaseActivity implements AdapterView.OnItemClickListener, VoListener, OnPullDownListener {

	protected static final String TAG7 = CouponsActivity.class.getSimpleName();
	String action;
	float productsTotal;
	private Context context;
	private PullDownHolder binding;
	private boolean fromNotification = false;
	List coupons = new ArrayList();
	/**
	 * onCreate overwrites this from the PAY_TYPE_INT extra, which falls back to -1 rather than to
	 * this default.
	 */
	int payType = PayType.HDFK.value;
	/** 分页请求时当前页 */
	private int page = 1;
	/** 分页请求时每页的大小 */
	private int pageSize = 10;
	private BaseAdapter adapter = new CouponsAdapter(this);

	/** -1表示未选择 */
	int selectedPosition = -1;

	/**
	 * 计算优惠券折扣
	 * 
	 * @param coupon
	 *            优惠券
	 * @param payType
	 *            支付方式
	 * @param price
	 *            商品总价
	 */
	public static float calculateCouponDiscount(Coupon coupon, int payType, float price) {
		// The result is a negative adjustment, or 0 when the coupon does not apply. Only EXCEED
		// coupons count, and both the threshold and the pay type must match; -1 accepts any pay
		// type. Freight and fixed-cut coupons return -money. Discount-rate coupons return
		// -price*(1-money) rounded to cents: price 58.37 with money 0.9 gives -5.837,
		// Math.round(-583.7) is -584, so the result is -5.84.
		float cutPrice = 0;
		// 只处理满额条件的优惠券
		if (coupon.getCondition() == CouponCondition.EXCEED) {
			// 如果不满足额外的最低金额要求
			if (price < coupon.getAdditional_condition()) {
				return cutPrice;
			}

			// 如果设置了只适用支付方式，不一致也不能使用
			if (coupon.getPay_type() != -1 && coupon.getPay_type() != payType) {
				return cutPrice;
			}

			if (coupon.getCategory() == CouponCategory.YUNFEI) {
				cutPrice = -coupon.getMoney();
			}
			if (coupon.getCategory() == CouponCategory.TOTAL_ZHEKOU) {
				float pp = -price * (1 - coupon.getMoney());
				// Math.round rounds halves toward positive infinity, so -583.5 becomes -583, not
				// -584.
				cutPrice = ((float) Math.round(pp * 100)) / 100;
			}
			if (coupon.getCategory() == CouponCategory.TOTAL_JIANMIAN) {
				cutPrice = -coupon.getMoney();
			}
		}
		return cutPrice;
	}

	/** 优惠券的渲染 */
	final void bindCouponView(Coupon coupon, CheckableItemHolder2 payTypeHolder) {

		// Disabled coupons show label4, the dimmed header and no checkbox. In select mode, an
		// enabled EXCEED coupon that fails the same threshold and pay-type test used by
		// calculateCouponDiscount is dimmed the same way and shows label5. It is also marked
		// setOk2Use(false), which changes the Coupon object held in the list.
		payTypeHolder.checkBox.setVisibility(View.VISIBLE);
		payTypeHolder.label3.setVisibility(coupon.isEnabled() ? View.VISIBLE : View.GONE);
		payTypeHolder.label4.setVisibility(coupon.isEnabled() ? View.GONE : View.VISIBLE);
		// 蒙蔽色 #aa000000
		int bgColor = Color.argb(0xaa, 0, 0, 0);
		if (!coupon.isEnabled()) {
			payTypeHolder.header.setBackgroundColor(bgColor);
		}
		
		payTypeHolder.label5.setVisibility(View.GONE);
		
		if ("ACTION_SELECT_COUPON".equals(action) && coupon.isEnabled()) {
			// 需要根据条件确定是否可用
			if (coupon.getCondition() == CouponCondition.EXCEED) {
				if (productsTotal < coupon.getAdditional_condition() || (coupon.getPay_type() != -1 && coupon.getPay_type() != payType)) {
					payTypeHolder.checkBox.setChecked(false);
					// 此优惠券不可以使用
					payTypeHolder.label3.setVisibility(View.GONE);
					payTypeHolder.label5.setVisibility(View.VISIBLE);
					payTypeHolder.header.setBackgroundColor(bgColor);
					coupon.setOk2Use(false);
					payTypeHolder.checkBox.setVisibility(View.GONE);
				}
			}
		}		

		// This runs last, so a disabled coupon loses the checkbox made visible at the top of the
		// method.
		if (!coupon.isEnabled()) {
			payTypeHolder.checkBox.setVisibility(View.GONE);
		}
		
	}

	/**
	 * 请求优惠券列表
	 */
	private void requestCoupons() {
		CouponsRequest request = new CouponsRequest();
		request.getParams().put("sdk_ver", DeviceUtils.getVersionName(this));
		request.getParams().put("api_key", DeviceUtils.getMetaData(context, "aihuo_api_key"));
		request.getParams().put("device_id", DeviceUtils.getIMEI(this));
		// page and per_page carry the current field values, so callers must set page before
		// calling.
		request.getParams().put("page", page);
		request.getParams().put("per_page", pageSize);
		RequestSender.send(this, request, this);
	}

	@Override
	public void onRefresh() {
		// Resetting to page 1 makes onRequestFinished clear the list before adding the fresh
		// results.
		page = 1;
		requestCoupons();
	}

	@Override
	public void onRequestFinished(BaseResponse response) {
		Logger.info(TAG7, "onResponse :: response = " + response);
		// Other response types return early without ending the refresh animation.
		if (response == null || !(response instanceof CouponsResponse)) {
			return;
		}

		binding.pullDownView.notifyRefreshComplete();
		binding.pullDownView.setShowFooter();
		CouponsResponse couponsResponse = (CouponsResponse) response;

		if (couponsResponse.getCoupons() != null) {
			// Page 1 replaces the list and later pages append to it.
			if (page == 1) {
				coupons.clear();
			}
			coupons.addAll(couponsResponse.getCoupons());
			adapter.notifyDataSetChanged();
			// A full page of pageSize (10) keeps the load-more footer; a short page such as 7
			// hides it. If the last page holds exactly 10, one more request is needed to find the
			// end.
			if (couponsResponse.getCoupons().size() == pageSize) {
				// 满页时可能还有更多
				binding.pullDownView.setShowFooter();
			} else {
				binding.pullDownView.setHideFooter();
			}
		} else {
			binding.pullDownView.setHideFooter();
		}
		// The page advances even when the response carried no coupon list, so the next load-more
		// asks for the following page.
		page++;
		if (coupons.size() == 0) {
			binding.emptyLayout.setVisibility(View.VISIBLE);
			binding.pullDownView.setVisibility(View.GONE);
		} else {
			binding.emptyLayout.setVisibility(View.GONE);
			binding.pullDownView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onLoadMore() {
		requestCoupons();
	}

	@Override
	public void finish() {

		super.finish();
		// 如果是从推送通知启动的，需要回到MainActivity
		if (fromNotification) {
			Intent intent = new Intent();
			intent.setClass(context, MainActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			ActivityNavigator.startActivityWithTransition(context, intent);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		binding = new PullDownHolder(this);
		action = getIntent().getAction();

		// Defaults to 0, in which case any EXCEED coupon with a positive additional condition
		// fails the threshold test in bindCouponView.
		productsTotal = getIntent().getFloatExtra("products_total", 0);
		payType = getIntent().getIntExtra("PAY_TYPE_INT", -1);
		fromNotification = getIntent().getBooleanExtra("from_notification", false);

		binding.titleText.setText(getTitle());
		binding.backButton.setVisibility(View.VISIBLE);
		binding.backButton.setOnClickListener(new com.dravotra.sft.fresh.CouponsBackListener(this));

		binding.pullDownView.getListView().setAdapter(adapter);
		binding.pullDownView.getListView().setOnItemClickListener(this);
		binding.pullDownView.setOnPullDownListener(this);
		binding.pullDownView.setLoadState(true, 1);

		requestCoupons();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// List positions are offset by one from coupons: position 3 maps to index 2. Position 0
		// and positions past the end are ignored.
		if (position <= 0 || position > coupons.size()) {
			return;
		}
		int index = position - 1;
		Logger.debug(TAG7, "itemClick position:" + index + "," + selectedPosition);
		// 单选：再次点击已选中项则取消选择
		if (selectedPosition != index) {
			// Tapping the already-selected row again clears the selection to -1.
			selectedPosition = index;
		} else {
			selectedPosition = -1;
		}
		// 通知刷新界面
		adapter.notifyDataSetChanged();

		// After 500 ms the tapped coupon is passed to CouponSelectTask, whether this tap selected
		// it or cleared it.
		new android.os.Handler().postDelayed(new com.dravotra.sft.fresh.CouponSelectTask(this, (Coupon) coupons.get(index)), 500);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is routed through ActivityNavigator.finishActivity and consumed, so the
		// superclass back handling never runs.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			ActivityNavigator.finishActivity(this);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		AnalyticsHolder.getService().onPause(this);
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		AnalyticsHolder.getService().onResume(this);
	}

}

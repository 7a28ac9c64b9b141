package com.dravotra.sft.fresh;

import android.content.Intent;
import android.widget.Toast;

import com.dravotra.sft.fresh.model.Coupon;
import com.dravotra.sft.fresh.utils.ActivityNavigator;

/**
 * Under ACTION_SELECT_COUPON a coupon must be both enabled and isOk2Use before it is returned;
 * without that action the coupon is shown on UseCouponActivity.
 */
class CouponSelectTask implements Runnable {
	final CouponsActivity mActivity;
	Coupon mCoupon;

	public CouponSelectTask(CouponsActivity activity, Coupon coupon) {
		this.mActivity = activity;
		mCoupon = coupon;
	}

	@Override
	public void run() {
		if ("ACTION_SELECT_COUPON".equals(mActivity.action)) {
			if (mCoupon.isEnabled()) {
				if(!mCoupon.isOk2Use()){
					Toast.makeText(mActivity, "不满足使用条件", Toast.LENGTH_SHORT)
					.show();
				}else{
					// mCoupon 选择完毕
					Intent intent = new Intent();
					intent.putExtra("COUPON", mCoupon);
					// The chosen coupon goes back under "COUPON" with result code 153.
					mActivity.setResult(153,
						intent);
					ActivityNavigator.finishActivity(mActivity);
				}
			} else {
				Toast.makeText(mActivity, "优惠券过期或不可用", Toast.LENGTH_SHORT)
						.show();
			}
		} else {
			// Browsing without an order: the tapped coupon is shown on its own page.
			Intent intent = new Intent(mActivity, UseCouponActivity.class);
			intent.putExtra("COUPON", mCoupon);
			intent.putExtra("products_total", mActivity.productsTotal);
			ActivityNavigator.startActivityWithTransition(mActivity, intent);
		}
	}
}

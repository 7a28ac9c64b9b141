/*
 * Shows one coupon passed in the intent under "COUPON": its validity dates as a start-to-end
 * range, its value text and its condition text. The value and condition strings are both format
 * templates taken from the coupon's category and condition. The button only closes the screen.
 */
package com.dravotra.sft.fresh;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.dravotra.sft.fresh.base.BaseActivity;
import com.dravotra.sft.fresh.model.Coupon;
import com.dravotra.sft.fresh.utils.ActivityNavigator;
import com.dravotra.sft.fresh.utils.ApplicationUtils;
import com.dravotra.sft.fresh.utils.TimeUtils;

import java.util.Date;

public class UseCouponActivity extends BaseActivity {
	private DetailPageHolder binding;
	float productsTotal;
	Coupon coupon;
	float discountValue = 0;
	String couponText ="";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Paired with the ON_STOP report in onStop so ApplicationUtils sees both lifecycle edges.
		ApplicationUtils.onActivityStateChanged(this, ApplicationUtils.ActivityState.ON_CREATE);
		super.onCreate(savedInstanceState);
		binding = new DetailPageHolder(this);

		productsTotal = getIntent().getFloatExtra("products_total", 0);
		coupon = (Coupon) getIntent().getSerializableExtra("COUPON");
		// The pattern matches the "+08:00" suffix as literal text; both dates are shown as
		// day-only values.
		Date d1 = TimeUtils.parseDate(coupon.getStart_time(), "yyyy-MM-dd'T'HH:mm:ss'+'08:00");
		Date d2 = TimeUtils.parseDate(coupon.getEnd_time(), "yyyy-MM-dd'T'HH:mm:ss'+'08:00");
		binding.infoText2.setText(TimeUtils.formatDate(d1, "yyyy-MM-dd") + "至" + TimeUtils.formatDate(d2, "yyyy-MM-dd"));
		String money = coupon.getMoney()+"";

		//判断是否是折扣券
		if(coupon.getCategory().desc.contains("折")){
			// A discount coupon's money is scaled by 10 before formatting, so a money of 0.5
			// becomes 5.0.
			money = (coupon.getMoney()*10)+"";
		}

		// The category text is a format template whose placeholder receives the money string.
		couponText = String.format(coupon.getCategory().desc,money);

		binding.infoText3.setText(couponText);
		binding.infoText5.setText(String.format(coupon.getCondition().desc,coupon.getAdditional_condition()));
		binding.submitButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				ActivityNavigator.finishActivity(UseCouponActivity.this);
			}
		});

	}

	@Override
	protected void onStop() {
		ApplicationUtils.onActivityStateChanged(this, ApplicationUtils.ActivityState.ON_STOP);
		super.onStop();
	}
}

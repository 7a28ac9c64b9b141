/*
 * Confirms the selected coupon for an order. It rejects a disabled coupon, turns the coupon's
 * category and money value into a negative discount, and checks an EXCEED minimum against the
 * products total. A coupon that passes is returned to the caller.
 */
package com.dravotra.sft.fresh;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.dravotra.sft.fresh.model.Coupon.CouponCategory;
import com.dravotra.sft.fresh.model.Coupon.CouponCondition;
import com.dravotra.sft.fresh.utils.ActivityNavigator;

class CouponConfirmClickListener implements View.OnClickListener {
    final UseCouponActivity activity;

    CouponConfirmClickListener(UseCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.coupon.isEnabled()) {
            Toast.makeText(activity, "优惠券不可用", Toast.LENGTH_LONG)
                    .show();
        } else {
            // Each matching category branch overwrites discountValue; a category that matches none
            // of the three leaves the previous value in place.
            if (activity.coupon.getCategory() == CouponCategory.YUNFEI) {
                // 运费减免
                activity.discountValue = -activity.coupon.getMoney();
            }
            if (activity.coupon.getCategory() == CouponCategory.TOTAL_ZHEKOU) {
                // 整单折扣，保留两位小数
                activity.discountValue = -(activity.productsTotal
                        * (1 - activity.coupon.getMoney()));
                // Scaling by 100, rounding and dividing back keeps two decimals. For example, a
                // total of 100 with money 0.8 gives roughly -20 before rounding and stores -20.0.
                activity.discountValue = Math.round(activity.discountValue * 100)
                        / (float)100;
            }
            if (activity.coupon.getCategory() == CouponCategory.TOTAL_JIANMIAN) {
                // 金额减免
                activity.discountValue = -activity.coupon.getMoney();
            }
            // discountValue is written before this check, so it stays changed even when the toast
            // rejects the coupon. A products total exactly equal to the threshold passes.
            if (activity.coupon.getCondition() == CouponCondition.EXCEED
                    && activity.productsTotal < activity.coupon
                    .getAdditional_condition()) {
                Toast.makeText(activity, "不满足使用条件，", Toast.LENGTH_LONG)
                        .show();
            } else {
                Intent i = new Intent();
                i.putExtra("mMinusPrice", activity.discountValue);
                i.putExtra("mMinusString", activity.couponText);
                i.putExtra   ("COUPON_ID", activity.coupon.getId());
                i.putExtra("PAY_TYPE_INT", activity.coupon.getPay_type());
                // The caller receives result code 153 with the discount, coupon text, coupon id
                // and pay type extras; the screen then leaves with the slide-right-out animation.
                activity.setResult(153, i);
                ActivityNavigator.finishActivityWithAnimation(activity, R.anim.activity_slide_right_out);
            }
        }
    }
}

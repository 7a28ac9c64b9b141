/*
 * Click handler on the order form's coupon row: it passes the goods total and the pay type to
 * CouponsActivity and waits for the chosen coupon.
 */
package com.dravotra.sft.fresh;

import android.content.Intent;
import android.view.View;

import com.dravotra.sft.fresh.http.OrderCreateRequest.PayType;
import com.dravotra.sft.fresh.utils.ActivityNavigator;

class OrderCreateCouponListener implements View.OnClickListener {
    final OrderCreateActivity activity;

    OrderCreateCouponListener(final OrderCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // Opens the coupon list to choose one that fits the goods total and the checked pay type;
        // the choice comes back to onActivityResult under request 153.
        Intent intent = new Intent(this.activity, CouponsActivity.class);
        // CouponsActivity is opened with the ACTION_SELECT_COUPON action string, and the receiving
        // side must compare against the same literal.
        intent.setAction("ACTION_SELECT_COUPON");
        intent.putExtra("products_total", this.activity.productsTotal);
        // A checked option box sends HDFK and an unchecked one sends ZXZF, as the enum constant's
        // int value, not its name.
        intent.putExtra("PAY_TYPE_INT", this.activity.binding.optionCheckBox.isChecked()
                ? PayType.HDFK.value : PayType.ZXZF.value);
        ActivityNavigator.startActivityForResultWithTransition(this.activity, intent, 153);
    }
}

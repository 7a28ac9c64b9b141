/*
 * Starts PayOrderActivity for the amount still owed on the order, along with the order id, the
 * order number and the first line item's product title.
 */
package com.dravotra.sft.fresh;

import android.content.Intent;
import android.view.View;

import com.dravotra.sft.fresh.model.Lineitem;
import com.dravotra.sft.fresh.utils.ActivityNavigator;
import com.dravotra.sft.fresh.utils.Logger;

class OrderDetailPayListener implements View.OnClickListener {

    final OrderDetailActivity activity;

    OrderDetailPayListener(final OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {

        // The default amount owed is total minus payment_total; for example, a total of 50 with a
        // payment_total of 20 gives 30.
        float left_pay = this.activity.order.getTotal() - this.activity.order.getPayment_total();
        final float totalPaid = this.activity.getTotalPaid();
        // A locally paid amount replaces the default only when it is positive, above payment_total
        // and still below total. With total 50, payment_total 20 and totalPaid 35, left_pay
        // becomes 15; with totalPaid 50, the default 30 stays.
        if (totalPaid > 0 && totalPaid > this.activity.order.getPayment_total()
                && (this.activity.order.getTotal() - totalPaid) > 0) {
            left_pay = this.activity.order.getTotal() - totalPaid;
        }

        Logger.debug(OrderDetailActivity.TAG, "goto pay total:" + left_pay
                + "=" + this.activity.order.getTotal()
                + "-" + this.activity.order.getPayment_total()
                + "---");

        final Intent payIntent = new Intent(this.activity, PayOrderActivity.class);
        payIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        payIntent.putExtra("app_order_id", this.activity.order.getId());
        payIntent.putExtra("app_order_num", this.activity.order.getNumber());
        // When left_pay is zero or negative, for example on a fully paid order, the full total is
        // sent instead.
        payIntent.putExtra("app_order_pay",
                (left_pay > 0 ? left_pay : this.activity.order.getTotal()));
        // An order with no line items sends an empty product name instead of reaching get(0).
        payIntent.putExtra("app_product_name",
                (this.activity.lineItems.size() > 0 ? ((Lineitem) this.activity.lineItems.get(0))
                        .getProduct().getTitle() : ""));
        ActivityNavigator.startActivityWithAnimation(this.activity.context, payIntent,
                R.anim.fresh_alpha_in);

    }

}

/*
 * Opens ExpressInfoActivity with the current order as an extra. When there is no order or no
 * express number, it shows a short toast and stops instead.
 */
package com.dravotra.sft.fresh;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.dravotra.sft.fresh.utils.ActivityNavigator;
import com.dravotra.sft.fresh.utils.StringUtils;

class OrderDetailExpressListener implements View.OnClickListener {

    final OrderDetailActivity activity;

    OrderDetailExpressListener(final OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // Both a missing order and an empty express number are caught here, so ExpressInfoActivity
        // is only started for an order that has an express number.
        if (this.activity.order == null || StringUtils.isEmpty(
                this.activity.order.getExpress_number())) {
            Toast.makeText(this.activity, "暂无物流信息", Toast.LENGTH_SHORT).show();
            return;
        }
        final Intent expressIntent = new Intent(this.activity, ExpressInfoActivity.class);
        // Passed under the key "order", which the receiving activity has to read with the same
        // key.
        expressIntent.putExtra("order", this.activity.order);
        ActivityNavigator.startActivityWithTransition(this.activity.context, expressIntent);
    }

}

/*
 * Opens ExpressInfoActivity for the order bound at construction when its link is tapped, passing
 * the order as the "order" extra and starting it through the owning adapter's context with
 * ActivityNavigator's transition.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.content.Intent;
import android.view.View;

import com.dravotra.sft.fresh.ExpressInfoActivity;
import com.dravotra.sft.fresh.model.Order;
import com.dravotra.sft.fresh.utils.ActivityNavigator;

class ExpressInfoClickListener implements View.OnClickListener {
    final OrderListAdapter adapter;
    final Order order;

    ExpressInfoClickListener(OrderListAdapter adapter, Order order) {
        this.adapter = adapter;
        this.order = order;
    }

    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, ExpressInfoActivity.class);
        intent.putExtra("order", order);
        ActivityNavigator.startActivityWithTransition(adapter.context, intent);
    }
}

/*
 * Handles the commit tap. It records one analytics event for the chosen payment mode, then a
 * commit event, then calls submitOrder(true).
 */
package com.dravotra.sft.fresh;

import android.view.View;

import com.dravotra.sft.fresh.analytics.impl.AnalyticsHolder;

class OrderCreateCommitListener implements View.OnClickListener {

    final OrderCreateActivity activity;

    OrderCreateCommitListener(final OrderCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // The option check box alone decides which payment event is sent; when it is unchecked,
        // the online event is tracked.
        if (this.activity.binding.optionCheckBox.isChecked()) {
            AnalyticsHolder.getService().trackEvent(this.activity.context,
                    "from_ordercreate_payincash");
        } else {
            AnalyticsHolder.getService().trackEvent(this.activity.context,
                    "from_ordercreate_payonline");
        }

        // The commit event is tracked on every tap, after the payment event and before the order
        // is submitted.
        AnalyticsHolder.getService().trackEvent(this.activity.context, "from_ordercreate_commit");
        this.activity.submitOrder(true);
    }
}

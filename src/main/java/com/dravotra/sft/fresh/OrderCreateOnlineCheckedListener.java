/*
 * Mirror of the option listener for the footer check box: when it becomes checked with an empty
 * tag, the coupon hint is refreshed and then the total is recalculated.
 */
package com.dravotra.sft.fresh;

import android.widget.CompoundButton;

import com.dravotra.sft.fresh.utils.StringUtils;

class OrderCreateOnlineCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final OrderCreateActivity activity;

    OrderCreateOnlineCheckedListener(final OrderCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        // Unchecking never refreshes anything, and a non-empty tag on the footer box suppresses
        // the refresh.
        if (StringUtils.isEmpty(String.valueOf(
                this.activity.binding.footerCheckBox.getTag())) && isChecked) {
            this.activity.refreshCouponHint();
            this.activity.calculateTotal();
        }
    }

}

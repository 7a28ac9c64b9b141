/*
 * Reacts when the option check box becomes checked: if its tag is empty, it refreshes the coupon
 * hint and then recalculates the total.
 */
package com.dravotra.sft.fresh;

import android.widget.CompoundButton;

import com.dravotra.sft.fresh.utils.StringUtils;

class OrderCreateCashCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final OrderCreateActivity activity;

    OrderCreateCashCheckedListener(final OrderCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        // The tag is turned into a string before the emptiness check. Unchecking never triggers a
        // refresh, and a non-empty tag blocks it.
        if (StringUtils.isEmpty(String.valueOf(
                this.activity.binding.optionCheckBox.getTag())) && isChecked) {
            this.activity.refreshCouponHint();
            this.activity.calculateTotal();
        }
    }

}

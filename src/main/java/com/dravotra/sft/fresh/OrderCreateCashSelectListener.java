/*
 * Click handler that checks the option check box and clears the footer check box, leaving the
 * first payment choice selected.
 */
package com.dravotra.sft.fresh;

import android.view.View;

class OrderCreateCashSelectListener implements View.OnClickListener {

    final OrderCreateActivity activity;

    OrderCreateCashSelectListener(final OrderCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        this.activity.binding.optionCheckBox.setChecked(true);
        this.activity.binding.footerCheckBox.setChecked(false);
    }
}

/*
 * Click handler that clears the option check box and checks the footer check box, the reverse of
 * OrderCreateCashSelectListener.
 */
package com.dravotra.sft.fresh;

import android.view.View;

class OrderCreateOnlineSelectListener implements android.view.View.OnClickListener {

    final OrderCreateActivity activity;

    OrderCreateOnlineSelectListener(final OrderCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        this.activity.binding.optionCheckBox.setChecked(false);
        this.activity.binding.footerCheckBox.setChecked(true);
    }

}

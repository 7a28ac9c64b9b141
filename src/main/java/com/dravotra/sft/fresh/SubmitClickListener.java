/*
 * On click, asks the activity to show the keyboard after a delay and hides the wheel panel at
 * once, switching from the picker to typing.
 */
package com.dravotra.sft.fresh;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {

    final DeliveryAddressActivity activity;

    SubmitClickListener(DeliveryAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showKeyboardDelayed();
        activity.binding.wheelLayout.setVisibility(View.GONE);
    }
}

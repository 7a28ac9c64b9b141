/*
 * On click, moves focus from the name, phone and zip fields to the address field. It then hides
 * the soft keyboard for the clicked view's window and shows the wheel picker panel.
 */
package com.dravotra.sft.fresh;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ClearFocusClickListener implements View.OnClickListener {

    final DeliveryAddressActivity activity;

    ClearFocusClickListener(DeliveryAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.binding.nameEdit.clearFocus();
        activity.binding.phoneEdit.clearFocus();
        activity.binding.zipEdit.clearFocus();
        activity.binding.addressEdit.requestFocus();

        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden after focus moves, so it is not left open for a field that was
        // focused before.
        manager.hideSoftInputFromWindow(v.getWindowToken(), 0);

        activity.binding.wheelLayout.setVisibility(View.VISIBLE);
    }
}

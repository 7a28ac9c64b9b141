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
        activity.binding.userNameEdit.clearFocus();
        activity.binding.userPhoneEdit.clearFocus();
        activity.binding.detailAddressEdit.clearFocus();
        activity.binding.areaText.requestFocus();

        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(v.getWindowToken(), 0);

        activity.binding.areaPickerPanel.setVisibility(View.VISIBLE);
    }
}

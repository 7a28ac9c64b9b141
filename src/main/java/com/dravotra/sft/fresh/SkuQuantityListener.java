/*
 * Handles the two quantity buttons. A click on binding.tagIcon lowers the number in
 * binding.tagText by one, never below 1, and a click on binding.shareIcon raises it by one; either
 * click then calls updatePrice.
 */
package com.dravotra.sft.fresh;

import android.view.View;

import com.dravotra.sft.fresh.utils.StringUtils;

class SkuQuantityListener implements View.OnClickListener {

    final SelectSkuActivity activity;

    SkuQuantityListener(SelectSkuActivity act) {
        this.activity = act;
    }


    @Override
    public void onClick(View v) {
        int quantity = 1;

        try {
            // Empty text counts as 1. Unparsable text prints a stack trace and keeps 1. Anything
            // at or below 1 is clamped to 1 before stepping, so from "0" a minus click gives 1 and
            // a plus click gives 2.
            quantity = Integer.valueOf(StringUtils.isEmpty(this.activity.binding.tagText.getText()) ? "1" : this.activity.binding.tagText.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (quantity <= 1) {
            quantity = 1;
        }

        if (v.getId() == this.activity.binding.tagIcon.getId()) {
            this.activity.binding.tagText.setText(""
                    + (quantity - 1 >= 1 ? (quantity - 1) : 1));
            this.activity.updatePrice();
        }
        if (v.getId() == this.activity.binding.shareIcon.getId()) {
            this.activity.binding.tagText.setText("" + (quantity + 1));
            this.activity.updatePrice();
        }

    }
}

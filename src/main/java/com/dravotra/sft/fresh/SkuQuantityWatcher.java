/*
 * After each edit, reads binding.tagText as the quantity. Empty text counts as 1, and text that
 * fails to parse keeps the default 1 after printing the stack trace, so only a parsed value of 0
 * or below is rewritten to "1".
 */
package com.dravotra.sft.fresh;

import android.text.Editable;
import android.text.TextWatcher;

import com.dravotra.sft.fresh.utils.StringUtils;

/**
 * 商品数量监听器
 */
class SkuQuantityWatcher implements TextWatcher {

    final SelectSkuActivity activity;

    SkuQuantityWatcher(SelectSkuActivity act) {
        this.activity = act;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        int quantity = 1;

        try {
            quantity = Integer.valueOf(StringUtils.isEmpty(this.activity.binding.tagText.getText()) ? "1" : this.activity.binding.tagText.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (quantity <= 0) {
            this.activity.binding.tagText.setText("1");
        }
    }
}

/*
 * Keeps the search button in step with the input box. After every edit, a non-empty box labels the
 * button "搜索" and tags it 1, and an empty box labels it "取消" and tags it 0. SearchActionListener
 * reads that label to choose between searching and closing the page.
 */
package com.dravotra.sft.fresh;

import android.text.Editable;
import android.text.TextWatcher;

import com.dravotra.sft.fresh.utils.StringUtils;

/**
 * 搜索框文本变化监听器
 */
class SearchTextWatcher implements TextWatcher {

    final SearchActivity activity;

    SearchTextWatcher(SearchActivity act) {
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
        if (!StringUtils.isEmpty(this.activity.binding.searchInput.getText())) {
            this.activity.binding.searchButton.setText("搜索");
            this.activity.binding.searchButton.setTag(1);
        } else {
            this.activity.binding.searchButton.setText("取消");
            this.activity.binding.searchButton.setTag(0);
        }
    }

}

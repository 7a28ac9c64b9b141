/*
 * Handles the search page's main button, whose label SearchTextWatcher switches. When it reads
 * "取消", the page closes with the fresh_bottom_out animation. Otherwise the typed text is passed to
 * SearchActivity.search, or a toast is shown if the box is empty.
 */
package com.dravotra.sft.fresh;

import android.text.Editable;
import android.view.View;
import android.widget.Toast;

import com.dravotra.sft.fresh.utils.ActivityNavigator;
import com.dravotra.sft.fresh.utils.StringUtils;

/**
 * 搜索页搜索/取消按钮点击事件监听器
 */
class SearchActionListener implements View.OnClickListener {

    final SearchActivity activity;

    SearchActionListener(SearchActivity act) {
        this.activity = act;
    }


    @Override
    public void onClick(View view) {
        // The branch is chosen from the button label, not from the tag SearchTextWatcher also
        // sets, so the label text must stay exactly "取消" for closing to work.
        if ("取消".equals(activity.binding.searchButton.getText())) {
            ActivityNavigator.finishActivityWithAnimation(activity, R.anim.fresh_bottom_out);
        } else {
            Editable key = this.activity.binding.searchInput.getText();
            if (StringUtils.isEmpty(key)) {
                Toast.makeText(activity, "请输入搜索关键字", Toast.LENGTH_SHORT).show();
            } else {
                this.activity.search(key);
            }
        }
    }
}

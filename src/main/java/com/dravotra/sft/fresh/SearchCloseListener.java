/*
 * Closes the search page on click with the fresh_bottom_out animation, the same exit
 * SearchActionListener uses for its cancel label.
 */
package com.dravotra.sft.fresh;

import android.view.View;

import com.dravotra.sft.fresh.utils.ActivityNavigator;

/**
 * 搜索页关闭按钮点击监听器
 */
class SearchCloseListener implements View.OnClickListener {

    final SearchActivity activity;

    SearchCloseListener(SearchActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(View view) {

        ActivityNavigator.finishActivityWithAnimation(activity,
                R.anim.fresh_bottom_out);
    }
}

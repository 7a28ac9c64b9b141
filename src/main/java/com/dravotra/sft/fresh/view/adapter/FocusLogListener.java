/*
 * Focus listener that only logs each focus change under TopicDetailAdapter's tag. It stores the
 * adapter but does not read it.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.view.View;

import com.dravotra.sft.fresh.utils.Logger;

class FocusLogListener implements View.OnFocusChangeListener {
    final TopicDetailAdapter adapter;

    FocusLogListener(TopicDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        Logger.info(TopicDetailAdapter.TAG, "onFocusChange :: hasFocus = " + hasFocus);
    }
}

/*
 * Keeps an item's comment input focused. On gaining focus it schedules a RequestFocusTask on the
 * adapter's handler after 800 ms. On losing focus it frees the adapter's expandedPosition so
 * another row can claim it.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.view.View;

import com.dravotra.sft.fresh.RatingFormHolder;
import com.dravotra.sft.fresh.utils.Logger;

class RatingFocusListener implements View.OnFocusChangeListener {
    final LineitemListAdapter adapter;
    final int position;
    final RatingFormHolder holder;

    RatingFocusListener(LineitemListAdapter adapter, int position, RatingFormHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    public void onFocusChange(final View v, boolean hasFocus) {
        Logger.info(LineitemListAdapter.TAG, "onFocusChange :: hasFocus = " + hasFocus);
        if (hasFocus) {
            adapter.handler.postDelayed(new RequestFocusTask(this), 800L);
        } else {
            adapter.expandedPosition = -1;
        }
    }
}

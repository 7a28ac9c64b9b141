/*
 * Retry handler for the purchase-records empty view. It hides the view, rewinds to page 1 and
 * reloads trades from the beginning.
 */
package com.dravotra.sft.fresh.view.fragment;

import android.view.View;

class HideHeaderClickListener implements View.OnClickListener {

    final ProductDetailRecoredFragment fragment;

    HideHeaderClickListener(ProductDetailRecoredFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.views.headerLayout.setVisibility(View.GONE);
        this.fragment.page = 1;
        this.fragment.loadTrades();
    }
}

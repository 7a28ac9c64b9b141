/*
 * Toggles the purchase records between the all and rated filters. Each toggle restarts paging from
 * page 1 with an empty trade list, flips the header arrow icon and reloads.
 */
package com.dravotra.sft.fresh.view.fragment;

import android.view.View;

import com.dravotra.sft.fresh.R;

class PurchaseFilterClickListener implements View.OnClickListener {

    final ProductDetailRecoredFragment fragment;

    PurchaseFilterClickListener(ProductDetailRecoredFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.page = 1;
        // Clearing here keeps trades from the old filter out of the freshly loaded first page.
        this.fragment.trades.clear();
        // The arrow drawable is chosen by the new filter: the up arrow for rated and the down
        // arrow for all. The same 0 to 180 degree rotation is requested either way.
        if (this.fragment.filter == ProductDetailRecoredFragment.PurchaseFilter.all) {
            this.fragment.filter = ProductDetailRecoredFragment.PurchaseFilter.rated;
            this.fragment.flipImage(this.fragment.views.actionIcon, R.drawable.mine_yellow_arrow_up, 0.0F, 180.0F);
        } else {
            this.fragment.filter = ProductDetailRecoredFragment.PurchaseFilter.all;
            this.fragment.flipImage(this.fragment.views.actionIcon, R.drawable.mine_yellow_arrow_down, 0.0F, 180.0F);
        }
        this.fragment.loadTrades();
    }
}

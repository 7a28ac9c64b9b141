/*
 * Close button handler for a topic row; it hides the holder's second row with GONE, so the row
 * takes no space until it is shown again.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.view.View;

import com.dravotra.sft.fresh.ProductDetailHolder;

class TopicCloseClickListener implements View.OnClickListener {

    final ProductDetailHolder holder;
    final TopicListAdapter owner;

    TopicCloseClickListener(TopicListAdapter owner, ProductDetailHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.row2.setVisibility(View.GONE);
    }
}

/*
 * Sends the whole-order rating when the last row's link is tapped, passing an empty string and
 * ratingBar2's value to the adapter's ratingCallback; with no callback set, nothing happens.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.view.View;

import com.dravotra.sft.fresh.RatingFormHolder;

class OrderRatingClickListener implements View.OnClickListener {
    final LineitemListAdapter adapter;
    final RatingFormHolder holder;

    OrderRatingClickListener(LineitemListAdapter adapter, RatingFormHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    public void onClick(View v) {
        if (adapter.ratingCallback != null) {
            adapter.ratingCallback.onProgress("", holder.ratingBar2.getRating());
        }
    }
}

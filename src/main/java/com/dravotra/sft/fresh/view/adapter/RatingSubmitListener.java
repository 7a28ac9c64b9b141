/*
 * Submits one item's rating when its submit link is tapped, passing the item id, ratingBar1's
 * value and the typed comment to the adapter's ratingCallback. The item is looked up by the stored
 * position in the adapter's current list at click time; without a callback nothing happens.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.view.View;

import com.dravotra.sft.fresh.RatingFormHolder;
import com.dravotra.sft.fresh.model.Lineitem;

class RatingSubmitListener implements View.OnClickListener {
    final LineitemListAdapter adapter;
    final int position;
    final RatingFormHolder holder;

    RatingSubmitListener(LineitemListAdapter adapter, int position, RatingFormHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    public void onClick(View v) {
        if (adapter.ratingCallback != null) {
            Lineitem lineitem = (Lineitem) adapter.lineitems.get(position);
            adapter.ratingCallback.onProgressWithMessage(lineitem.getId(), holder.ratingBar1.getRating(), holder.input.getText().toString());
        }
    }
}

/*
 * Makes price the active sort on each tap of its header, recolours the headers with the direction
 * icon, and passes the shared sortOption to sortListener if one is set.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.view.View;

import com.dravotra.sft.fresh.ItemInfoHolder;

class PriceSortClickListener
    implements android.view.View.OnClickListener
{

    @Override
    public void onClick(View v)
    {
        // The other sort listeners leave enabled true, so the first price tap after them sets it
        // false and shows the descending icon.
        adapter.sortOption.setRank("price");
        // each tap on price toggles ascending / descending
        adapter.sortOption.setEnabled(!adapter.sortOption.isEnabled());
        adapter.highlightSortOption(adapter.sortOption, holder);
        if (adapter.sortListener != null)
            adapter.sortListener.onConversation(adapter.sortOption);
    }

    final ProductListAdapter4 adapter;
    final ItemInfoHolder holder;

    PriceSortClickListener(ProductListAdapter4 productlistadapter4, ItemInfoHolder iteminfoholder)
    {
        adapter = productlistadapter4;
        holder = iteminfoholder;
    }
}

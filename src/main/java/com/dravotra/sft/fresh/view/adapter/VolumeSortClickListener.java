/*
 * Makes volume the active sort when its header is tapped: it sets rank and enabled on the
 * adapter's shared sortOption, recolours the header, then passes the option to sortListener if one
 * is set.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.view.View;

import com.dravotra.sft.fresh.ItemInfoHolder;

class VolumeSortClickListener
    implements android.view.View.OnClickListener
{

    @Override
    public void onClick(View v)
    {
        adapter.sortOption.setRank("volume");
        adapter.sortOption.setEnabled(true);
        adapter.highlightSortOption(adapter.sortOption, holder);
        if (adapter.sortListener != null)
            adapter.sortListener.onConversation(adapter.sortOption);
    }

    final ProductListAdapter4 adapter;
    final ItemInfoHolder holder;

    VolumeSortClickListener(ProductListAdapter4 productlistadapter4, ItemInfoHolder iteminfoholder)
    {
        adapter = productlistadapter4;
        holder = iteminfoholder;
    }
}

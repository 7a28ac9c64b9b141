/*
 * Click listener with an empty onClick; ProductListAdapter4 sets it on a grid row's right cell
 * when that row has no second product.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.view.View;

class EmptyProductClickListener
    implements android.view.View.OnClickListener
{

    @Override
    public void onClick(View v)
    {
    }

    final ProductListAdapter4 adapter;

    EmptyProductClickListener(ProductListAdapter4 productlistadapter4)
    {
        adapter = productlistadapter4;
    }
}

/*
 * On a tap, resets the ShoppingListFragment page counter to 1 and calls loadShoppingLists to start
 * over from the first page.
 */
package com.dravotra.sft.fresh.view.fragment;

import android.view.View;

class TopicRetryClickListener
    implements View.OnClickListener
{

    final ShoppingListFragment owner;

    TopicRetryClickListener(ShoppingListFragment shoppinglistfragment)
    {
        owner = shoppinglistfragment;
    }

    @Override
    public void onClick(View view1)
    {
        owner.page = 1;
        owner.loadShoppingLists();
    }
}

/*
 * A tap on the empty or error view resets the fragment to page 1 and reloads, so the list is
 * replaced with a fresh result.
 */
package com.dravotra.sft.fresh.view.fragment;

import android.view.View;

class MsgRetryClickListener
    implements View.OnClickListener
{

    final PrivateMsgListFragment owner;

    MsgRetryClickListener(PrivateMsgListFragment privatemsglistfragment)
    {
        owner = privatemsglistfragment;
    }

    @Override
    public void onClick(View view)
    {
        owner.page = 1;
        owner.loadMsgs();
    }
}

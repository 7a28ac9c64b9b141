/*
 * Recomputes the owning fragment's checked-message selection whenever the adapter reports a data
 * change, then passes the change on to the base observer.
 */
package com.dravotra.sft.fresh.view.fragment;

import android.database.DataSetObserver;

class MsgDataObserver extends DataSetObserver
{

    final PrivateMsgListFragment owner;

    MsgDataObserver(PrivateMsgListFragment privatemsglistfragment)
    {
        super();
        owner = privatemsglistfragment;
    }

    @Override
    public void onChanged()
    {
        owner.updateSelection();
        super.onChanged();
    }
}

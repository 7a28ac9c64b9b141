/*
 * Forwards any tap on the view it is attached to to the owning GroupListAdapter2, whose
 * openAllGroups starts the all-groups screen.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.view.View;

class AllGroupsClickListener
    implements android.view.View.OnClickListener
{

    @Override
    public void onClick(View v)
    {
        adapter.openAllGroups();
    }

    final GroupListAdapter2 adapter;

    AllGroupsClickListener(GroupListAdapter2 grouplistadapter2)
    {
        adapter = grouplistadapter2;
    }
}

/*
 * Watches an adapter's data set and, on each change, asks the private-messages activity to
 * recollect its checked messages before the base observer runs.
 */
package com.dravotra.sft.fresh;

import android.database.DataSetObserver;

class PrivateMsgsDataObserver extends DataSetObserver{

	final PrivateMsgsActivity activity;
	PrivateMsgsDataObserver(PrivateMsgsActivity activity){
		this.activity = activity;
	}
	@Override
	public void onChanged() {

		activity.collectCheckedMsgs();
		
		super.onChanged();
	}

}

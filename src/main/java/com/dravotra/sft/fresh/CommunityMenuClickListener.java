/*
 * One listener plays two roles: as a View click handler it asks TabCommunityHomeActivity to show
 * its menu dialog, and as that dialog's item handler it passes the chosen row on to openMenuItem.
 */
package com.dravotra.sft.fresh;

import android.content.DialogInterface;
import android.view.View;

/**
 * Opens the community menu from the title bar, and starts the screen of the row chosen in it.
 */
class CommunityMenuClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
	final TabCommunityHomeActivity activity;

	CommunityMenuClickListener(TabCommunityHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showMenu();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// which is the row's position in the dialog's adapter, used by openMenuItem as an index
		// into its screen list.
		activity.openMenuItem(which);
	}
}

/*
 * Opens MenuListActivity for a result from the category tab and hands it the host's tags.
 */
package com.dravotra.sft.fresh;

import android.content.Intent;
import android.view.View;

import com.dravotra.sft.fresh.model.SerialList;
import com.dravotra.sft.fresh.utils.ActivityNavigator;

class CategoryClickListener implements View.OnClickListener {
	final TabProductCategoryActivity activity;

	CategoryClickListener(TabProductCategoryActivity host) {
		this.activity = host;
	}

	@Override
	public void onClick(View v) {
		// isLoading is set to true just before the check, so the ternary always picks
		// actionbar_open_normal here.
		activity.isLoading = true;
		activity.binding.leftIcon.setImageResource(activity.isLoading ? R.drawable.actionbar_open_normal : R.drawable.actionbar_close_normal);
		Intent intent = new Intent(activity.context, MenuListActivity.class);
		// The tags travel wrapped in a SerialList under the key listobject, and request code 9
		// marks the returning result for the host.
		intent.putExtra("listobject", new SerialList(activity.tags));
		ActivityNavigator.startActivityForResultWithTransition(activity.context, intent, 9);
	}
}

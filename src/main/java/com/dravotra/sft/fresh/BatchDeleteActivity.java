/*
 * Shows a confirmation dialog for deleting selected items, reusing the ReportViewHolder layout
 * with only the message and two buttons visible. Taps outside the panel and on each button go to
 * separate listener classes, and lifecycle changes are reported to ApplicationUtils and analytics.
 */
package com.dravotra.sft.fresh;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.dravotra.sft.fresh.analytics.impl.AnalyticsHolder;
import com.dravotra.sft.fresh.utils.ApplicationUtils;

public class BatchDeleteActivity extends Activity {
	private ReportViewHolder binding;

	/**
	 * life cycle
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Reported before super.onCreate, and ON_STOP before super.onStop, so ApplicationUtils
		// sees each state before the framework handles it.
		ApplicationUtils.onActivityStateChanged(this, ApplicationUtils.ActivityState.ON_CREATE);
		super.onCreate(savedInstanceState);

		binding = new ReportViewHolder(this);
		binding.messageText.setText(R.string.edit_mode_delete_title_tip);
		binding.extraView.setVisibility(View.GONE);
		binding.optionView.setVisibility(View.GONE);
		// INVISIBLE rather than GONE keeps the title's space in the layout.
		binding.titleText.setVisibility(View.INVISIBLE);

		binding.outsideArea.setOnClickListener(new BatchDeleteClickListener(this));
		binding.rightButton.setOnClickListener(new BatchDeleteClickListener2(this));
		binding.leftButton.setOnClickListener(new BatchDeleteConfirmListener(this));
	}

	@Override
	protected void onPause() {
		super.onPause();
		AnalyticsHolder.getService().onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		AnalyticsHolder.getService().onResume(this);
	}

	// life cycle

	@Override
	protected void onStop() {
		ApplicationUtils.onActivityStateChanged(this, ApplicationUtils.ActivityState.ON_STOP);
		super.onStop();
	}

}

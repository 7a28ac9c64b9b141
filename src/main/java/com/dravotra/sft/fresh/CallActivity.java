/*
 * Shows a dialog built on ReportViewHolder with a visible grey title, a lighter grey message and
 * two buttons, hiding the option and extra views. Outside taps, the panel itself and each button
 * get separate listeners, and lifecycle changes are reported to ApplicationUtils and analytics.
 */
package com.dravotra.sft.fresh;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.dravotra.sft.fresh.analytics.impl.AnalyticsHolder;
import com.dravotra.sft.fresh.utils.ApplicationUtils;

public class CallActivity extends Activity {
	private ReportViewHolder binding;

	/**
	 * life cycle
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ApplicationUtils.onActivityStateChanged(this, ApplicationUtils.ActivityState.ON_CREATE);
		super.onCreate(savedInstanceState);

		binding = new ReportViewHolder(this);
		binding.titleText.setVisibility(View.VISIBLE);
		binding.optionView.setVisibility(View.GONE);
		binding.extraView.setVisibility(View.GONE);
		binding.titleText.setTextColor(Color.rgb(96, 96, 96));
		binding.messageText.setTextColor(Color.rgb(158, 158, 158));

		binding.outsideArea.setOnClickListener(new CallClickListener(this));
		// The panel has its own listener, separate from outsideArea's, so taps inside it are
		// handled apart from taps outside.
		binding.dialogPanel.setOnClickListener(new CallNoopClickListener(this));
		binding.rightButton.setOnClickListener(new CallCloseClickListener(this));
		binding.leftButton.setOnClickListener(new CallDismissClickListener(this));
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
		// Reported before super.onStop, matching the ON_CREATE report made before super.onCreate.
		ApplicationUtils.onActivityStateChanged(this, ApplicationUtils.ActivityState.ON_STOP);
		super.onStop();
	}

}

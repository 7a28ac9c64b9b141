/*
 * Shows the clear-cache confirmation dialog on the ReportViewHolder layout. onCreate fills the
 * title and message only when the intent action is ACTION_CLEAR_CACHE and records that in
 * actionMatched, and the confirm, result, outside and panel click listeners take over from there.
 * Lifecycle changes go to ApplicationUtils and analytics.
 */
package com.dravotra.sft.fresh;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.dravotra.sft.fresh.analytics.impl.AnalyticsHolder;
import com.dravotra.sft.fresh.utils.ApplicationUtils;

public class ClearCacheActivity extends Activity {

    private ReportViewHolder binding;
    /**
     * Stays -1 for any other action, in which case the title and message keep whatever the layout
     * shows.
     */
    int actionMatched = -1; // 1 when the intent asks to clear the cache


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

		binding.messageText.setVisibility(View.VISIBLE);
		// Calling equals on the literal means a null action simply fails the test.
		if ("ACTION_CLEAR_CACHE".equals(getIntent().getAction())) {
			actionMatched = 1;
			binding.titleText.setText(getString(R.string.clear_cache));
			binding.messageText.setText(getString(R.string.clear_cache_tip));
		}

		binding.outsideArea.setOnClickListener(new ClearCacheCancelClickListener(this));
		binding.dialogPanel.setOnClickListener(new ClearCacheNoopClickListener(this));
		binding.rightButton.setOnClickListener(new ClearCacheConfirmClickListener(this));
		binding.leftButton.setOnClickListener(new ClearCacheResultClickListener(this));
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

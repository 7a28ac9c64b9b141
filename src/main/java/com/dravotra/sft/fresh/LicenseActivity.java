/*
 * Shows the license page bundled in the app's assets in a web view, under a title bar that takes
 * the activity title and has a visible back button. The back key and that button both close the
 * screen through ActivityNavigator, and pause and resume are reported to the analytics service.
 */
package com.dravotra.sft.fresh;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.dravotra.sft.fresh.analytics.impl.AnalyticsHolder;
import com.dravotra.sft.fresh.base.BaseActivity;
import com.dravotra.sft.fresh.utils.ActivityNavigator;

public class LicenseActivity extends BaseActivity {

	private WebViewHolder binding;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = new WebViewHolder(this);
		
		binding.titleText.setText(getTitle());
		binding.backButton.setVisibility(View.VISIBLE);
		binding.backButton.setOnClickListener(new LicenseBackClickListener(this));
		
		binding.webView.loadUrl("file:///android_asset/license.html");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed here, so closing goes through ActivityNavigator rather than the
		// default back handling.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			ActivityNavigator.finishActivity(this);
			return true;
		}else{
			return super.onKeyDown(keyCode, event);
		}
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
}

/*
 * Replaces the given activity's content with the blank layout when constructed.
 */
package com.dravotra.sft.fresh;

import android.app.Activity;

public class BlankPageLayout {

	public BlankPageLayout(Activity activity) {
		activity.setContentView(R.layout.blank_layout);

	}
}

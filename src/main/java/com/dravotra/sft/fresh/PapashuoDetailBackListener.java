/*
 * Click handler that closes PapashuoDetailActivity by handing it to
 * ActivityNavigator.finishActivity rather than calling finish directly.
 */
package com.dravotra.sft.fresh;

import android.view.View;

import com.dravotra.sft.fresh.utils.ActivityNavigator;

class PapashuoDetailBackListener implements View.OnClickListener {

    final PapashuoDetailActivity activity;

    PapashuoDetailBackListener(final PapashuoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        ActivityNavigator.finishActivity(this.activity);
    }
}

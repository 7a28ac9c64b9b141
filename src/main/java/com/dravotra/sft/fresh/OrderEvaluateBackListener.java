/*
 * Click handler that closes the evaluation screen through ActivityNavigator.finishActivity rather
 * than calling finish on the activity itself.
 */
package com.dravotra.sft.fresh;

import android.view.View;

import com.dravotra.sft.fresh.utils.ActivityNavigator;

class OrderEvaluateBackListener implements View.OnClickListener {

    final OrderEvaluateActivity activity;

    OrderEvaluateBackListener(final OrderEvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        ActivityNavigator.finishActivity(this.activity);
    }
}

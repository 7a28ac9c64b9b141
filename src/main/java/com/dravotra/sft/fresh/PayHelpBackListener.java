/*
 * Click handler that closes PayHelpActivity through ActivityNavigator.finishActivity, the same
 * effect as PayHelpCloseListener.
 */
package com.dravotra.sft.fresh;

import android.view.View;

import com.dravotra.sft.fresh.utils.ActivityNavigator;

class PayHelpBackListener implements View.OnClickListener {

    final PayHelpActivity activity;

    PayHelpBackListener(final PayHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {

        ActivityNavigator.finishActivity(this.activity);
    }

}

/*
 * Click handler that closes PayHelpActivity through ActivityNavigator.finishActivity, identical in
 * effect to PayHelpBackListener.
 */
package com.dravotra.sft.fresh;

import android.view.View;

import com.dravotra.sft.fresh.utils.ActivityNavigator;

class PayHelpCloseListener implements android.view.View.OnClickListener {

    final PayHelpActivity activity;

    PayHelpCloseListener(final PayHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        ActivityNavigator.finishActivity(this.activity);
    }

}

/*
 * Consumes clicks with an empty handler. The activity reference it keeps is never read here.
 */
package com.dravotra.sft.fresh;

import android.view.View;

class SkuNoOpListener implements View.OnClickListener {

    final SelectSkuActivity activity;

    SkuNoOpListener(SelectSkuActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        // no-op
    }

}

/*
 * Calls SelectSkuActivity.broadcastSku and then closes the page through ActivityNavigator. The
 * broadcast therefore runs on cancel too, whether or not a SKU is chosen.
 */
package com.dravotra.sft.fresh;

import android.view.View;

import com.dravotra.sft.fresh.utils.ActivityNavigator;

class SkuCancelListener implements View.OnClickListener {


    final SelectSkuActivity activity;

    SkuCancelListener(SelectSkuActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(View view) {
        this.activity.broadcastSku();
        ActivityNavigator.finishActivity(this.activity);
    }

}

/*
 * Closes GoldMoneyActivity through ActivityNavigator when its back control is clicked, leaving any
 * exit handling to that shared helper.
 */
package com.dravotra.sft.fresh;

import android.view.View;

import com.dravotra.sft.fresh.utils.ActivityNavigator;

class GoldMoneyBackClickListener implements View.OnClickListener {

    final GoldMoneyActivity activity;

    GoldMoneyBackClickListener(GoldMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.finishActivity(activity);
    }
}

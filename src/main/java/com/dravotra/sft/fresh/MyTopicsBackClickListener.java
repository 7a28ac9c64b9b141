/*
 * Closes MyTopicsActivity through ActivityNavigator when its back control is clicked, leaving any
 * exit handling to that helper.
 */
package com.dravotra.sft.fresh;

import android.view.View;

import com.dravotra.sft.fresh.utils.ActivityNavigator;

class MyTopicsBackClickListener implements View.OnClickListener {

    final MyTopicsActivity activity;

    MyTopicsBackClickListener(MyTopicsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.finishActivity(activity);
    }
}

/*
 * Closes FavoriteActivity through ActivityNavigator when its back control is clicked, leaving any
 * exit handling to that helper.
 */
package com.dravotra.sft.fresh;

import android.view.View;

import com.dravotra.sft.fresh.utils.ActivityNavigator;

class FavoriteBackClickListener implements View.OnClickListener {

    final FavoriteActivity activity;

    FavoriteBackClickListener(FavoriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.finishActivity(activity);
    }
}

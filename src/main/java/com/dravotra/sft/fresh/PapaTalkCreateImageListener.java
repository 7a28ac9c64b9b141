/*
 * Click handler that closes PapaTalkCreateActivity through ActivityNavigator, using the
 * fresh_right_out exit animation; it does nothing else.
 */
package com.dravotra.sft.fresh;

import android.view.View;

import com.dravotra.sft.fresh.utils.ActivityNavigator;

class PapaTalkCreateImageListener implements View.OnClickListener {

    final PapaTalkCreateActivity activity;

    PapaTalkCreateImageListener(final PapaTalkCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        ActivityNavigator.finishActivityWithAnimation(this.activity, R.anim.fresh_right_out);

    }

}

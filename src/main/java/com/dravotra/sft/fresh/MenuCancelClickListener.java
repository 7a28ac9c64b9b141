/*
 * Closes MenuListActivity with RESULT_OK and a null data intent, so the caller receives no tag
 * extra.
 */
package com.dravotra.sft.fresh;

import android.app.Activity;
import android.view.View;

class MenuCancelClickListener implements View.OnClickListener {

    final MenuListActivity activity;

    MenuCancelClickListener(MenuListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setResult(Activity.RESULT_OK, null);
        activity.finish();
    }
}

/*
 * Closes MenuListActivity with RESULT_OK and null data, just like MenuCancelClickListener, after
 * logging the click.
 */
package com.dravotra.sft.fresh;

import android.app.Activity;
import android.view.View;

import com.dravotra.sft.fresh.utils.Logger;

class MenuCloseClickListener implements View.OnClickListener {

    final MenuListActivity activity;

    MenuCloseClickListener(MenuListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Logger.info(MenuListActivity.tag, "onClick  :: ");
        activity.setResult(Activity.RESULT_OK, null);
        activity.finish();
    }
}

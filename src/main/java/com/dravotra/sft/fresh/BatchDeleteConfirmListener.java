/*
 * Confirms a batch delete by handing result code 200 and the boolean extra "delete" = true back to
 * whoever started BatchDeleteActivity, then closing it.
 */
package com.dravotra.sft.fresh;

import android.content.Intent;
import android.view.View;

import com.dravotra.sft.fresh.utils.ActivityNavigator;

/**
 * 确认批量删除.
 */
class BatchDeleteConfirmListener implements View.OnClickListener {

    final BatchDeleteActivity activity;

    BatchDeleteConfirmListener(BatchDeleteActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("delete", true);
        // The result must be set before the finish call, because it is delivered to the caller
        // when the activity finishes.
        this.activity.setResult(200, intent);
        ActivityNavigator.finishActivity(this.activity);
    }
}

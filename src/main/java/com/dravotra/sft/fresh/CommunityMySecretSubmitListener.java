/*
 * A click asks the my-secret activity to refresh its fragments through notifyFragmentRefresh.
 */
package com.dravotra.sft.fresh;

import android.view.View;

class CommunityMySecretSubmitListener implements View.OnClickListener {
    final CommunityMySecretActivity activity;

    CommunityMySecretSubmitListener(CommunityMySecretActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.notifyFragmentRefresh();
    }
}

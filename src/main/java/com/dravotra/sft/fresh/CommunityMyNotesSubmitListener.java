/*
 * A click asks the my-notes activity to refresh its fragments through notifyFragmentRefresh.
 */
package com.dravotra.sft.fresh;

import android.view.View;

class CommunityMyNotesSubmitListener implements View.OnClickListener {
    final CommunityMyNotesActivity activity;

    CommunityMyNotesSubmitListener(CommunityMyNotesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.notifyFragmentRefresh();
    }
}

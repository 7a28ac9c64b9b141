/*
 * Watches the followed-topics adapter so that every data change recomputes the checked topic IDs
 * and the host's delete and select-all buttons.
 */
package com.dravotra.sft.fresh.view.fragment;

import android.database.DataSetObserver;

class FollowedDataObserver extends DataSetObserver {

    final TopicFollowedFragment fragment;

    FollowedDataObserver(TopicFollowedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged() {
        this.fragment.updateSelectionButtons();
        super.onChanged();
    }
}

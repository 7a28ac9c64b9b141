/*
 * Restarts the topic list from the first page on click: it hides the footer, resets page and calls
 * loadTopics.
 */
package com.dravotra.sft.fresh;

import android.view.View;

class MyTopicsReloadListener implements View.OnClickListener {

    final MyTopicsActivity activity;

    MyTopicsReloadListener(final MyTopicsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        this.activity.binding.footerLayout.setVisibility(View.GONE);
        // Setting page back to 1 before loadTopics makes the reload start over, not continue from
        // the last fetched page.
        this.activity.page = 1;
        this.activity.loadTopics();
    }

}

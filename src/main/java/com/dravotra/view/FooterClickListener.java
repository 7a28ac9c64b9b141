/*
 * Handles taps on a PullDownExpandableListView's footer by setting the view's loading flag,
 * showing the footer's loading text and spinner, then calling the view's pull-down listener.
 */
package com.dravotra.view;

import android.view.View;

import com.dravotra.sft.fresh.R;

/**
 * A tap on a PullDownExpandableListView's footer asks for the next page, unless a load is running.
 */
class FooterClickListener implements View.OnClickListener {

    final PullDownExpandableListView view;

    FooterClickListener(final PullDownExpandableListView view) {
        this.view = view;
    }

    @Override
    public void onClick(final View v) {
        if (!this.view.loading) {
            // loading is set before onLoadMore runs, so taps during the load are ignored; the
            // handler's 3 or 5 message clears it again.
            this.view.loading = true;
            this.view.footerText.setText(R.string.fresh_listview_footer_loading);
            this.view.footerProgress.setVisibility(View.VISIBLE);
            this.view.pullDownListener.onLoadMore();
        }
    }
}

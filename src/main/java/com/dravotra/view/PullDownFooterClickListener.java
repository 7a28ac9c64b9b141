/*
 * Handles taps on a PullDownView's footer by setting its loading flag, showing the loading text
 * and spinner, and asking the pull-down listener for more.
 */
package com.dravotra.view;

import android.view.View;

import com.dravotra.sft.fresh.R;

/**
 * A tap on a PullDownView's footer asks for the next page, unless a load is running.
 */
class PullDownFooterClickListener implements View.OnClickListener {

    final PullDownView view;

    PullDownFooterClickListener(final PullDownView view) {
        this.view = view;
    }

    @Override
    public void onClick(final View v) {
        if (!this.view.loading) {
            // Set before onLoadMore so repeat taps are ignored; PullDownHandler's 3 or 5 message
            // clears it.
            this.view.loading = true;
            this.view.footerText.setText(R.string.fresh_listview_footer_loading);
            this.view.footerProgress.setVisibility(View.VISIBLE);
            this.view.pullDownListener.onLoadMore();
        }
    }
}

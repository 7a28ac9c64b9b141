/*
 * Switches a PullDownExpandableListView's footer between idle and loading on the handler's thread,
 * using the view's loading flag, footerText and footerProgress.
 */
package com.dravotra.view;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.dravotra.sft.fresh.R;

/**
 * Footer states of a PullDownExpandableListView: 3 resets and 5 ends a load (both clear loading, so the next
 * page can be asked for), 8 shows the footer loading.
 */
class PullDownExpandableHandler extends Handler {

    final PullDownExpandableListView view;

    /**
     * The no-argument Handler constructor binds to the calling thread's Looper, so this is built
     * on the thread whose views it changes.
     */
    PullDownExpandableHandler(final PullDownExpandableListView view) {
        this.view = view;
    }

    @Override
    public void handleMessage(final Message msg) {
        switch (msg.what) {
        case 3:
        case 5:
            // Clearing loading lets the next FooterClickListener tap call onLoadMore again.
            this.view.loading = false;
            this.view.footerText.setText(R.string.fresh_listview_footer_load_more);
            this.view.footerProgress.setVisibility(View.GONE);
            break;
        case 8:
            this.view.loading = true;
            this.view.footerText.setText(R.string.fresh_listview_footer_loading);
            this.view.footerProgress.setVisibility(View.VISIBLE);
            break;
        // Any other message code leaves the footer as it is.
        default:
            break;
        }
    }
}

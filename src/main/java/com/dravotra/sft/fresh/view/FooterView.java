package com.dravotra.sft.fresh.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dravotra.sft.fresh.R;

/**
 * The "load more" footer of a list (fresh_item_footer). instance builds its view once; the list
 * or panel then holds it, and the other calls switch it between loading, idle and hidden.
 */
public class FooterView {

    private View view;
    private View layout;
    private TextView text;
    private ProgressBar progress;

    public View instance(final Context context) {
        if (this.view == null) {
            this.view = LayoutInflater.from(context).inflate(R.layout.fresh_item_footer, null);
            this.layout = this.view.findViewById(R.id.footer_layout);
            this.text = (TextView) this.view.findViewById(R.id.pulldown_footer_text);
            this.progress = (ProgressBar) this.view.findViewById(R.id.pulldown_footer_loading);
        }
        return this.view;
    }

    public void startLoading() {
        this.layout.setVisibility(View.VISIBLE);
        this.text.setText(R.string.fresh_listview_footer_loading);
        this.progress.setVisibility(View.VISIBLE);
    }

    public void stopLoading() {
        this.layout.setVisibility(View.VISIBLE);
        this.text.setText(R.string.fresh_listview_footer_load_more);
        this.progress.setVisibility(View.GONE);
    }

    // The outer view stays, so a list keeps its footer row, now empty.
    public void setFooterGone() {
        this.layout.setVisibility(View.GONE);
    }
}

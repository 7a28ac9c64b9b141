/*
 * Stand-in for the PullToRefresh library (com.handmark.pulltorefresh.library), which no registry
 * serves: the header or footer of a pull. Hidden until a pull; while pulled it is as high as the
 * pull and says "pull" or, past the release height, "release"; while refreshing it shows a
 * spinner and the refreshing text. A last-updated text, once set, shows under the main one.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

class LoadingLayout extends LinearLayout implements ILoadingLayout {

    private final TextView text;
    private final TextView subText;
    private final ProgressBar progress;
    private final int releaseHeight;
    private CharSequence pullLabel = "Pull to refresh";
    private CharSequence releaseLabel = "Release to refresh";
    private CharSequence refreshingLabel = "Loading...";
    private boolean releaseReady;

    LoadingLayout(final Context context) {
        super(context);
        this.setOrientation(LinearLayout.VERTICAL);
        this.setGravity(Gravity.CENTER);
        this.progress = new ProgressBar(context);
        this.text = new TextView(context);
        this.subText = new TextView(context);
        this.addView(this.progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        this.addView(this.text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        this.addView(this.subText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // A pull counts as ready for release after a fixed 64dp, which is 192px at density 3. In
        // the library, the threshold is the header's own measured size.
        this.releaseHeight = (int) (64 * context.getResources().getDisplayMetrics().density);
        this.reset();
    }

    void onPull(final int distance) {
        this.releaseReady = distance >= this.releaseHeight;
        this.progress.setVisibility(View.GONE);
        this.text.setText(this.releaseReady ? this.releaseLabel : this.pullLabel);
        this.setHeight(distance);
        this.setVisibility(View.VISIBLE);
    }

    boolean isReleaseReady() {
        return this.releaseReady;
    }

    void setRefreshing() {
        this.progress.setVisibility(View.VISIBLE);
        this.text.setText(this.refreshingLabel);
        this.setHeight(LayoutParams.WRAP_CONTENT);
        this.setVisibility(View.VISIBLE);
    }

    void reset() {
        this.releaseReady = false;
        this.text.setText(this.pullLabel);
        this.setVisibility(View.GONE);
    }

    private void setHeight(final int height) {
        if (this.getLayoutParams() != null) {
            this.getLayoutParams().height = height;
            this.requestLayout();
        }
    }

    @Override
    public void setLastUpdatedLabel(final CharSequence label) {
        this.subText.setText(label);
        this.subText.setVisibility(TextUtils.isEmpty(label) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setPullLabel(final CharSequence pullLabel) {
        this.pullLabel = pullLabel;
    }

    @Override
    public void setRefreshingLabel(final CharSequence refreshingLabel) {
        this.refreshingLabel = refreshingLabel;
    }

    @Override
    public void setReleaseLabel(final CharSequence releaseLabel) {
        this.releaseLabel = releaseLabel;
    }
}

/*
 * Stand-in for the PullToRefresh library (com.handmark.pulltorefresh.library), which no registry
 * serves: the texts of a pull's loading layout(s).
 */
package com.handmark.pulltorefresh.library;

/**
 * The library's interface also has setLoadingDrawable and setTextTypeface, which this stub leaves
 * out.
 */
public interface ILoadingLayout {

    void setLastUpdatedLabel(CharSequence label);

    void setPullLabel(CharSequence pullLabel);

    void setRefreshingLabel(CharSequence refreshingLabel);

    void setReleaseLabel(CharSequence releaseLabel);
}

/*
 * Forwards the banner's scroll-down callback to the fragment's scroll view. It scrolls vertically
 * by y truncated to whole pixels, so 12.7 scrolls by 12.
 */
package com.dravotra.sft.fresh.view.fragment;

import com.dravotra.sft.fresh.callback.FloatCallback;
import com.dravotra.sft.fresh.utils.Logger;

class ProductScrollListener implements FloatCallback {

    final ProductDetailFragment fragment;

    ProductScrollListener(ProductDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFloat(float y) {
        Logger.info(ProductDetailFragment.LOG_TAG, "onScrollDown :: y = " + y);
        fragment.views.scrollView.smoothScrollBy(0, (int) y);
    }

}

/*
 * Keeps the gallery's dot indicator and page image in step with the page the banner reports as
 * selected. ProductDetailFragment.refreshPageIndicator builds one dot per image in priceLayout and
 * registers this listener. Positions must therefore line up with the fragment's images list.
 */
package com.dravotra.sft.fresh.view.fragment;

import android.widget.ImageView;

import com.dravotra.sft.fresh.R;
import com.dravotra.sft.fresh.model.Image;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.utils.image.DisplayOptionsFactory;
import com.dravotra.sft.fresh.utils.image.ImageDisplayUtils;
import com.dravotra.view.OnPageChangedListener;

class GalleryPageChangeListener implements OnPageChangedListener {

    final ProductDetailFragment fragment;

    GalleryPageChangeListener(ProductDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGallerySelected(int position) {
        Logger.debug(ProductDetailFragment.LOG_TAG, "galleryOnItemSelected:"
                + position);
        // Every child is cast to ImageView because the fragment adds only ImageView dots to
        // priceLayout. Only the dot at position gets the selected drawable.
        for (int i = 0; i < fragment.views.priceLayout.getChildCount(); i++) {
            ((ImageView) fragment.views.priceLayout.getChildAt(i))
                    .setImageResource((i == position) ? R.drawable.dot_select
                            : R.drawable.dot_unselect);
        }
        // Loads the selected page's image into its page view with memory and disk caching in
        // RGB565. position must be a valid index into fragment.images.
        if (position == 0) {
            ImageDisplayUtils.display(fragment.views.bannerLayout.getPageView(position),
                    ((Image) fragment.images.get(position)).getUrl(),
                    DisplayOptionsFactory.memoryAndDiskRgb565Options(0));
        } else {
            ImageDisplayUtils
                    .display(
                            fragment.views.bannerLayout.getPageView(position),
                            ((Image) fragment.images.get(position)).getUrl(),
                            DisplayOptionsFactory.memoryAndDiskRgb565Options(0));
        }
    }

}

/*
 * Toggles the shown product's favourite state when the favourite control is tapped. The only
 * record of a favourite is a FreshCache entry whose key is the "20_FAVORITE_PRODUCT_" prefix plus
 * the product id. If the entry exists it is deleted; otherwise the product is saved under that key
 * and an analytics event is sent. The icon and label then show the new state.
 * ProductDetailFragment.refreshProductInfo reads the same key to draw the first state, so the two
 * key formats must stay identical.
 */
package com.dravotra.sft.fresh.view.fragment;

import android.view.View;

import com.dravotra.sft.fresh.R;
import com.dravotra.sft.fresh.analytics.impl.AnalyticsHolder;
import com.dravotra.sft.fresh.model.Product;
import com.dravotra.sft.fresh.utils.FreshCache;
import com.dravotra.sft.fresh.utils.Logger;

import java.util.HashMap;

class FavoriteClickListener implements View.OnClickListener {

    final ProductDetailFragment fragment;

    FavoriteClickListener(ProductDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // This lookup is taken before anything changes, so it decides which way the toggle goes.
        // It is reused at the end for the label.
        Product favoriteProduct = (Product) FreshCache.getFreshObjectByKey(
                fragment.context, "20_FAVORITE_PRODUCT_"
                        + fragment.product.getId(), Product.class);
        Logger.debug(ProductDetailFragment.LOG_TAG,
                "refreshProductInfo :: onClick :: product = "
                        + fragment.product);
        if (favoriteProduct != null) {
            FreshCache.deleteCache(fragment.context, "20_FAVORITE_PRODUCT_"
                    + fragment.product.getId());
            fragment.views.tagIcon
                    .setImageResource(R.drawable.ic_add_favorite_normal);
        } else {
            // Nothing is saved unless the product has a title. In that case the icon stays as it
            // was, but the label below is still set.
            if (fragment.product != null
                    && fragment.product.getTitle() != null) {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("product_id", fragment.product.getId() + "");
                AnalyticsHolder
                        .getService()
                        .trackEventWithParams(fragment.context,
                                "from_productdetail_addtofav",
                                params);

                FreshCache.saveFreshObject(fragment.getActivity(),
                        "20_FAVORITE_PRODUCT_" + fragment.product.getId(),
                        fragment.product);
                fragment.views.tagIcon
                        .setImageResource(R.drawable.ic_add_favorite_selected);
            }
        }
        // The label follows the state from before the click. An existing entry was just removed,
        // so fav_unfav is shown; otherwise fav_faved is shown.
        fragment.views.tagText.setText(favoriteProduct != null ? R.string.fav_unfav
                : R.string.fav_faved);
    }
}

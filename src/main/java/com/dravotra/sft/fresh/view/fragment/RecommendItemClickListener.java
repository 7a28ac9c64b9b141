/*
 * Opens the detail page of a tapped recommended product. The grid item at the clicked position is
 * cast to Product and passed to openProductDetail, which ignores null.
 */
package com.dravotra.sft.fresh.view.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.dravotra.sft.fresh.model.Product;

class RecommendItemClickListener implements AdapterView.OnItemClickListener {

    final ProductDetailFragment fragment;

    RecommendItemClickListener(ProductDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        Product p = (Product) fragment.views.gridView
                .getItemAtPosition(position);
        fragment.openProductDetail(p);
    }

}

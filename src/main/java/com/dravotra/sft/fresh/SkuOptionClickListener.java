/*
 * On a tap of an option view, updatePropSelection runs first. Then the tapped view is marked
 * selected, its tag becomes the activity's sku and updatePrice recomputes the price.
 */
package com.dravotra.sft.fresh;

import android.view.View;

import com.dravotra.sft.fresh.model.ProductProp;
import com.dravotra.sft.fresh.utils.Logger;

/**
 * SKU选项点击事件监听器
 */
class SkuOptionClickListener implements View.OnClickListener {


    final SelectSkuActivity activity;

    SkuOptionClickListener(SelectSkuActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        if (!v.isSelected()) {
        }

        this.activity.updatePropSelection();
        v.setSelected(true);
        // The tag must be a ProductProp, or this line throws ClassCastException. A null tag passes
        // the cast but fails at the log call below.
        this.activity.sku = (ProductProp) v.getTag();
        Logger.debug(SelectSkuActivity.TAG, ":" + this.activity.sku.getId() + "," + this.activity.sku.getValue());

        this.activity.updatePrice();
    }
}

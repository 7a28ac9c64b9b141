/*
 * Sets every cart product's checked flag to the select-all checkbox's state, then refreshes the
 * list.
 */
package com.dravotra.sft.fresh;

import android.view.View;

import com.dravotra.sft.fresh.model.Product;
import com.dravotra.sft.fresh.utils.Logger;

/**
 * 购物车点击全选事件监听器
 *
 */
class CartSelectAllClickListener implements View.OnClickListener {

	final TabCartActivity activity;

	CartSelectAllClickListener(TabCartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Logger.info(TabCartActivity.TAG, "onCreateView :: onClick ::");
		// The checkbox has already toggled when onClick runs, so each product takes the new state;
		// with an empty list, only the refresh happens.
		for (int i = 0; i < activity.products.size(); i++) {
			((Product) activity.products.get(i)).checked = activity.binding.selectAllCheckBox.isChecked(); // 点击全选, 将列表中所有商品的选中状态设为全选框的状态
		}
		activity.cartAdapter.notifyDataSetChanged();
	}
}

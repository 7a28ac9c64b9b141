/*
 * Switches the cart between edit and normal mode on each tap and redraws the list to match.
 */
package com.dravotra.sft.fresh;

import android.view.View;

class CartEditToggleClickListener implements View.OnClickListener {
	final TabCartActivity activity;

	CartEditToggleClickListener(TabCartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.isEditMode) { // 取消编辑
			// The label is picked from the old mode, so it names the action now available.
			activity.binding.editButton.setText("编辑");
		} else { // 进入编辑模式
			activity.binding.editButton.setText("完成");
		}
		activity.isEditMode = !activity.isEditMode;
		// editable must match the new flag before notifyDataSetChanged redraws the rows.
		activity.cartAdapter.editable = activity.isEditMode;
		activity.cartAdapter.notifyDataSetChanged();
		activity.updateEditButton();
	}
}

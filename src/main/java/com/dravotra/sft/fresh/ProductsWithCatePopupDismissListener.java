/*
 * When the popup it is attached to is dismissed, the title bar's right icon is reset to the
 * downward arrow.
 */
package com.dravotra.sft.fresh;

import android.widget.PopupWindow;

class ProductsWithCatePopupDismissListener implements PopupWindow.OnDismissListener{

	final ProductsWithCateActivity activity;
	
	ProductsWithCatePopupDismissListener(ProductsWithCateActivity activity){
		this.activity = activity;
	}
	@Override
	public void onDismiss() {
		activity.binding.rightIcon.setImageResource(R.drawable.arrow_down);
	}


}

/*
 * Re-requests the product list on click. The page number is left unchanged, whatever it currently
 * holds.
 */
package com.dravotra.sft.fresh;

import android.view.View;

class RefreshClickListener
  implements View.OnClickListener
{
  private final TabProductCategoryActivity activity;

  RefreshClickListener(TabProductCategoryActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    this.activity.requestProductList();
  }
}

/*
 * Sets the shared sort option of TabProductCategoryActivity to rank "newly" and enables it. The
 * activity then applies it.
 */
package com.dravotra.sft.fresh;

import android.view.View;

class NewlySortClickListener2
  implements View.OnClickListener
{
  private TabProductCategoryActivity activity;

  NewlySortClickListener2(TabProductCategoryActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    this.activity.sortOption.setRank("newly");
    this.activity.sortOption.setEnabled(true);
    this.activity.applySortOption(this.activity.sortOption);
  }
}

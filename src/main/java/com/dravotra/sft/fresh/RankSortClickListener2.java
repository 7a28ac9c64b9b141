/*
 * Sets the shared sort option to rank "rank" and enables it. TabProductCategoryActivity then
 * applies it to the product list.
 */
package com.dravotra.sft.fresh;

import android.view.View;

class RankSortClickListener2
  implements View.OnClickListener
{
  private final TabProductCategoryActivity activity;

  RankSortClickListener2(TabProductCategoryActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    this.activity.sortOption.setRank("rank");
    this.activity.sortOption.setEnabled(true);
    this.activity.applySortOption(this.activity.sortOption);
  }
}

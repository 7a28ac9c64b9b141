/*
 * Sets the shared sort option to rank "volume" and enables it. TabProductCategoryActivity then
 * applies it to the list.
 */
package com.dravotra.sft.fresh;

import android.view.View;

class VolumeSortClickListener2
  implements View.OnClickListener
{
  private final TabProductCategoryActivity activity;

  VolumeSortClickListener2(TabProductCategoryActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    this.activity.sortOption.setRank("volume");
    this.activity.sortOption.setEnabled(true);
    this.activity.applySortOption(this.activity.sortOption);
  }
}

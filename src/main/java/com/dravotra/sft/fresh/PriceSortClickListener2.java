/*
 * Sets the sort rank to "price" and flips the enabled flag on each click. The other sort listeners
 * always force it to true. The activity then applies the updated option.
 */
package com.dravotra.sft.fresh;

import android.view.View;

class PriceSortClickListener2
  implements View.OnClickListener
{
  private final TabProductCategoryActivity activity;

  PriceSortClickListener2(TabProductCategoryActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    this.activity.sortOption.setRank("price");
    this.activity.sortOption.setEnabled(!this.activity.sortOption.isEnabled());
    this.activity.applySortOption(this.activity.sortOption);
  }
}

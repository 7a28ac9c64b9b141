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
    PriceSortClickListener2.this.activity.sortOption.setRank("price");
    PriceSortClickListener2.this.activity.sortOption.setEnabled(!PriceSortClickListener2.this.activity.sortOption.isEnabled());
    PriceSortClickListener2.this.activity.applySortOption(PriceSortClickListener2.this.activity.sortOption);
  }
}

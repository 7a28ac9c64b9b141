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
    RankSortClickListener2.this.activity.sortOption.setRank("rank");
    RankSortClickListener2.this.activity.sortOption.setEnabled(true);
    RankSortClickListener2.this.activity.applySortOption(RankSortClickListener2.this.activity.sortOption);
  }
}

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
    VolumeSortClickListener2.this.activity.sortOption.setRank("volume");
    VolumeSortClickListener2.this.activity.sortOption.setEnabled(true);
    VolumeSortClickListener2.this.activity.applySortOption(VolumeSortClickListener2.this.activity.sortOption);
  }
}

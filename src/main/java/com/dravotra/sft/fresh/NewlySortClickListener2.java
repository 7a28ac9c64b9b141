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
    NewlySortClickListener2.this.activity.sortOption.setRank("newly");
    NewlySortClickListener2.this.activity.sortOption.setEnabled(true);
    NewlySortClickListener2.this.activity.applySortOption(NewlySortClickListener2.this.activity.sortOption);
  }
}

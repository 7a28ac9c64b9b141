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
    NewlySortClickListener2.this.activity.sortOption.setSortKey("newly");
    NewlySortClickListener2.this.activity.sortOption.setDescending(true);
    NewlySortClickListener2.this.activity.applySortOption(NewlySortClickListener2.this.activity.sortOption);
  }
}

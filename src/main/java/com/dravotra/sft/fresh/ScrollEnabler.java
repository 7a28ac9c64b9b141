/*
 * Sets isLoading on the activity when run. This lets ProductListScrollListener start updating
 * header visibility.
 */
package com.dravotra.sft.fresh;

 class ScrollEnabler
  implements Runnable
{
  final TabProductCategoryActivity activity;

  ScrollEnabler(TabProductCategoryActivity activity)
  {
    this.activity = activity;
  }

  public void run()
  {
    this.activity.isLoading = true;
  }
}

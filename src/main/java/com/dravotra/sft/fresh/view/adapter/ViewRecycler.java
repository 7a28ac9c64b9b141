/*
 * Stores detached views per view type in SparseArrays keyed by the position they came from, so
 * they can be handed back for reuse. setViewTypeCount must run first, because it creates the scrap
 * arrays. getScrapView prefers a view from the same position, while addScrapView and
 * scrapActiveViews put views in. With one view type, all calls go through currentScrap, which is
 * the first array.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.annotation.TargetApi;
import android.util.SparseArray;
import android.view.View;

@TargetApi(14)
public class ViewRecycler {

    private SparseArray/*<View>*/ currentScrap;

    private SparseArray/*<View>*/[] scrapViews;
    private int viewTypeCount;

    private View[] activeViews = new View[0];
    private int[] activeViewTypes = new int[0];

    /**
     * Looks for an exact position match first; failing that, it takes the entry with the highest
     * position, since SparseArray keeps its keys sorted. With keys 1, 3 and 7, position 3 returns
     * the view from 3 and position 5 returns the one from 7. The returned view is removed from
     * scrap, and an empty array gives null.
     */
    static View retrieveFromScrap(SparseArray/*<View>*/ scrapViews, int position) {
        int size = scrapViews.size();
        if (size > 0) {

            // See if we still have a view for this position.
            for (int i=0; i<size; i++) {
                int fromPosition = scrapViews.keyAt(i);
                View view = (View) scrapViews.get(fromPosition);
                if (fromPosition == position) {
                    scrapViews.remove(fromPosition);
                    return view;
                }
            }

            int index = size - 1;
            View r = (View) scrapViews.valueAt(index);
            scrapViews.remove(scrapViews.keyAt(index));
            return r;

        } else {
            return null;
        }
    }

    /**
     * Keeps at most as many views per type as there are active slots, dropping the highest
     * positions first. For example, 3 scrapped views and 1 active slot give an excess of 2, so
     * indices 2 and 1 are removed.
     */
    private void trimScrap() {
        final int activeCount = activeViews.length;
        final int typeCount = viewTypeCount;
        final SparseArray/*<View>*/[] scrapViews = this.scrapViews;

        for (int i = 0; i < typeCount; ++i) {
            final SparseArray/*<View>*/ scrap = scrapViews[i];
            final int scrapCount = scrap.size();
            final int excess = scrapCount - activeCount;

            int lastIndex = scrapCount - 1;
            for (int j = 0; j < excess; ++j) {
                scrap.remove(scrap.keyAt(lastIndex--));
            }
        }
    }

  View getScrapView(int position, int viewType) {
        // With one type the viewType argument is ignored; with several, an out-of-range type gives
        // null.
        if (viewTypeCount == 1) {
            return retrieveFromScrap(currentScrap, position);
        } else if (viewType >= 0 && viewType < scrapViews.length) {
            return retrieveFromScrap(scrapViews[viewType], position);
        }
        return null;
    }

    void scrapActiveViews() {
        final View[] activeViews = this.activeViews;
        final int[] activeViewTypes = this.activeViewTypes;
        final boolean multipleScraps = viewTypeCount > 1;

        SparseArray/*<View>*/ scrapViews = currentScrap;

        // Each active view goes to scrap under its slot index and its slot is cleared; views with
        // a negative type are dropped.
        for (int i = activeViews.length - 1; i >= 0; i--) {
            final View victim = activeViews[i];
            if (victim != null) {

                final int whichScrap = activeViewTypes[i];

                activeViews[i] = null;
                activeViewTypes[i] = -1;

                if (!isValidViewType(whichScrap)) {
                    continue;
                } else {
                    if (multipleScraps) {
                        scrapViews = this.scrapViews[whichScrap];
                    }

                    scrapViews.put(i, victim);
                    // setAccessibilityDelegate exists only from API level 14, which is why the
                    // version is checked; clearing it drops any delegate set while the view was
                    // shown.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                        victim.setAccessibilityDelegate(null);
                    }
                }
            }
        }

        trimScrap();
    }

    protected boolean isValidViewType(int viewType) {
        return viewType >= 0;
    }

    public void setViewTypeCount(int viewTypeCount) {
        if (viewTypeCount < 1) {
            throw new IllegalArgumentException("Can't have a viewTypeCount < 1");
        }
        //noinspection unchecked
        SparseArray/*<View>*/[] scrapViews = new SparseArray[viewTypeCount];
        for (int i = 0; i < viewTypeCount; i++) {
            scrapViews[i] = new SparseArray();
        }
        this.viewTypeCount = viewTypeCount;
        currentScrap = scrapViews[0];
        this.scrapViews = scrapViews;
    }

    void addScrapView(View scrap, int position, int viewTypeCount) {
        if (this.viewTypeCount == 1) {
            currentScrap.put(position, scrap);
        } else {
            // Here the parameter is used as the view type index, so it must be below the
            // configured count.
            scrapViews[viewTypeCount].put(position, scrap);
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            scrap.setAccessibilityDelegate(null);
        }

    }
}

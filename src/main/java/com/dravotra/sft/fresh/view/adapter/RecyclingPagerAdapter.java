/*
 * Lets a ViewPager reuse page views the way a list adapter reuses rows. Pages removed in
 * destroyItem go into a ViewRecycler keyed by position and view type, and instantiateItem offers
 * one back to getPageView as convertView. Subclasses supply getPageView and may override
 * getItemViewType and getViewTypeCount.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

public abstract class RecyclingPagerAdapter extends PagerAdapter {

    private final ViewRecycler recycler;

    public RecyclingPagerAdapter() {
        this(new ViewRecycler());
    }

    RecyclingPagerAdapter(ViewRecycler recycler) {
        this.recycler = recycler;
        // getViewTypeCount runs inside this constructor, before subclass fields are set, so an
        // override must not read them.
        recycler.setViewTypeCount(getViewTypeCount());
    }

    public int getItemViewType(int position) {
        return 0;
    }

    public abstract View getPageView(int position, View convertView, ViewGroup container);

    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);

        int viewType = getItemViewType(position);
        if (viewType != AdapterView.ITEM_VIEW_TYPE_IGNORE) {
            recycler.addScrapView(view, position, viewType);
        }
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        int viewType = getItemViewType(position);
        View view = null;
        if (viewType != AdapterView.ITEM_VIEW_TYPE_IGNORE) {
            // The view may still be null when nothing is in scrap, so getPageView has to handle a
            // null convertView.
            view = recycler.getScrapView(position, viewType);
        }
        view = getPageView(position, view, container);
        container.addView(view);
        return view;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void notifyDataSetChanged() {
        // Active views are moved to scrap before the pager refreshes.
        recycler.scrapActiveViews();
        super.notifyDataSetChanged();
    }

}

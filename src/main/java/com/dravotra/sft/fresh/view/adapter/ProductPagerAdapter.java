/*
 * Feeds a view pager with two shopping list pages, created once in the constructor by
 * ShoppingListFragment.newInstance with "new" and "recommend". getItem returns those same
 * instances by index, and getPageTitle reads the caller's titles array at that index, so the array
 * needs at least two entries.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.view.fragment.ShoppingListFragment;

import java.util.ArrayList;
import java.util.List;

public class ProductPagerAdapter extends FragmentStatePagerAdapter {

    private static final String TAG = ProductPagerAdapter.class.getSimpleName();

    private List<Fragment> fragments = new ArrayList();
    private String[] titles;

    public ProductPagerAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        fragments.add(ShoppingListFragment.newInstance("new"));
        fragments.add(ShoppingListFragment.newInstance("recommend"));
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments == null? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int i) {
        // Index 0 is the "new" page and 1 the "recommend" page; any other index throws.
        return fragments.get(i);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Logger.info(TAG, "getPageTitle :: position = "+position);
        return titles[position];
    }
}

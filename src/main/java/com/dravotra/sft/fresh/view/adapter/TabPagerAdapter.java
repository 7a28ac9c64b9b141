/*
 * Pages the favourites screen: a favourite-products fragment followed by a favourite-articles
 * fragment, both created once in the constructor. Page titles are read by position from the list
 * passed in.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dravotra.sft.fresh.view.fragment.FavoriteArticlesFragment;
import com.dravotra.sft.fresh.view.fragment.FavoriteProductsFragment;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends FragmentStatePagerAdapter {

    private List fragments = new ArrayList();
    private List titles = new ArrayList();

    public TabPagerAdapter(FragmentManager fm, List titles) {
        super(fm);
        // The list must hold a title for each of the two pages, and getPageTitle casts each entry
        // to CharSequence.
        this.titles = titles;

        fragments.add(new FavoriteProductsFragment());
        fragments.add(new FavoriteArticlesFragment());
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) fragments.get(position);
    }

    @Override
    public int getCount() {
        // Always two here, since the fragment list is filled in the constructor and never changed.
        return fragments != null ? fragments.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return (CharSequence) titles.get(position);
    }

}

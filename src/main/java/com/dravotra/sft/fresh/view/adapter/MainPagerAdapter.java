/*
 * Builds the two main pages once in the constructor: a TopicListFragment opened with "recommend"
 * and a CommunityGroupsFragment, both given the same ActionCallback. The pager then reads the
 * pages and their titles by position.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dravotra.sft.fresh.callback.ActionCallback;
import com.dravotra.sft.fresh.view.fragment.CommunityGroupsFragment;
import com.dravotra.sft.fresh.view.fragment.TopicListFragment;

import java.util.ArrayList;
import java.util.List;

public class MainPagerAdapter extends FragmentStatePagerAdapter {

    private List fragments = new ArrayList();
    private String[] titles;

    public MainPagerAdapter(FragmentManager fm, String[] titles, ActionCallback callback) {
        super(fm);
        TopicListFragment fragment = TopicListFragment.newInstance("recommend", null);
        // The topic fragment gets the callback through a setter after it is created, while the
        // groups fragment takes it in its constructor.
        fragment.setCallback(callback);
        fragments.add(fragment);
        fragments.add(new CommunityGroupsFragment(callback));
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles must have an entry for each page, at least two, or this index throws.
        return titles[position];
    }

}

/*
 * Gives a pager three fixed fragment pages and their tab titles. The constructor creates the
 * fragments once and keeps them in a list. getItem then returns the same instances to the base
 * class by position, and getPageTitle reads the title at that same index.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.view.fragment.GroupReplyFragment;
import com.dravotra.sft.fresh.view.fragment.MyTopicsFragment;
import com.dravotra.sft.fresh.view.fragment.TopicFollowedFragment;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter2 extends FragmentStatePagerAdapter {

	private static final String TAG = TabPagerAdapter2.class.getSimpleName();

	@SuppressWarnings("unchecked")
	private List fragments = new ArrayList();

	private String[] titles;

	/**
	 * titles needs at least three entries, in the same order as the fragments added below, or
	 * getPageTitle throws for the positions it lacks.
	 */
	public TabPagerAdapter2(FragmentManager fragmentManager, String[] titles) {
		super(fragmentManager);
		fragments.add(new GroupReplyFragment());
		fragments.add(new MyTopicsFragment());
		fragments.add(new TopicFollowedFragment());
		this.titles = titles;
	}

	@Override
	public int getCount() {
		// This is always three, since the list is created where it is declared and filled only in
		// the constructor.
		return fragments == null ? 0 : fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		return (Fragment) fragments.get(position);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		Logger.info(TAG, "getPageTitle :: position = " + position);
		return titles[position];
	}
}

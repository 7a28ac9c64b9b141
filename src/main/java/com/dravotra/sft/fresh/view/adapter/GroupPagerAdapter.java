/*
 * Pages three TopicListFragment instances for one group, created in the constructor in the order
 * hot, new, best. Page titles come from the given array at the same index, so the array needs at
 * least three entries.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dravotra.sft.fresh.model.Group;
import com.dravotra.sft.fresh.view.fragment.TopicListFragment;

import java.util.ArrayList;
import java.util.List;

public class GroupPagerAdapter extends FragmentStatePagerAdapter
{
	private static final String TAG;
	private List fragments;
	private String titles[];

	public GroupPagerAdapter(FragmentManager fragmentManager, String titles[], Group group)
	{
		super(fragmentManager);
		fragments = new ArrayList();
		fragments.add(TopicListFragment.newInstance("hot", group));
		fragments.add(TopicListFragment.newInstance("new", group));
		fragments.add(TopicListFragment.newInstance("best", group));
		this.titles = titles;
	}

	@Override
	public int getCount()
	{
		return fragments != null ? fragments.size() : 0;
	}

	@Override
	public Fragment getItem(int position)
	{
		// Returns the prebuilt fragment at that position instead of creating one on each call.
		return (Fragment)fragments.get(position);
	}

	@Override
	public CharSequence getPageTitle(int position)
	{
		return titles[position];
	}

	static 
	{
		TAG = GroupPagerAdapter.class.getSimpleName();
	}
}

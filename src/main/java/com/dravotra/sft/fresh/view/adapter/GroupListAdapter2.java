/*
 * Feeds a list view with two group sections taken from the lists given to the constructor or
 * setters. Rows are placed by position: a my-groups title at 0, the joined groups, a recommended
 * title, the recommended groups, then a footer row. getCount, getItem and getView each work out
 * the section borders from the current list sizes. getView inflates or recycles one shared row
 * layout and shows only the parts each row kind needs. The footer text opens the all-groups screen
 * through AllGroupsClickListener and openAllGroups.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dravotra.sft.fresh.GroupsAllActivity;
import com.dravotra.sft.fresh.ImageRowHolder;
import com.dravotra.sft.fresh.R;
import com.dravotra.sft.fresh.model.Group;
import com.dravotra.sft.fresh.utils.ActivityNavigator;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.utils.ResourceHelper;
import com.dravotra.sft.fresh.utils.image.DisplayOptionsFactory;
import com.dravotra.sft.fresh.utils.image.ImageDisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class GroupListAdapter2 extends BaseAdapter
{
	private static final String TAG = GroupListAdapter2.class.getSimpleName();
	private List myGroups;
	private List recommendedGroups;
	private Context context;
	private LayoutInflater inflater;

	/**
	 * Keeps the given lists by reference and gets the layout inflater once from the context, for
	 * getView to use.
	 */
	public GroupListAdapter2(Context context, List myGroups, List recommendedGroups)
	{
		this.myGroups = new ArrayList();
		this.recommendedGroups = new ArrayList();
		this.context = context;
		this.myGroups = myGroups;
		this.recommendedGroups = recommendedGroups;
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	final void openAllGroups()
	{
		Intent intent = new Intent(context, GroupsAllActivity.class);
		ActivityNavigator.startActivityWithTransition(context, intent);
	}

	/**
	 * Both setters only swap the list reference; neither calls notifyDataSetChanged.
	 */
	public void setMyGroups(List myGroups)
	{
		this.myGroups = myGroups;
	}

	public void setRecommendedGroups(List recommendedGroups)
	{
		this.recommendedGroups = recommendedGroups;
	}

	/**
	 * A null list counts as empty, so with 2 joined and 3 recommended groups the count is 2 + 3 +
	 * 3 = 8.
	 */
	@Override
	public int getCount()
	{
		// my groups title + recommended groups title + footer
		int count = (myGroups != null ? myGroups.size() : 0) + 3 + (recommendedGroups != null ? recommendedGroups.size() : 0);
		return count;
	}

	@Override
	public Object getItem(int position)
	{
		int myGroupTitlePosition = 0;
		// getItem dereferences both lists, so both must be non-null here; with 2 joined and 3
		// recommended groups the recommended title is at 3 and the footer at 7.
		int recommendGroupTitlePosition = myGroups.size() + 1;
		int footerPosition = (myGroups.size() + 2) + recommendedGroups.size();
		// The title and footer rows map to null. Rows 1..m map to myGroups at position - 1, and
		// rows between the recommended title and the footer map to recommendedGroups after the
		// title, so position 5 in the example above gives recommendedGroups index 1.
		return position != myGroupTitlePosition && recommendGroupTitlePosition != position && position != footerPosition ? 0 < position && position < recommendGroupTitlePosition ? myGroups.get(position - 1) : position > recommendGroupTitlePosition && position < footerPosition ? recommendedGroups.get(position - (recommendGroupTitlePosition + 1)) : null : null;
	}

	@Override
	public long getItemId(int position)
	{
		return 0L;
	}

	@Override
	public android.view.View getView(int position, android.view.View convertView, ViewGroup parent)
	{
		// A recycled row already carries its ImageRowHolder in its tag, so only new rows are
		// inflated.
		ImageRowHolder holder = null;
		if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.fresh_row_item_image_grid, null);
			holder = new ImageRowHolder(convertView);
			convertView.setTag(holder);
		} else
		{
			holder = (ImageRowHolder)convertView.getTag();
		}
		// These are the same borders as in getItem: the recommended title at m + 1, recommended
		// groups from m + 2, and the footer at m + 2 + r, for m joined and r recommended groups.
		int recommendGroupTitlePosition = myGroups.size() + 1;
		int joinedGroupEmptyPosition = myGroups.size() + 2;
		int footerPosition = joinedGroupEmptyPosition + recommendedGroups.size();
		Group group = (Group)getItem(position);
		Logger.info(TAG, "getItem :: position = " + position + " myGroupTitlePosition = " + 0 + " recommandGroupTitlePosition =" + recommendGroupTitlePosition + " footerPosition = " + footerPosition + " group = " + group);
		// Row 0 is my groups' title, with a fixed message in footerText when no group has been joined.
		if (position == 0)
		{
			holder.titleText.setVisibility(View.VISIBLE);
			holder.titleText.setText(R.string.fresh_commu_my_groups);
			holder.topBar.setVisibility(View.GONE);
			if (myGroups == null || myGroups.size() == 0)
			{
				holder.footerText.setVisibility(View.VISIBLE);
				holder.footerText.setText("\u672A\u52A0\u5165\u4EFB\u4F55\u5C0F\u7EC4");
				holder.footerText.setTextColor(context.getResources().getColor(R.color.fresh_txt_main));
			} else
			{
				holder.footerText.setVisibility(View.GONE);
			}
		} else
		if (recommendGroupTitlePosition == position)
		{
			// Every branch sets the visibility of titleText, topBar and footerText, because a
			// recycled row may still show the parts of another row kind.
			holder.titleText.setVisibility(View.VISIBLE);
			holder.titleText.setText("\u63A8\u8350\u5C0F\u7EC4");
			holder.topBar.setVisibility(View.GONE);
			holder.footerText.setVisibility(View.GONE);
		} else
		if (position == footerPosition)
		{
			holder.titleText.setVisibility(View.GONE);
			holder.topBar.setVisibility(View.GONE);
			holder.footerText.setVisibility(View.VISIBLE);
			holder.footerText.setText("\u67E5\u770B\u5168\u90E8\u5C0F\u7EC4");
			holder.footerText.setTextColor(context.getResources().getColor(R.color.fresh_txt_sub));
		} else
		if (0 < position && position < recommendGroupTitlePosition)
		{
			holder.titleText.setVisibility(View.GONE);
			holder.footerText.setVisibility(View.GONE);
			holder.topBar.setVisibility(View.VISIBLE);
			if (group != null)
			{
				holder.nameText.setText(group.getTitle());
				holder.infoText.setText(group.getDescription());
				if (group.getIcon() != null)
				{
					ImageDisplayUtils.display(holder.leftIcon, group.getIcon(), DisplayOptionsFactory.memoryAndDiskRgb565Options(0));
				} else
				{
					// Without an icon URL, a bundled drawable is picked by position modulo 5, so
					// row 7 uses fresh_img_group_2 and the images repeat every five rows.
					holder.leftIcon.setImageResource(ResourceHelper.getInstance(context).getDrawableId("fresh_img_group_" + position % 5));
				}
			}
		} else
		if (position > recommendGroupTitlePosition && position < footerPosition)
		{
			holder.titleText.setVisibility(View.GONE);
			holder.footerText.setVisibility(View.GONE);
			holder.topBar.setVisibility(View.VISIBLE);
			if (group != null)
			{
				holder.nameText.setText(group.getTitle());
				holder.infoText.setText(group.getDescription());
				if (group.getIcon() != null)
				{
					ImageDisplayUtils.display(holder.leftIcon, group.getIcon(), DisplayOptionsFactory.memoryAndDiskRgb565Options(0));
				} else
				{
					holder.leftIcon.setImageResource(ResourceHelper.getInstance(context).getDrawableId("fresh_img_group_" + position % 5));
				}
			}
		}
		// This is set on every row, so footerText opens the all-groups screen both on the footer
		// and when row 0 shows its empty-groups message.
		holder.footerText.setOnClickListener(new AllGroupsClickListener(this));
		return convertView;
	}


}

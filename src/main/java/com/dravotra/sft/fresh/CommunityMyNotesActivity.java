/*
 * Hosts a tabbed pager of private-message list fragments with an edit mode for selecting and
 * deleting messages. expanded holds edit mode and editable the all-selected state for each tab,
 * both indexed by the pager's current item. refreshExpandState and refreshEditButton apply those
 * flags to the title bar, footer and current PrivateMsgListFragment. Fragments report back through
 * the EditModeCallback methods, and finish returns to MainActivity when the screen was opened from
 * a notification.
 */
package com.dravotra.sft.fresh;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.dravotra.sft.fresh.analytics.impl.AnalyticsHolder;
import com.dravotra.sft.fresh.base.BaseFragmentActivity;
import com.dravotra.sft.fresh.utils.ActivityNavigator;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.view.adapter.MessagePagerAdapter;
import com.dravotra.sft.fresh.view.fragment.EditModeCallback;
import com.dravotra.sft.fresh.view.fragment.PrivateMsgListFragment;

public class CommunityMyNotesActivity extends BaseFragmentActivity implements EditModeCallback {
	private static final String TAG = CommunityMyNotesActivity.class.getSimpleName();
	private MessagePagerAdapter adapter;
	TabPagerHolder binding;
	private String[] titles;

	private Context context;
	/**
	 * Set from the from_notification extra; finish reads it to decide whether to open
	 * MainActivity.
	 */
	private boolean fromNotification = false;

	private void initTitleBar() {
		binding.backButton.setVisibility(View.VISIBLE);
		binding.backButton.setImageResource(R.drawable.yujin_icon_back_btn);
		binding.backButton.setOnClickListener(new CommunityMyNotesBackListener(this));
		binding.titleText.setText(R.string.community_my_private_msg);
		binding.rightButton.setVisibility(View.INVISIBLE);
		binding.rightText.setVisibility(View.VISIBLE);
		binding.rightText.setOnClickListener(new CommunityMyNotesSelectListener(this));
	}

	private void initViewPager() {
		titles = getResources().getStringArray(R.array.tab_my_msgs);
		adapter = new MessagePagerAdapter(getSupportFragmentManager(), titles);
		binding.viewPager.setAdapter(adapter);
		binding.tabStrip.setViewPager(binding.viewPager);
		binding.tabStrip.setOnPageChangeListener(new CommunityMyNotesPageListener(this));
	}

	private void bindListeners() {
		binding.leftText.setOnClickListener(new CommunityMyNotesToggleListener(this));
		binding.rightText2.setOnClickListener(new CommunityMyNotesSubmitListener(this));
	}

	@Override
	public void onBackPressed() {
		// Back toggles the current tab's edit flag: if that turns edit mode off, the layout is
		// refreshed and the activity stays; if it turns edit mode on, the activity closes through
		// super.onBackPressed.
		int i = binding.viewPager.getCurrentItem();
		expanded[i] = !expanded[i];
		if (!expanded[i])
			refreshExpandState();
		else
			super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Logger.info(TAG, "onCreate");
		super.onCreate(savedInstanceState);
		binding = new TabPagerHolder(this);
		context = this;
		fromNotification = getIntent().getBooleanExtra("from_notification", false);
		// Turns the analytics service off when this screen is created, while onPause and onResume
		// still report to it.
		AnalyticsHolder.getService().setEnabled(false);
		initTitleBar();
		initViewPager();
		bindListeners();
	}

	@Override
	protected void onPause() {
		super.onPause();
		AnalyticsHolder.getService().onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		AnalyticsHolder.getService().onResume(this);
	}

	/*****************************************************
	 *    EDIT UI LOGIC 
	 *****************************************************/
	
	boolean[] expanded = new boolean[2]; // edit mode per tab
	/**
	 * Both arrays have two entries, so the pager's current item must be 0 or 1 wherever they are
	 * indexed.
	 */
	boolean[] editable = new boolean[2]; // all items checked per tab
	
	final void refreshExpandState() {
		int index = binding.viewPager.getCurrentItem();
		if (expanded[index]) {
			// edit mode
			binding.rightText.setText(R.string.community_toggle_state_normal);
			// delete bar->visible
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.viewPager.getLayoutParams();
			// A value of 0 removes the ALIGN_PARENT_BOTTOM rule, and ABOVE places the pager above
			// footerLayout so the delete bar does not cover the list.
			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
			params.addRule(RelativeLayout.ABOVE, binding.footerLayout.getId());
			binding.viewPager.setLayoutParams(params);
			binding.footerLayout.setVisibility(View.VISIBLE);
		} else {
			// normal mode
			binding.rightText.setText(R.string.community_toggle_state_edit);
			// delete bar->hide
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.viewPager.getLayoutParams();
			// Normal mode pins the pager back to the parent's bottom and hides the delete bar.
			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
			binding.viewPager.setLayoutParams(params);
			binding.footerLayout.setVisibility(View.GONE);
		}
		// The current fragment is told afterwards so its check boxes follow the new mode.
		notifyFragmentExpand();
	}

	final void refreshEditButton() {
		int i = binding.viewPager.getCurrentItem();
		if (editable[i]) {
			binding.leftText.setText(R.string.community_all_reverse);
		} else {
			binding.leftText.setText(R.string.community_all_selected);

		}
		notifyFragmentEditable();
	}

	private void notifyFragmentExpand() {
		int i = binding.viewPager.getCurrentItem();
		// adapter.getItem must return a PrivateMsgListFragment for each position or the cast
		// fails; only the current tab's fragment is told.
		PrivateMsgListFragment fragment = (PrivateMsgListFragment) adapter.getItem(i);
		fragment.setCheckMode(expanded[i]);
	}

	private void notifyFragmentEditable() {
		int i = binding.viewPager.getCurrentItem();
		PrivateMsgListFragment fragment = (PrivateMsgListFragment) adapter.getItem(i);
		fragment.setAllChecked(editable[i]);
	}

	final void notifyFragmentRefresh() {
		int i = binding.viewPager.getCurrentItem();
		PrivateMsgListFragment fragment = (PrivateMsgListFragment) adapter.getItem(i);
		// Deletes the selected messages in the current tab's fragment only.
		fragment.deleteSelectedMsgs();
	}

	@Override
	public void setAllChecked(int position, boolean all) {
		// Records the fragment's all-checked state and updates the toggle label without calling
		// back into the fragment, unlike refreshEditButton.
		editable[position] = all;
		if (all) {
			binding.leftText.setText(R.string.community_all_reverse);
		} else {
			binding.leftText.setText(R.string.community_all_selected);
		}
	}

	@Override
	public void setEditEnabled(int position, boolean noData) {
		// A tab with no data leaves edit mode and one with data enters it; refreshExpandState then
		// applies the current tab's flag, which may belong to a different position.
		expanded[position] = !noData;
		refreshExpandState();
	}

	@Override
	public void setDeleteEnabled(int position, boolean enable) {
		// Only the visible tab, with its delete bar shown, may change the delete button; other
		// calls are ignored.
		if (binding.viewPager.getCurrentItem() == position) {
			if (binding.footerLayout.getVisibility() == View.VISIBLE) {
				binding.rightText2.setEnabled(enable);
			}
		}
	}

	@Override
	public void finish() {
		super.finish();
		// After finishing, a screen opened from a notification starts MainActivity with
		// FLAG_ACTIVITY_CLEAR_TOP, which brings an existing MainActivity in the task to the top
		// and clears the activities above it.
		if (fromNotification) {
			Intent intent = new Intent();
			intent.setClass(context, MainActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			ActivityNavigator.startActivityWithTransition(context, intent);
		}
	}
}

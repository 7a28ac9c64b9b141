/*
 * Hosts a three-tab pager where each tab can switch into an edit mode with a footer bar for
 * select-all and delete. Per-tab state lives in tabExpanded and tabChecked, both indexed by the
 * pager's current item. updateTabLayout and updateSelectButton redraw the top and footer buttons
 * from that state, then push it into the visible fragment through notifyEditMode or
 * notifyCheckedState. The fragments report back through the EditModeCallback methods. The click
 * and page listeners built in the setup methods are each given this activity. When the activity is
 * launched with the from_notification extra, finishing it also starts MainActivity.
 */
package com.dravotra.sft.fresh;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.dravotra.sft.fresh.base.BaseFragmentActivity;
import com.dravotra.sft.fresh.analytics.impl.AnalyticsHolder;
import com.dravotra.sft.fresh.utils.ActivityNavigator;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.view.adapter.TabPagerAdapter2;
import com.dravotra.sft.fresh.view.fragment.EditModeCallback;
import com.dravotra.sft.fresh.view.fragment.GroupReplyFragment;
import com.dravotra.sft.fresh.view.fragment.MyTopicsFragment;
import com.dravotra.sft.fresh.view.fragment.TopicFollowedFragment;

public class CommunityMySecretActivity extends BaseFragmentActivity implements EditModeCallback {
	private static final String TAG6 = CommunityMySecretActivity.class.getSimpleName();
	SecondaryTabPagerHolder binding;
	private TabPagerAdapter2 pagerAdapter;
	private String[] tabTitles;
	private Context context;
	private boolean fromNotification = false;
	/** 默认为第一项 */
	private int initialTab = 0;
	/**
	 * 各Tab是否处于编辑状态
	 */
	boolean[] tabExpanded = new boolean[3];

	/**
	 * 各Tab是否全选
	 */
	boolean[] tabChecked = new boolean[3];

	/**
	 * The right text button serves as the edit / finish-edit toggle, and updateTabLayout rewrites
	 * its label from the current tab's tabExpanded flag.
	 */
	private void setupTopBar() {

		binding.backButton.setVisibility(View.VISIBLE);
		binding.backButton.setImageResource(R.drawable.icon_back);

        // 返回
		binding.backButton.setOnClickListener(new com.dravotra.sft.fresh.CommunityMySecretBackListener(this));

		binding.titleText.setText(R.string.title_my_secret);

		binding.rightButton.setVisibility(View.INVISIBLE);

		binding.rightText.setVisibility(View.VISIBLE);

		binding.rightText.setOnClickListener(new com.dravotra.sft.fresh.CommunityMySecretSelectListener(this));

	}

	private void setupViewPager() {
		// The titles array is handed to the adapter; the tab casts elsewhere assume positions 0 to
		// 2, which is also the length of tabExpanded and tabChecked.
		tabTitles = getResources().getStringArray(R.array.tab_titles_6);
		
		// 配置viewpaper
		pagerAdapter = new TabPagerAdapter2(getSupportFragmentManager(), tabTitles);
		binding.viewPager.setAdapter(pagerAdapter);

		binding.tabStrip.setViewPager(binding.viewPager);
		
		// The page-change listener is registered on the tab strip rather than directly on the view
		// pager.
		binding.tabStrip.setOnPageChangeListener(new com.dravotra.sft.fresh.CommunityMySecretPageListener(this));
	}

	private void setupBottomButtons() {
		// bottom buttons
		binding.leftText.setOnClickListener(new com.dravotra.sft.fresh.CommunityMySecretToggleListener(this));

		binding.rightText2.setOnClickListener(new com.dravotra.sft.fresh.CommunityMySecretSubmitListener(this));
	}

	/**
	 * Acts only on the current tab and ends with notifyEditMode, so the fragment's mode always
	 * follows the button label set here.
	 */
	final void updateTabLayout() {
		int curPosition = binding.viewPager.getCurrentItem();

		if (tabExpanded[curPosition]) {
			binding.rightText.setText(R.string.btn_finish_edit);
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.viewPager.getLayoutParams();
			// Passing 0 removes ALIGN_PARENT_BOTTOM, so the pager's bottom edge follows the footer
			// and the two rules never apply together.
			lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
			lp.addRule(RelativeLayout.ABOVE, binding.footerLayout.getId());
			// Reassigning the params is what makes the changed rules take effect in a relayout.
			binding.viewPager.setLayoutParams(lp);
			binding.footerLayout.setVisibility(View.VISIBLE);
		} else {// 收缩
			binding.rightText.setText(R.string.btn_edit);
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.viewPager.getLayoutParams();
			// ABOVE is cleared before ALIGN_PARENT_BOTTOM is re-added, so the pager again reaches
			// the bottom while the footer is GONE.
			lp.addRule(RelativeLayout.ABOVE, 0);
			lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			binding.viewPager.setLayoutParams(lp);
			binding.footerLayout.setVisibility(View.GONE);
		}
		notifyEditMode();
	}

	final void updateSelectButton() {
		// For example, tabChecked[1] true on tab 1 shows the cancel-select-all label and then
		// tells MyTopicsFragment to select everything.
		int curPosition = binding.viewPager.getCurrentItem();

		if (tabChecked[curPosition]) {
			binding.leftText.setText(R.string.cancel_select_all);
		} else {
			binding.leftText.setText(R.string.select_all);
		}
		notifyCheckedState();
	}

	/**
	 * 通知当前的Fragment刷新编辑状态
	 */
	private void notifyEditMode() {
		int curPosition = binding.viewPager.getCurrentItem();
		// Each case casts the adapter item to a fixed class, so the adapter must order its tabs as
		// GroupReplyFragment, MyTopicsFragment, TopicFollowedFragment; any other position is
		// ignored.
		switch (curPosition) {
		case 0:
			GroupReplyFragment f1 = (GroupReplyFragment) pagerAdapter.getItem(curPosition);
			f1.refreshAdapter(tabExpanded[curPosition]);
			break;
		case 1:
			MyTopicsFragment f2 = (MyTopicsFragment) pagerAdapter.getItem(curPosition);
			f2.setEditMode(tabExpanded[curPosition]);
			break;
		case 2:
			TopicFollowedFragment f3 = (TopicFollowedFragment) pagerAdapter.getItem(curPosition);
			f3.setEditMode(tabExpanded[curPosition]);
			break;
		default:
			break;
		}
	}

	/**
	 * 通知当前的Fragment刷新选择/反选状态
	 */
	private void notifyCheckedState() {
		// Uses the same position-to-fragment mapping as notifyEditMode and passes the tab's
		// tabChecked flag.
		int curPosition = binding.viewPager.getCurrentItem();

		switch (curPosition) {
		case 0:
			GroupReplyFragment f1 = (GroupReplyFragment) pagerAdapter.getItem(curPosition);
			f1.selectAll(tabChecked[curPosition]);
			break;
		case 1:
			MyTopicsFragment f2 = (MyTopicsFragment) pagerAdapter.getItem(curPosition);
			f2.selectAll(tabChecked[curPosition]);
			break;
		case 2:
			TopicFollowedFragment f3 = (TopicFollowedFragment) pagerAdapter.getItem(curPosition);
			f3.selectAll(tabChecked[curPosition]);
			break;
		default:
			break;
		}
	}

	/**
	 * 删除选中的项
	 * 
	 */
	final void notifyFragmentRefresh() {
		int curPosition = binding.viewPager.getCurrentItem();
		// Tabs 0 and 1 delete their selection, while tab 2 calls reloadTopics instead.
		switch (curPosition) {
		case 0:
			GroupReplyFragment f1 = (GroupReplyFragment) pagerAdapter.getItem(curPosition);
			f1.onDeleteClicked();
			break;
		case 1:
			MyTopicsFragment f2 = (MyTopicsFragment) pagerAdapter.getItem(curPosition);
			f2.deleteSelectedTopics();
			break;
		case 2:
			TopicFollowedFragment f3 = (TopicFollowedFragment) pagerAdapter.getItem(curPosition);
			f3.reloadTopics();
			break;
		default:
			break;
		}
	}

	/**
	 * 设置全选/全不选标志位
	 * 
	 * @param position
	 * @param checked
	 */
	@Override
	public void setAllChecked(int position, boolean checked) {
		// Only the label changes here; notifyCheckedState is not called, so the fragment that
		// reported the state is not told it again.
		tabChecked[position] = checked;
		if (checked) {
			binding.leftText.setText(R.string.cancel_select_all);
		} else {
			binding.leftText.setText(R.string.select_all);
		}
	}

	/**
	 * 修改当前编辑状态
	 * 
	 * @param position
	 * @param overFlowed
	 */
	@Override
	public void setEditEnabled(int position, boolean overFlowed) {
		// The flag is inverted: overFlowed true leaves edit mode and false enters it.
		// updateTabLayout then redraws the current tab, which may not be position.
		tabExpanded[position] = overFlowed ? false : true;
		updateTabLayout();
	}

	@Override
	public void setDeleteEnabled(int position, boolean enabled) {
		// This is ignored unless the reporting tab is on screen and the footer is showing, so a
		// tab in the background cannot toggle the delete button.
		int currentPage = binding.viewPager.getCurrentItem();
		if (currentPage == position && binding.footerLayout.getVisibility() == View.VISIBLE) {
			binding.rightText2.setEnabled(enabled);
		}
	}

	@Override
	public void finish() {

		// super.finish runs first. MainActivity is then started with CLEAR_TOP, so an instance
		// already in the task is brought forward with the activities above it closed.
		super.finish();
		// 如果是从推送通知启动的，需要回到MainActivity
		if (fromNotification) {
			Intent intent = new Intent();
			intent.setClass(context, MainActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			ActivityNavigator.startActivityWithTransition(context, intent);
		}
	}

	@Override
	public void onBackPressed() {
		int curPosition = binding.viewPager.getCurrentItem();
		// The flag is flipped before it is tested. If the tab was in edit mode, it becomes false
		// and only the layout collapses. If it was not, it becomes true and the normal back
		// handling closes the activity.
		tabExpanded[curPosition] = !tabExpanded[curPosition];
		if (!tabExpanded[curPosition]) {
			updateTabLayout();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Logger.info(TAG6, "onCreate"); 
		super.onCreate(savedInstanceState);
		binding = new SecondaryTabPagerHolder(this);
		context = this;

		fromNotification = getIntent().getBooleanExtra("from_notification", false);

		initialTab = getIntent().getIntExtra("tab_index", 0);
		// Analytics is switched off through setEnabled(false), while onPause and onResume still
		// report to the same service.
		AnalyticsHolder.getService().setEnabled(false);
		// 返回、标题、编辑按钮
		setupTopBar();
		// 设置ViewPager/TabStrip
		setupViewPager();

		// bottom buttons
		setupBottomButtons();

		// This must run after setupViewPager, because ViewPager ignores setCurrentItem while it
		// has no adapter; tab_index defaults to 0.
		binding.viewPager.setCurrentItem(initialTab);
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

}

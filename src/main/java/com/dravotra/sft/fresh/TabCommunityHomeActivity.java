/*
 * Builds the Community tab: onCreate binds TabbedMainHolder, then wires the title bar, the
 * shortcut row and the pager, in that order. Small listener classes each hold this activity and
 * call back into its package-level methods, such as showMenu, openMenuItem, checkLoggedIn,
 * openDailyMission and onPublishClick. The shortcut row tabOneContent starts hidden; showFab
 * slides it in and onAction slides it out, both through MarginSlideAnimation. The menu dialog's
 * rows come from two string arrays, and its clicks go through CommunityMenuClickListener to
 * openMenuItem, which needs a signed-in member.
 */
package com.dravotra.sft.fresh;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.dravotra.sft.fresh.analytics.impl.AnalyticsHolder;
import com.dravotra.sft.fresh.base.BaseFragmentActivity;
import com.dravotra.sft.fresh.callback.ActionCallback;
import com.dravotra.sft.fresh.utils.ActivityNavigator;
import com.dravotra.sft.fresh.utils.AppConfig;
import com.dravotra.sft.fresh.view.adapter.MainPagerAdapter;
import com.dravotra.sft.fresh.view.adapter.MessageMenuAdapter;

/**
 * The Community tab: recommended topics and the groups in a pager, a drop-down row of shortcuts
 * (replies to me, private messages, my topics, followed topics, daily coins) under the title, a
 * publish button and a menu of the member's own community screens.
 */
public class TabCommunityHomeActivity extends BaseFragmentActivity implements ActionCallback {

	static final String TAG = TabCommunityHomeActivity.class.getSimpleName();

	Context context;
	TabbedMainHolder binding;
	private MainPagerAdapter pagerAdapter;

	private void setupTitleBar() {
		// This is a tab, so the back button is hidden; the title text and its icon both get a
		// HomeToggleClickListener.
		binding.backButton.setVisibility(View.GONE);
		binding.titleText.setText(R.string.tab_community_name);
		binding.titleText.setOnClickListener(new HomeToggleClickListener(this));
		binding.titleIcon.setOnClickListener(new HomeToggleClickListener(this));
		binding.rightButton.setOnClickListener(new HomeRefreshClickListener(this));
		binding.rightText.setText(R.string.fresh_commu_list_title);
		// rightText opens the menu dialog through CommunityMenuClickListener's View callback; a
		// second instance made in showMenu handles the dialog's rows.
		binding.rightText.setOnClickListener(new CommunityMenuClickListener(this));
	}

	private void setupShortcuts() {
		// The shortcut row starts hidden, so the first showFab reveals it and onAction hides it
		// again.
		binding.tabOneContent.setVisibility(View.GONE);
		binding.tabOneLayout.setOnClickListener(new ReplyMeClickListener(this));
		binding.tabTwoLayout.setOnClickListener(new PrivateMsgClickListener(this));
		binding.tabThreeLayout.setOnClickListener(new MyTopicsClickListener(this));
		binding.tabFourLayout.setOnClickListener(new FollowTopicsClickListener(this));
		binding.tabFiveLayout.setOnClickListener(new HomeInfoClickListener(this));
	}

	private void setupPager() {
		String[] titles = getResources().getStringArray(R.array.fresh_topics_nav_titles);
		// This activity is passed as the ActionCallback, which lets the pages call onAction.
		pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), titles, this);
		binding.viewPager.setAdapter(pagerAdapter);
		binding.tabStrip.setViewPager(binding.viewPager);
	}

	/**
	 * True for a signed-in member. Otherwise the login screen opens and false is returned.
	 */
	final boolean checkLoggedIn() {
		if (AppConfig.getInstance().getMember(context) != null) {
			return true;
		}
		// The toast and the login screen are shown here, so callers only need to stop when false
		// comes back.
		Toast.makeText(context, R.string.toast_need_login, Toast.LENGTH_SHORT).show();
		ActivityNavigator.startActivityByClass(context, UserLoginActivity.class);
		return false;
	}

	final void openDailyMission() {
		ActivityNavigator.startActivityByClass(context, UserMisssionActivity.class);
	}

	/**
	 * The composer asks for a member itself; the group is chosen there.
	 */
	final void onPublishClick() {
		ActivityNavigator.startActivityByClass(context, TopicCreateActivity.class);
	}

	/**
	 * The menu of the member's own screens: secrets, private messages and settings.
	 */
	final void showMenu() {
		// Icons and labels are read from two arrays by position, so both must list the rows in the
		// same order as openMenuItem's screens.
		MessageMenuAdapter adapter = new MessageMenuAdapter(context,
				getResources().getStringArray(R.array.fresh_commu_menu_icons),
				getResources().getStringArray(R.array.fresh_commu_menu_contents));
		new AlertDialog.Builder(context).setAdapter(adapter, new CommunityMenuClickListener(this)).show();
	}

	final void showFab() {
		// The final argument is true here and false in onAction; no visibility check is made
		// before this slide starts.
		binding.tabOneContent.startAnimation(new MarginSlideAnimation(this, 1, 1, 0, 1, 300, binding.tabOneContent, true));
	}

	/**
	 * Closes the shortcut row; the pages call this when the list is touched.
	 */
	@Override
	public void onAction() {
		// Only a visible row is animated, so repeated touches on the list do not start the closing
		// slide again.
		if (binding.tabOneContent.getVisibility() == View.VISIBLE) {
			binding.tabOneContent.startAnimation(new MarginSlideAnimation(this, 1, 1, 1, 0, 300, binding.tabOneContent, false));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = new TabbedMainHolder(this);
		context = this;
		setupTitleBar();
		setupShortcuts();
		setupPager();
	}

	@Override
	protected void onPause() {
		super.onPause();
		AnalyticsHolder.getService().onPause(context);
	}

	@Override
	protected void onResume() {
		super.onResume();
		AnalyticsHolder.getService().onResume(context);
	}

	/**
	 * Starts the screen of a menu row, in the order of fresh_commu_menu_contents.
	 */
	final void openMenuItem(int position) {
		// Index 0 is the secrets screen, 1 the notes screen and 2 the settings screen; the array
		// is built anew on each call.
		Class<?>[] screens = {CommunityMySecretActivity.class, CommunityMyNotesActivity.class, CommuitySettingActivity.class};
		// checkLoggedIn opens the login screen itself when no member is stored, so nothing more is
		// done here in that case.
		if (checkLoggedIn()) {
			ActivityNavigator.startActivityWithTransition(context, new Intent(context, screens[position]));
		}
	}
}

/*
 * Shows one group's topics in a tabbed pager and lets a member join or quit the group. onCreate
 * binds the layout, reads the Group from the intent, then sets up the title bar and the pager,
 * both of which read that group. Join and quit send a request with the member's id and password.
 * onRequestFinished records the outcome in AppConfig and then refreshes the title-bar label from
 * AppConfig, so AppConfig's group list alone decides whether join or quit is offered.
 */
package com.dravotra.sft.fresh;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.dravotra.sft.fresh.analytics.impl.AnalyticsHolder;
import com.dravotra.sft.fresh.base.BaseFragmentActivity;
import com.dravotra.sft.fresh.http.JoinNodeRequest;
import com.dravotra.sft.fresh.http.JoinNodeResponse;
import com.dravotra.sft.fresh.http.QuitNodeRequest;
import com.dravotra.sft.fresh.http.QuitNodeResponse;
import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.http.volley.RequestSender;
import com.dravotra.sft.fresh.http.volley.VoListener;
import com.dravotra.sft.fresh.model.Group;
import com.dravotra.sft.fresh.model.Member;
import com.dravotra.sft.fresh.utils.ActivityNavigator;
import com.dravotra.sft.fresh.utils.AppConfig;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.view.adapter.GroupPagerAdapter;

/**
 * One group's page (extra "group"): its hot, new and best topics, join or quit in the title bar,
 * and a button to write a topic in the group.
 */
public class TabCommunityActivity extends BaseFragmentActivity implements VoListener {

	static final String TAG = TabCommunityActivity.class.getSimpleName();

	Context context;
	Group group;
	TabPagerHolder2 binding;
	private GroupPagerAdapter pagerAdapter;

	private void setupTitleBar() {
		binding.backButton.setVisibility(View.VISIBLE);
		binding.backButton.setOnClickListener(new CommunityLaunchClickListener(this));
		binding.titleMarquee.setText(group.getName());
		binding.menuText.setVisibility(View.VISIBLE);
		// menuText is both the join/quit label and its button; its text is set only by
		// updateJoinState, here and after each join or quit response.
		binding.menuText.setOnClickListener(new CommunityPostClickListener(this));
		binding.floatIcon.setOnClickListener(new CommunityClickListener(this));
		updateJoinState();
	}

	private void setupPager() {
		String[] titles = getResources().getStringArray(R.array.fresh_commu_categorys);
		// The adapter receives both the tab titles from fresh_commu_categorys and this group.
		pagerAdapter = new GroupPagerAdapter(getSupportFragmentManager(), titles, group);
		binding.viewPager.setAdapter(pagerAdapter);
		binding.tabStrip.setViewPager(binding.viewPager);
	}

	/**
	 * The title bar offers quit for a group AppConfig holds and join for any other.
	 */
	private void updateJoinState() {
		boolean joined = AppConfig.getInstance().containsGroup(context, group.getId());
		binding.menuText.setText(joined ? R.string.fresh_commu_group_quit : R.string.fresh_commu_group_join);
	}

	/**
	 * The signed-in member, or null after sending the visitor to the login screen.
	 */
	private Member requireMember() {
		Member member = AppConfig.getInstance().getMember(context);
		// Callers must check for null: the login screen has already been started, and the pending
		// join or quit is dropped, so the member repeats it after signing in.
		if (member == null) {
			Toast.makeText(context, R.string.toast_need_login, Toast.LENGTH_SHORT).show();
			ActivityNavigator.startActivityByClass(context, UserLoginActivity.class);
		}
		return member;
	}

	final void onJoinClick() {
		Member member = requireMember();
		if (member != null) {
			// The request carries the member's id and password, and its response comes back to
			// onRequestFinished because this activity is passed as the listener.
			JoinNodeRequest request = new JoinNodeRequest(context);
			request.setNodeId(group.getId());
			request.setMemberId(member.getId());
			request.setPassword(member.getPassword());
			RequestSender.send(context, request, this);
		}
	}

	final void onQuitClick() {
		Member member = requireMember();
		if (member != null) {
			// Built the same way as the join request, so both responses share one handler.
			QuitNodeRequest request = new QuitNodeRequest(context);
			request.setNodeId(group.getId());
			request.setMemberId(member.getId());
			request.setPassword(member.getPassword());
			RequestSender.send(context, request, this);
		}
	}

	/**
	 * Writes a topic in this group; the composer asks for a member itself.
	 */
	final void onPublishClick() {
		Intent intent = new Intent(context, TopicCreateActivity.class);
		intent.putExtra("group", group);
		ActivityNavigator.startActivityWithTransition(context, intent);
	}

	@Override
	public void onRequestFinished(BaseResponse response) {
		Logger.info(TAG, "onRequestFinished :: response = " + response);
		if (response instanceof JoinNodeResponse) {
			// Success needs both a SUCCESS result and a group in the body; otherwise the failure
			// toast shows and AppConfig stays unchanged.
			if (response.getResultType() == ResultType.SUCCESS && ((JoinNodeResponse) response).getGroup() != null) {
				AppConfig.getInstance().addGroup(context, group.getId());
				Toast.makeText(context, R.string.fresh_commu_follow_success, Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(context, R.string.fresh_commu_follow_failure, Toast.LENGTH_SHORT).show();
			}
		} else if (response instanceof QuitNodeResponse) {
			// The same rule as for join: only a confirmed quit removes the group id from
			// AppConfig.
			if (response.getResultType() == ResultType.SUCCESS && ((QuitNodeResponse) response).getGroup() != null) {
				AppConfig.getInstance().removeGroup(context, group.getId());
				Toast.makeText(context, R.string.fresh_commu_unfollow_success, Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(context, R.string.fresh_commu_unfollow_failure, Toast.LENGTH_SHORT).show();
			}
		}
		// This runs for every response, failures included, so the label always matches what
		// AppConfig now holds.
		updateJoinState();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The binding, the context and the group must all be set before setupTitleBar, which reads
		// each of them.
		binding = new TabPagerHolder2(this);
		context = this;
		// The caller must pass a Serializable Group under "group", because setupTitleBar reads its
		// name straight away.
		group = (Group) getIntent().getSerializableExtra("group");
		setupTitleBar();
		setupPager();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The analytics service is told of each pause and resume, with this activity as the
		// context.
		AnalyticsHolder.getService().onPause(context);
	}

	@Override
	protected void onResume() {
		super.onResume();
		AnalyticsHolder.getService().onResume(context);
	}
}

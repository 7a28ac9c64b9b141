/*
 * Shows a pull-down list of community groups in two sections, the groups the stored member has
 * joined and a recommended set, both held by one GroupListAdapter2. onResume, onRefresh and
 * onLoadMore each send GetNodesRequest calls. onRequestFinished tells the replies apart by their
 * request tag and swaps the matching list into the adapter. Joined groups are also recorded in
 * AppConfig. Tapping a row opens TabCommunityActivity for that group, and GroupListTouchListener
 * reads touchDownY and scrollListener from this fragment to decide when to notify the callback.
 */
package com.dravotra.sft.fresh.view.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.dravotra.sft.fresh.PullDownHolder2;
import com.dravotra.sft.fresh.R;
import com.dravotra.sft.fresh.TabCommunityActivity;
import com.dravotra.sft.fresh.callback.ActionCallback;
import com.dravotra.sft.fresh.http.GetNodesRequest;
import com.dravotra.sft.fresh.http.GetNodesResponse;
import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.http.volley.RequestSender;
import com.dravotra.sft.fresh.http.volley.VoListener;
import com.dravotra.sft.fresh.http.volley.VoListener.ResultType;
import com.dravotra.sft.fresh.model.Group;
import com.dravotra.sft.fresh.model.Member;
import com.dravotra.sft.fresh.utils.ActivityNavigator;
import com.dravotra.sft.fresh.utils.AppConfig;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.view.adapter.GroupListAdapter2;
import com.dravotra.view.OnPullDownListener;

import java.util.ArrayList;
import java.util.List;

public class CommunityGroupsFragment extends Fragment implements OnItemClickListener, VoListener, OnPullDownListener {
	/**
	 * Package-private so GroupListTouchListener can log under the same tag.
	 */
	static final String TAG = CommunityGroupsFragment.class.getSimpleName();
	
	private Activity activity;
	private Context context;
    private PullDownHolder2 binding;
    
    private List<Group> joinedGroups = new ArrayList<Group>();
    private List<Group> recommendedGroups = new ArrayList<Group>();
    private GroupListAdapter2 groupAdapter;
    private Member member;
    
    /**
     * Y of the last press, as a truncated int, written by GroupListTouchListener and compared on
     * release.
     */
    int touchDownY = 0;
    
    /**
     * Stays null for instances built with the empty constructor, and then touches notify nobody.
     */
    ActionCallback scrollListener;
    
    public CommunityGroupsFragment() {
    }
    
    @SuppressLint("ValidFragment")
	public CommunityGroupsFragment(ActionCallback scrollCallback) {
    	this.scrollListener = scrollCallback;
    }
    
    /**
     * Stores each id through AppConfig.addGroup, and is only called with a non-empty joined list.
     */
    private void subscribeGroups(List<Group> groups) {
    	for (Group group : groups) {
    		AppConfig.getInstance().addGroup(context, group.getId());
    	}
    }
    
    /**
     * Starts the list idle, with the refresh marked complete, header and footer hidden and a
     * transparent row selector.
     */
    private void initListView() {
    	groupAdapter = new GroupListAdapter2(context, joinedGroups, recommendedGroups);
    	binding.pullDownView.getListView().setAdapter(groupAdapter);
    	binding.pullDownView.getListView().setSelector(R.drawable.bg_transparent);
        binding.pullDownView.setOnPullDownListener(this);
        binding.pullDownView.notifyRefreshComplete();
        binding.pullDownView.setHideFooter();
        binding.pullDownView.getListView().setOnItemClickListener(this);
        binding.pullDownView.setHideHeader();
        binding.pullDownView.getListView().setOnTouchListener(new GroupListTouchListener(CommunityGroupsFragment.this));
    }

	/**
	 * Sends nothing when no member is stored. The "joins" tag is how onRequestFinished routes the
	 * reply to the joined section.
	 */
	private void loadJoinedGroups() {
		member = AppConfig.getInstance().getMember(context);
		if(member!=null){
    		GetNodesRequest request = new GetNodesRequest();
    		request.getParams().put("filter", "joins");
    		request.getParams().put("member_id", member.getId());
    		request.setTag("joins");
    		RequestSender.send(context, request, this);
		}
	}
    
	/**
	 * Chooses one of three filters, and the tag always equals the filter. With no member it uses
	 * "recommend" and no member_id; otherwise member.isGender() picks "male" or "female" and
	 * member_id is added. For example, a member whose isGender() is false gets filter and tag
	 * "female".
	 */
	private void loadRecommendedGroups() {
		GetNodesRequest request = new GetNodesRequest();
		member = AppConfig.getInstance().getMember(context);

		if (member == null) {
			request.getParams().put("filter", "recommend");
    		request.setTag("recommend");
		} else {
			if (member.isGender()) { // 男
	    		request.getParams().put("filter", "male");
	    		request.setTag("male");
	    		request.getParams().put("member_id", member.getId());
			} else { // 女
	    		request.getParams().put("filter", "female");
	    		request.setTag("female");
	    		request.getParams().put("member_id", member.getId());
			}
		}
		RequestSender.send(context, request, this);
	}

	@Override
	public void onRefresh() {
		// Both sections are reloaded in full; onLoadMore below does the same, since neither list
		// is paged.
		loadJoinedGroups();
		loadRecommendedGroups();
	}

	@Override
	public void onRequestFinished(BaseResponse response) {
		// Runs for every reply, including failures and other response types, so the pull indicator
		// never stays spinning.
		binding.pullDownView.notifyRefreshComplete();
		binding.pullDownView.setHideFooter();
		
		if (response != null && response instanceof GetNodesResponse) {
			String tag = response.getTag();
			if ("joins".equals(tag)) {
				if(response.getResultType() == ResultType.SUCCESS) {
					// Replaces the list reference rather than merging, and the adapter receives
					// the new list through setMyGroups; a reply that is not SUCCESS keeps the
					// previous groups.
					joinedGroups = ((GetNodesResponse) response).getNodes();
					Logger.info(TAG, "onRequestFinished :: my_groups = " + joinedGroups);
					if (joinedGroups != null && joinedGroups.size() > 0) {
						subscribeGroups(joinedGroups);
					}
					groupAdapter.setMyGroups(joinedGroups);
					groupAdapter.notifyDataSetChanged();
				}
			} 
			
			// All three recommendation tags land in the same section, whichever one
			// loadRecommendedGroups chose.
			if ("female".equals(tag) || "male".equals(tag) || "recommend".equals(tag)) {
				if(response.getResultType() == ResultType.SUCCESS) {
					recommendedGroups = ((GetNodesResponse) response).getNodes();
					Logger.info(TAG, "onRequestFinished :: recommand_groups = " + recommendedGroups);
					groupAdapter.setRecommendedGroups(recommendedGroups);
					groupAdapter.notifyDataSetChanged();
				}
			}
		}
	}

	@Override
	public void onLoadMore() {
		loadJoinedGroups();
		loadRecommendedGroups();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getActivity();
		activity = getActivity();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.group_list, container, false);
		binding = new PullDownHolder2(view);
        initListView();
		return view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    	// A tap on position 0 leaves group null, so nothing is opened; adapter index is position
    	// minus one.
    	Group group = null;
    	// Row 0 is the list header
    	if (position >= 1)
    		group = (Group) groupAdapter.getItem(position - 1);
    	Logger.info(TAG, "onItemClick :: position = " + position + " group = " + group);
    	if (group != null) {
    		Intent intent = new Intent(context, TabCommunityActivity.class);
    		intent.putExtra("group", group);
    		ActivityNavigator.startActivityWithTransition(activity, intent);
    	}
	}

	@Override
	public void onResume() {
		// Joined groups load only for a stored member, while recommendations are requested either
		// way, so a signed-out user still sees the "recommend" set.
		member = AppConfig.getInstance().getMember(context);
		if(member!=null) {
			loadJoinedGroups();
		}
		loadRecommendedGroups();
		super.onResume();
	}

}

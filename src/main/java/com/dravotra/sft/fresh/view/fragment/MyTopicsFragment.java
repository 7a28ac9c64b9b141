/*
 * Shows the device's own topics in a paged pull-down list, 10 per page, using the "mine" filter
 * keyed by IMEI. An edit mode lets topics be checked and deleted in one request. In
 * onRequestFinished, a TopicsResponse tagged "mine" feeds showTopics, and a TopicsFilterResponse
 * is handled as the delete result, removing checked rows locally. TopicListDataObserver reruns
 * updateSelectionState on every adapter change, which reports button states to the
 * EditModeCallback host, always with 1 as the first argument. checkedIds is shared by selection,
 * deletion and saved state.
 */
package com.dravotra.sft.fresh.view.fragment;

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
import android.widget.Toast;

import com.dravotra.sft.fresh.PullDownHeaderHolder;
import com.dravotra.sft.fresh.R;
import com.dravotra.sft.fresh.TopicDetailActivity;
import com.dravotra.sft.fresh.analytics.impl.AnalyticsHolder;
import com.dravotra.sft.fresh.http.TopicsByIdsRequest;
import com.dravotra.sft.fresh.http.TopicsFilterResponse;
import com.dravotra.sft.fresh.http.TopicsRequest;
import com.dravotra.sft.fresh.http.TopicsResponse;
import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.http.volley.RequestQueueHolder;
import com.dravotra.sft.fresh.http.volley.RequestSender;
import com.dravotra.sft.fresh.http.volley.VoListener;
import com.dravotra.sft.fresh.http.volley.VoListener.ResultType;
import com.dravotra.sft.fresh.model.Topic;
import com.dravotra.sft.fresh.utils.DeviceUtils;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.view.adapter.TopicListAdapter;
import com.dravotra.view.OnPullDownListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MyTopicsFragment extends Fragment implements OnItemClickListener, VoListener, OnPullDownListener {
	private static final String TAG = MyTopicsFragment.class.getSimpleName();
	
	PullDownHeaderHolder binding;
	private TopicListAdapter topicAdapter;
	private List<Topic> topics = new ArrayList<Topic>();
	/**
	 * Ids of checked topics: rebuilt from the adapter in updateSelectionState and
	 * onSaveInstanceState, sent by the delete request, and used by showTopics to re-check incoming
	 * topics.
	 */
	private ArrayList checkedIds = new ArrayList();
	private Context context;
	/**
	 * Stays null when the attached activity is not an EditModeCallback, because onAttach ignores the
	 * failed cast.
	 */
	EditModeCallback host;
	
	/**
	 * 1-based page for the next request; onLoadMore increments it, while onRefresh, onResume and
	 * the retry header reset it to 1.
	 */
	int page = 1;
	
	/**
	 * A null batch, as after a failed load, leaves the rows unchanged but still updates the footer
	 * and header. Paging stays on only when the batch had at least 10 topics, and the footer is
	 * hidden while the total is under 10. For example, page 1 returning 7 turns paging off and
	 * hides the footer, while a second full page of 10 after 10 keeps paging on.
	 */
	private void showTopics(List<Topic> topicsArray) {
		if (topicsArray != null) {       		
       		for (Topic topic : topicsArray) {
       			if (checkedIds.contains(topic.getId())) {
       				topic.setChecked(true);
       			}
       		}
       		if (page==1) {
       			topics.clear();
       		}
       		topics.addAll(topicsArray);
       		topicAdapter.setTopics(topics);
        }
		
		binding.pullDownView.notifyRefreshComplete();
		binding.pullDownView.finishLoading();
		
		if (topics == null || topics.size() == 0) {
			binding.pullDownView.setHideFooter();
            binding.headerLayout.setVisibility(View.VISIBLE);
		} else {
			if (topicsArray == null || topicsArray.size() < 10) {
				binding.pullDownView.setLoadState(false, 1);
			} else {
				binding.pullDownView.setLoadState(true, 1);
			}
			if (topics == null || topics.size() < 10) {
				binding.pullDownView.setHideFooter();
			}
		}
	}
	
    final void loadMyTopics() {
    	// The spinner replaces the header only for a first-page load into an empty list, so pulls
    	// and load-more keep existing rows visible.
    	if (page==1 && topics.size()==0) {
    		binding.headerLayout.setVisibility(View.GONE);
            binding.headerSpinner.setVisibility(View.VISIBLE);
            binding.pullDownView.setHideFooter();
    	}
    	TopicsRequest request = new TopicsRequest();
		request.getParams().put("filter", "mine");
		request.getParams().put("device_id", DeviceUtils.getIMEI(context));
		request.getParams().put("page", page);
		request.getParams().put("per_page", 10);
		// The "mine" tag is both how replies are routed and what onStop cancels.
		request.setTag("mine");
		request.setCacheable(true);
    	RequestSender.send(context, request, this);
    }
    
    /**
     * Sends checkedIds as last rebuilt by updateSelectionState. It is tagged TAG rather than
     * "mine", so onStop does not cancel it.
     */
    private void sendDeleteRequest() {
    	TopicsByIdsRequest request=new TopicsByIdsRequest();
		request.setDeviceId(DeviceUtils.getIMEI(context));
		request.setTopicIds(checkedIds);
		request.setTag(TAG);
		RequestSender.send(context, request, this);
    }
    
    /**
     * Needs host to be set, since it is used without a check. The delete button is enabled when at
     * least one topic is checked. "All checked" is set when the counts match, which includes an
     * empty list (0 == 0).
     */
    final void updateSelectionState() {
    	checkedIds.clear();
    	
    	List<Topic> tmpTopics = topicAdapter.getTopics();
    	for (Topic topic : tmpTopics) {
    		if (topic.isChecked()) {
    			checkedIds.add(topic.getId());
    		}
    	}
    	
    	// 内容是否为0，控制删除按钮是否可用
    	if (checkedIds == null || checkedIds.size() == 0) {
    		host.setDeleteEnabled(1, false);
    	} else {
    		host.setDeleteEnabled(1, true);
    	}
    	
    	// 选择条数是否与数据条数相等，控制全选按钮的选中状态
    	if (checkedIds != null && checkedIds.size() == tmpTopics.size()) {
    		host.setAllChecked(1, true);
    	} else {
    		host.setAllChecked(1, false);
    	}
    }
    
	@Override
	public void onRefresh() {
		page = 1;
		loadMyTopics();
	}
	
	@Override
	public void onRequestFinished(BaseResponse response) {
		Logger.info(TAG, "onRequestFinished :: response = " + response);
		// Spinner and refresh state are cleared for every reply before its type is checked.
		binding.headerSpinner.setVisibility(View.GONE);
        binding.pullDownView.notifyRefreshComplete();
        binding.pullDownView.setHideFooter();
        
		if (response != null && response instanceof TopicsResponse && response.getTag().equals("mine")) {
			if (response.getResultType() == ResultType.SUCCESS) {
				TopicsResponse topicsResponse = (TopicsResponse) response;
				List<Topic> topicsArray = topicsResponse.getTopics();
				showTopics(topicsArray);
			} else {
				Toast.makeText(context, R.string.topic_loading_failed, Toast.LENGTH_SHORT).show();
    			if (response != null && response.getResultType() == ResultType.NO_NETWORK) {
    				binding.headerIcon.setImageResource(R.drawable.bg_not_connect);            
                    binding.headerText.setText(R.string.no_network_tip);
    			} else {
    				binding.headerIcon.setImageResource(R.drawable.bg_empty_people);            
            		binding.headerText.setText(R.string.fav_list_loading_failuer);
    			}
				// Keeps the current rows and only updates the footer and header, which now show
				// the failure icon and text set just above.
				showTopics(null);
			}
		} else if (response != null && response instanceof TopicsFilterResponse) {
			if (response.getResultType() == ResultType.SUCCESS) {
				// 取消编辑状态
				List<Topic> tmpTopics = topicAdapter.getTopics();
				// Removal goes through the iterator on the adapter's own list, so the checked rows
				// leave the adapter's data in place before setTopics.
				for (Iterator<Topic> iterator = tmpTopics.iterator(); iterator.hasNext();) {
					Topic topic = (Topic) iterator.next();
					if (topic.isChecked()) {
						iterator.remove();
					}
				}				
				topicAdapter.setTopics(tmpTopics);
				host.setEditEnabled(1, true);
				
				Toast.makeText(context, R.string.topic_delete_success, Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(context, R.string.topic_delete_faild, Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	
	/**
	 * notifyDataSetChanged already reaches updateSelectionState through the observer; the direct
	 * call then runs it once more on the same data.
	 */
	public void selectAll(boolean selectedAll) {
		List<Topic> tmpTopics = topicAdapter.getTopics();
		for (Topic topic : tmpTopics) {
			topic.setChecked(selectedAll);
	 	}
		topicAdapter.setTopics(tmpTopics);
		topicAdapter.notifyDataSetChanged();
		
		updateSelectionState();
	}
		
	@Override
	public void onLoadMore() {
		// The page advances before the request, so it reads the next 10 topics; showTopics appends
		// them because page is no longer 1.
		page++;
		loadMyTopics();
	}
	
	public void setEditMode(boolean mode) {
		// Guarded because the adapter exists only after onCreateView.
		if (topicAdapter != null) {
			topicAdapter.setSelectable(mode);
			topicAdapter.notifyDataSetChanged();
		}
	}
	
	public void deleteSelectedTopics() {
		sendDeleteRequest();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			host = (EditModeCallback) activity;
		} catch (ClassCastException e) {
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		Logger.info(TAG, "onCreate ::");
		super.onCreate(savedInstanceState);
		context = getActivity();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Logger.info(TAG, "onCreateView ::");
		View view =  inflater.inflate(R.layout.msg_my_topics, null);
        binding = new PullDownHeaderHolder(view);
        topicAdapter = new TopicListAdapter(context,topics, "mine");
        binding.pullDownView.getListView().setAdapter(topicAdapter);
        binding.pullDownView.getListView().setOnItemClickListener(this);
        // Paging starts enabled; showTopics narrows it after the first reply.
        binding.pullDownView.setLoadState(true, 1);
        binding.pullDownView.setOnPullDownListener(this);
        // Every adapter change, including those from selectAll and setEditMode, recomputes
        // selection and host buttons.
        topicAdapter.registerDataSetObserver(new TopicListDataObserver(MyTopicsFragment.this));
        binding.headerLayout.setOnClickListener(new TopicRetryClickListener2(MyTopicsFragment.this));
        return view;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position 0 is the pull-down header, so adapter index is position minus one.
		if(position!=0){
			Topic topic = (Topic) topicAdapter.getItem(position-1);
	        
	        // 已删除的话
	        if (topic.isDeleted()) {
	        	Toast.makeText(context, R.string.topic_be_deleted, Toast.LENGTH_SHORT).show();
	        	return;
	        }
	        
	        // 未审核
	        if (!topic.isApproved()) {
	        	Toast.makeText(context, R.string.topic_not_approved, Toast.LENGTH_SHORT).show();
	        	return;
	        }
	        
	        Intent intent = new Intent();
	        intent.setClass(context, TopicDetailActivity.class);
	        intent.putExtra("topic", topic);
	        startActivity(intent);
		}
	}	

	@Override
	public void onPause() {
		super.onPause();
		AnalyticsHolder.getService().onPageEnd(MyTopicsFragment.class.getSimpleName());;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		AnalyticsHolder.getService().onPageStart(MyTopicsFragment.class.getSimpleName());;
		page = 1;
		loadMyTopics();
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		Logger.info(TAG, "onSaveInstanceState ::");
		
		// checkedIds is rebuilt from the adapter right before saving, so the stored list matches
		// the current checks under the TAG key.
		checkedIds.clear();
		List<Topic> tmpTopics = topicAdapter.getTopics();
		for (Topic topic : tmpTopics) {
			if (topic.isChecked()) {
				checkedIds.add(topic.getId());
			}
		}	
		outState.putStringArrayList(TAG, checkedIds);
		super.onSaveInstanceState(outState);
	}
	
	@Override
	public void onStop() {
		// Cancels only the list requests tagged "mine"; a pending delete request keeps running.
		RequestQueueHolder.getRequestQueue().cancelAll("mine");
		super.onStop();
	}
}

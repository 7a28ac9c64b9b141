/*
 * Lists the user's own topics, or followed topics when "isFollowTopics" is set, in a
 * pull-to-refresh list fetched 10 per page. loadTopics builds the request from followOnly and
 * page. onRequestFinished passes a page of topics through updateTopics, or, for a successful
 * filter response, drops checked topics from the list. The footer shows the empty or no-network
 * state. Own topics are selectable, and tapping a topic opens its detail screen.
 */
package com.dravotra.sft.fresh;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.dravotra.sft.fresh.base.BaseActivity;
import com.dravotra.sft.fresh.http.TopicsFilterResponse;
import com.dravotra.sft.fresh.http.TopicsRequest;
import com.dravotra.sft.fresh.http.TopicsResponse;
import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.http.volley.RequestSender;
import com.dravotra.sft.fresh.http.volley.VoListener;
import com.dravotra.sft.fresh.http.volley.VoListener.ResultType;
import com.dravotra.sft.fresh.model.Topic;
import com.dravotra.sft.fresh.utils.DeviceUtils;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.view.adapter.TopicListAdapter;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MyTopicsActivity extends BaseActivity implements AdapterView.OnItemClickListener, VoListener {

	private static final String tag = MyTopicsActivity.class.getSimpleName();
	
	PullToRefreshListHolder binding;
	/**
	 * Holds topics from all loaded pages; a page 1 result replaces it and later pages append to
	 * it.
	 */
	private List topics = new ArrayList();
	
	Context context;

	/**
	 * The page number loadTopics sends; it starts at 1.
	 */
	int page = 1;

	private TopicListAdapter adapter;

	ILoadingLayout loadingLayout;

	/**
	 * Topics whose ids are in this list arrive already checked when a page is merged.
	 */
	private ArrayList selectedIds = new ArrayList();

	private boolean followOnly = false;
	
	private void setupHeader(){
		if(followOnly){
			binding.titleText.setText("关注的帖子");
		}else{
			binding.titleText.setText("我的帖子");
		}
		binding.backButton.setVisibility(View.VISIBLE);
		binding.backButton.setOnClickListener(new MyTopicsBackClickListener(this));
	}
	
	private void setupList(){
		adapter = new TopicListAdapter(context, topics, "mine");
		// Only the user's own topics get selectable rows.
		if(!followOnly){
			adapter.setSelectable(true);
		}
		
		((ListView)binding.listView.getRefreshableView()).setAdapter(adapter);
		((ListView)binding.listView.getRefreshableView()).setOnItemClickListener(this);
		
        // Mode.BOTH enables both pull-down and pull-up. The loading layout proxy covers only the
        // pull-down header.
        binding.listView.setMode(Mode.BOTH);
        binding.listView.setScrollEmptyView(false);
        loadingLayout = binding.listView.getLoadingLayoutProxy(true, false);
        binding.listView.setOnRefreshListener(new MyTopicsRefreshListener(this));

        binding.footerIcon.setOnClickListener(new MyTopicsReloadListener(this));
	}

	final void loadTopics() {
		
		// The empty-state footer is hidden only for the first load, before anything has been
		// fetched.
		if(page == 1 && topics.size() == 0){
			binding.footerLayout.setVisibility(View.GONE);
		}
		
		binding.progressBar.setVisibility(View.VISIBLE);
		
		TopicsRequest request = new TopicsRequest();
		// The filter parameter and the request tag both name the list being fetched.
		if(followOnly){
			request.getParams().put("filter", "followed");
			request.setTag("followed");
		}else{
			request.getParams().put("filter", "mine");
			request.setTag("mine");
		}
		request.getParams().put("device_id", DeviceUtils.getIMEI(context));
		// Example: page 2 with per_page 10 asks for the second group of ten topics.
		request.getParams().put("page", page);
		request.getParams().put("per_page", 10);
        request.setCacheable(true);
        
		RequestSender.send(context, request, this);
	}
	
	/**
	 * Example: with 10 topics loaded, a page 2 reply of 10 gives 20 items, while a page 1 reply of
	 * 3 replaces the list with 3. A null reply means failure, so the footer is shown and the list
	 * is left unchanged.
	 */
	private void updateTopics(List response) {
		Logger.info(tag, "updateUI :: topics = " + topics);
		if(response != null){
			for(Topic topic : (List<Topic>)response){
				if(selectedIds.contains(topic.getId())){
					topic.setChecked(true);
				}
			}
			
			if(page == 1){
				topics.clear();
			}
			topics.addAll(response);
			
			if(topics.size() < 1){
				binding.footerLayout.setVisibility(View.VISIBLE);
			}else{
				binding.footerLayout.setVisibility(View.GONE);
			}
			adapter.setTopics(topics);
		}else{
			binding.footerLayout.setVisibility(View.VISIBLE);
		}
    }
	
	@Override
	public void onRequestFinished(BaseResponse response) {
		Logger.info(tag, "onRequestFinished :: response = " + response);
		// The progress bar and refresh indicator stop for every response, whatever its type.
		binding.progressBar.setVisibility(View.GONE);
		binding.listView.onRefreshComplete();
		if(response != null && response instanceof TopicsResponse){
			if(response.getResultType() == ResultType.SUCCESS){
				List topics = ((TopicsResponse) response).getTopics();
				updateTopics(topics);
			}else {
				Toast.makeText(context, R.string.request_off_payload, Toast.LENGTH_SHORT).show();
				if(response != null && response.getResultType()== ResultType.NO_NETWORK){
					binding.footerIcon.setImageResource(R.drawable.bad_network);
					binding.footerText.setText(R.string.network_tips);
				}else{
					binding.footerIcon.setImageResource(R.drawable.no_data);
					binding.footerText.setText(R.string.fresh_state_no_data);
				}
				// A failed load-more is asked for again by the next pull-up.
				if(page > 1){
					page--;
				}
				updateTopics(null);
			}
		}else if(response != null && response instanceof TopicsFilterResponse){
			if(response.getResultType() == ResultType.SUCCESS){
				// After a successful filter request, checked topics are removed from the adapter's
				// list through the iterator, which avoids modifying the list while a for-each loop
				// walks it.
				final List topics = adapter.getTopics();
				Iterator iterator = topics.iterator();
				while(iterator.hasNext()){
					Topic topic = (Topic) iterator.next();
					if(topic.isChecked()){
						iterator.remove();
					}
				}
				adapter.setTopics(topics);
				Toast.makeText(context, R.string.my_topic_remove_notice, Toast.LENGTH_SHORT).show();
			}else {
				Toast.makeText(context, R.string.my_topic_remove_failed, Toast.LENGTH_SHORT).show();
			}
		}
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		context = this;
		binding = new PullToRefreshListHolder(this);
		
		followOnly = this.getIntent().getBooleanExtra("isFollowTopics", false);

		setupHeader();
		setupList();
		loadTopics();
		
	}
	
	
    
	@Override
	public void onItemClick(AdapterView adapterView, View view, int position, long arg3) {
		// Position 0 is ignored, and other positions are shifted down by one to index the adapter.
		if(position == 0){
            return;
		}
		final Topic topic = (Topic) adapter.getItem(position -1);
		Logger.info(tag, "onItemClick :: position = " + position + " topioc = " + topic);
		if (topic != null) {
			final Intent intent = new Intent();
			intent.setClass(context, TopicDetailActivity.class);
			intent.putExtra("topic", topic);
			// Tells the detail screen that the topic was opened from the followed list.
			if (followOnly) {
				intent.putExtra("isFollowed", true);
			}
			startActivity(intent);
		}
	}
}

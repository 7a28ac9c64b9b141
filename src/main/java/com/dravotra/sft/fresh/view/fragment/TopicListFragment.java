/*
 * Shows a pull-to-refresh list of topics for one filter, optionally limited to a group, loading
 * ten topics per page from the server. onCreate reads the filter and group from the arguments that
 * newInstance stores, and onCreateView builds the list and adapter and starts the first load.
 * loadTopics sends a request with this fragment as listener, and onRequestFinished merges the
 * result into the topics list, which the adapter reads directly. The page number and the
 * requestPending flag tie these together: a failed load steps the page back, and onStop cancels
 * requests tagged with the filter so that onStart can send an interrupted one again.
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
import android.widget.ListView;
import android.widget.Toast;

import com.dravotra.sft.fresh.PullToRefreshHolder;
import com.dravotra.sft.fresh.R;
import com.dravotra.sft.fresh.TopicDetailActivity;
import com.dravotra.sft.fresh.callback.ActionCallback;
import com.dravotra.sft.fresh.http.GroupTopicsRequest;
import com.dravotra.sft.fresh.http.GroupTopicsResponse;
import com.dravotra.sft.fresh.http.TopicsRequest;
import com.dravotra.sft.fresh.http.TopicsResponse;
import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.http.volley.RequestQueueHolder;
import com.dravotra.sft.fresh.http.volley.RequestSender;
import com.dravotra.sft.fresh.http.volley.VoListener;
import com.dravotra.sft.fresh.model.Group;
import com.dravotra.sft.fresh.model.Topic;
import com.dravotra.sft.fresh.utils.ActivityNavigator;
import com.dravotra.sft.fresh.utils.DeviceUtils;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.view.adapter.TopicListAdapter;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class TopicListFragment extends Fragment implements AdapterView.OnItemClickListener, VoListener {
	static final String TAG = TopicListFragment.class.getSimpleName();
	
	/**
	 * The values go into the argument Bundle so they survive recreation of the fragment; onCreate
	 * reads them back under the same keys.
	 */
	public static TopicListFragment newInstance(String filter, Group group) {
		TopicListFragment f = new TopicListFragment();
		Bundle b = new Bundle();
        b.putString("commu_filter", filter);
        b.putSerializable("group", group);
        f.setArguments(b);
        return f;
    }
	
	private PullToRefreshHolder binding;
	private TopicListAdapter adapter;
	Context context;
	private ListView listView;
	ILoadingLayout pullLayout;
	
	int pageOffset;
	/**
	 * The same list object is given to the adapter in onCreateView and is changed in place by
	 * updateTopics.
	 */
	private List topics;
	/**
	 * Pages start at 1, and loading page 1 replaces the list instead of appending to it.
	 */
	int page;
	private String filter;
	private Group group;
	/**
	 * True from sending a request until onRequestFinished runs; onStop copies it into
	 * resendOnStart.
	 */
	private boolean requestPending = false;
	private boolean resendOnStart = false;

	protected boolean pauseOnScroll;
	protected boolean pauseOnFling;
	private Activity activity;

	/**
	 * These defaults apply only when no arguments are set; otherwise onCreate overwrites filter
	 * and group.
	 */
	public TopicListFragment() {
		super();
		pageOffset = 0;
		topics = new ArrayList();
		page = 1;
		filter = "best";
		pauseOnScroll = false;
		pauseOnFling = true;
	}
	
	private void updateTopics(List list)
	{
		// A null list, as passed on failure, skips the merge but still ends the refresh animation
		// below.
		if(list != null) {
			if(1 == page) {
				topics.clear();
			}
			for(Topic topic : (List<Topic>) list) {
				// Topics are compared by id, so a topic that comes back in page 2 after already
				// arriving in page 1 is kept only once.
				if(!containsTopic(topics, topic)) {
					topics.add(topic);
				}
			}

			adapter.setTopics(topics);
			adapter.notifyDataSetChanged();
		}
		// This runs after every response, success or failure, so the pull indicator is always
		// stopped.
		binding.listView.onRefreshComplete();
		if(list != null && list.size() < 10) {
		}
		if(topics != null && topics.size() < 10) {
		}
	}

	/**
	 * A linear scan with equals on the ids, so merging m topics into n costs about n times m
	 * comparisons.
	 */
	private boolean containsTopic(List list, Topic topic)
	{
		boolean flag;
		for(Topic topic1 : (List<Topic>) list) {
			if(topic1.getId().equals(topic.getId())) {
				flag = true;
				return flag;
			}
		}
		flag = false;
		return flag;
	}
	
	
	final void loadTopics() {
        Logger.info(TAG, "apiGetTopicsFromOOS :: ");
        // The full spinner shows only when the first page loads into an empty list; later loads
        // rely on the pull indicator.
        if(1 == page && topics.size() == 0) {
            binding.footerLayout.setVisibility(View.GONE);
            binding.spinner.setVisibility(View.VISIBLE);
        }
        // Both branches send the same parameters and differ only in the request type, the group
        // one being built from the group.
        if(group != null) {
            GroupTopicsRequest request = new GroupTopicsRequest(group);
            request.getParams().put("filter", filter);
            request.getParams().put("device_id", DeviceUtils.getIMEI(context));
            request.getParams().put("page", Integer.valueOf(page));
            request.getParams().put("per_page", Integer.valueOf(10));
            // Tagging with the filter lets onStop cancel by that tag and lets onRequestFinished
            // match group responses to the current filter.
            request.setTag(filter);
            request.setCacheable(true);
            requestPending = true;
            RequestSender.send(context, request, this);
        } else {
            TopicsRequest request = new TopicsRequest();
            request.getParams().put("filter", filter);
            request.getParams().put("device_id", DeviceUtils.getIMEI(context));
            request.getParams().put("page", Integer.valueOf(page));
            request.getParams().put("per_page", Integer.valueOf(10));
            request.setTag(filter);
            request.setCacheable(true);
            requestPending = true;
            RequestSender.send(context, request, this);
        }
    }

	ActionCallback callback;

	public void setCallback(ActionCallback callback) {
		this.callback = callback;
	}
	
	//listener
	@Override
	public void onRequestFinished(BaseResponse baseResponse)
	{
		Logger.info(TAG, "onRequestFinished :: response = " + baseResponse);
		// Cleared first so that an onStop after this point does not resend a request that has
		// already finished.
		requestPending = false;
		binding.footerLayout.setVisibility(View.VISIBLE);
        binding.spinner.setVisibility(View.GONE);
		// A group response is used only when its tag equals the current filter and it succeeded;
		// anything else drops to the failure branch.
		if(baseResponse != null && (baseResponse instanceof GroupTopicsResponse) 
                && (((GroupTopicsResponse)baseResponse).getTag().equals(filter))
                && baseResponse.getResultType() == ResultType.SUCCESS) {
            List list1 = ((GroupTopicsResponse)baseResponse).getTopics();
            updateTopics(list1);
        } else if(baseResponse != null && (baseResponse instanceof TopicsResponse)
                && baseResponse.getResultType() == ResultType.SUCCESS) {
            List list = ((TopicsResponse)baseResponse).getTopics();
            updateTopics(list);
        } else {
            // Null responses and failed results of either type end here; the footer text matters
            // because the footer is also the list's empty view.
            Toast.makeText(context, R.string.fresh_get_data_failure, Toast.LENGTH_SHORT).show();
            if(baseResponse != null && baseResponse.getResultType() == ResultType.NO_NETWORK) {
                binding.footerText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.no_network, 0, 0);
                binding.footerText.setText(R.string.fresh_state_connect_exception);
            } else {
                binding.footerText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.no_data, 0, 0);
                binding.footerText.setText(R.string.fresh_state_no_data);
            }
            // A failed load-more is asked for again by the next pull-up.
            if(page > 1) {
                page--;
            }
            // Passing null leaves the topics unchanged and only completes the refresh.
            updateTopics((List)null);
        }
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(getArguments() != null) {
            filter = getArguments().getString("commu_filter");
            group = (Group)getArguments().getSerializable("group");
        }
        context = getActivity();
        activity = getActivity();
        // When the host activity is nested in a parent, the parent is the one used to start the
        // detail screen.
        if(getActivity().getParent() != null) {
            activity = getActivity().getParent();
        }
        if(savedInstanceState != null) {
            // Without saved state, scrolling does not pause image loading but flinging does.
            pauseOnScroll = savedInstanceState.getBoolean("STATE_PAUSE_ON_SCROLL", false);
            pauseOnFling = savedInstanceState.getBoolean("STATE_PAUSE_ON_FLING", true);
        }
	}

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fresh_item_commu_frag_filter, container, false);
        binding = new PullToRefreshHolder(view);
        // BOTH allows pulling from the top and from the bottom of the list.
        binding.listView.setMode(Mode.BOTH);
        binding.listView.setScrollEmptyView(false);
        pullLayout = binding.listView.getLoadingLayoutProxy(true, false);
        binding.listView.setOnRefreshListener(new RefreshListener(this));
        ((ListView)binding.listView.getRefreshableView()).setOnTouchListener(new ScrollTouchListener(this));
        listView = (ListView)binding.listView.getRefreshableView();
        listView.setEmptyView(binding.footerLayout);
        adapter = new TopicListAdapter(context, topics, filter);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        binding.footerLayout.setOnClickListener(new RetryClickListener(this));
        // The view can be rebuilt while the fragment lives on, so the first load after that starts
        // again from page 1 and replaces the list.
        page = 1;
        loadTopics();
        binding.listView.setOnScrollListener(new ScrollPauseListener(this, ImageLoader.getInstance(), pauseOnScroll, pauseOnFling));
        return view;
    }

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		Logger.info(TAG, "onItemClick :: parent = " + parent + " view = " + view + " position = " + position);
		// Row 0 is taken as the list header and is skipped, so adapter indices are one lower;
		// tapping position 1 opens the topic at index 0.
		if(position != 0) {
			Topic topic = (Topic)adapter.getItem(-1 + position);
			Intent intent = new Intent();
			intent.setClass(context, TopicDetailActivity.class);
			intent.putExtra("topic", topic);
			intent.putExtra("reply", false);
			ActivityNavigator.startActivityWithTransition(activity, intent);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outstate) {
		outstate.putBoolean("STATE_PAUSE_ON_SCROLL", pauseOnScroll);
        outstate.putBoolean("STATE_PAUSE_ON_FLING", pauseOnFling);
        super.onSaveInstanceState(outstate);
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// send again the request that onStop cancelled before it finished
		if (resendOnStart) {
			resendOnStart = false;
			loadTopics();
		}
	}

	@Override
	public void onStop() {
		// The request queue is shared, so this cancels every queued request carrying this filter
		// as its tag.
		RequestQueueHolder.getRequestQueue().cancelAll(filter);
		// If a request was still running, its response will not arrive, so onStart sends it again
		// with the same page number.
		resendOnStart = requestPending;
		super.onStop();
	}
}

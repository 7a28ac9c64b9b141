/*
 * Lists the user's followed topics, 10 per page, with pull-down refresh and load-more paging. It
 * can also unfollow a checked selection in bulk. loadTopics sends a TopicsRequest tagged
 * "followed", and onRequestFinished merges the page into topics through displayTopics. Checked
 * state lives on each Topic. updateSelectionButtons collects the checked IDs into checkedTopicIds
 * and reports delete and select-all state to the host EditModeCallback. reloadTopics sends those
 * IDs as an unfollow request. On success the checked topics are removed from the adapter list and
 * their cache entries are deleted.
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
import android.widget.Toast;

import com.dravotra.sft.fresh.PullDownRefreshHolder;
import com.dravotra.sft.fresh.R;
import com.dravotra.sft.fresh.TopicDetailActivity;
import com.dravotra.sft.fresh.analytics.impl.AnalyticsHolder;
import com.dravotra.sft.fresh.http.TopicsRequest;
import com.dravotra.sft.fresh.http.TopicsResponse;
import com.dravotra.sft.fresh.http.UnfollowTopicsRequest;
import com.dravotra.sft.fresh.http.UnfollowTopicsResponse;
import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.http.volley.RequestQueueHolder;
import com.dravotra.sft.fresh.http.volley.RequestSender;
import com.dravotra.sft.fresh.http.volley.VoListener;
import com.dravotra.sft.fresh.model.Topic;
import com.dravotra.sft.fresh.utils.DeviceUtils;
import com.dravotra.sft.fresh.utils.FreshCache;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.view.adapter.TopicListAdapter;
import com.dravotra.view.OnPullDownListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 话题收藏界面
 *
 */
public class TopicFollowedFragment extends Fragment implements AdapterView.OnItemClickListener, VoListener, OnPullDownListener {

    private static final String TAG = TopicFollowedFragment.class
            .getSimpleName();

    private Context context;
    PullDownRefreshHolder views;
    private TopicListAdapter adapter;
    /**
     * Backing list shared with the adapter, which receives it again through setTopics after each
     * change.
     */
    private List topics = new ArrayList();
    /**
     * Rebuilt from the adapter's checked topics whenever the selection changes. displayTopics uses
     * it to re-check topics in newly loaded pages.
     */
    private ArrayList checkedTopicIds = new ArrayList();
    int page = 1;
    /**
     * Stays null when the host activity is not an EditModeCallback, because onAttach swallows the
     * cast failure.
     */
    EditModeCallback host;

    // Merges a loaded page into the list and updates the footer and the empty view.
    private void displayTopics(final List topics) {
        if (topics != null) {
            // The parameter shadows the field: this loop marks the incoming page, and the page is
            // then appended to this.topics.
            for (Topic topic : (List<Topic>)topics) {
                if (this.checkedTopicIds.contains(topic.getId()))
                    topic.setChecked(true);
            }
            // Page 1 replaces the list, so a refresh or resume never duplicates earlier items.
            if (page == 1)
                this.topics.clear();
            this.topics.addAll(topics);
            this.adapter.setTopics(this.topics);
        }

        views.pullDownView.notifyRefreshComplete();
        views.pullDownView.finishLoading();
        // An empty overall list shows the header as the empty or error view. It can be reached by
        // an empty first page or by displayTopics(null) after a failure.
        if (null == this.topics || this.topics.size() == 0) {
            views.pullDownView.setHideFooter();
            views.headerLayout.setVisibility(View.VISIBLE);
        } else {
            // A page shorter than 10 is treated as the last one and turns off further loading. For
            // example, 7 topics on page 3 disables load-more.
            if (null == topics || topics.size() < 10)
                views.pullDownView.setLoadState(false, 1);
            else
                views.pullDownView.setLoadState(true, 1);
            // Independently of the last page, the footer is hidden while fewer than 10 topics are
            // listed in total.
            if (null == this.topics || this.topics.size() < 10)
                views.pullDownView.setHideFooter();
        }
    }

    final void loadTopics() {
        // The spinner replaces the empty header only on a first load into an empty list. Refreshes
        // of a non-empty list keep the current rows visible.
        if (page == 1 && topics.size() == 0) {
            views.headerLayout.setVisibility(View.GONE);
            views.headerSpinner.setVisibility(View.VISIBLE);
            views.pullDownView.setHideFooter();
        }
        TopicsRequest request = new TopicsRequest();
        request.getParams().put("filter", "followed");
        request.getParams().put("device_id", DeviceUtils.getIMEI(context));
        request.getParams().put("page", page);
        // The page size of 10 must match the thresholds in displayTopics.
        request.getParams().put("per_page", 10);
        // This tag links the request to the "followed" check in onRequestFinished and to the
        // cancelAll in onStop.
        request.setTag("followed");
        request.setCacheable(true);
        RequestSender.send(context, request, this);
    }

    private void submitSelection() {
        UnfollowTopicsRequest request = new UnfollowTopicsRequest();
        request.setDeviceId(DeviceUtils.getIMEI(context));
        request.setTopicIds(checkedTopicIds);
        request.setTag(TAG);
        RequestSender.send(context, request, this);
    }

    final void updateSelectionButtons() {
        // Rebuilt from scratch each time, so unchecked topics drop out and nothing is counted
        // twice.
        checkedTopicIds.clear();

        List list = this.adapter.getTopics();
        for (Topic t : (List<Topic>)list) {
            if (t.isChecked())
                this.checkedTopicIds.add(t.getId());
        }

        if (this.checkedTopicIds != null && this.checkedTopicIds.size() != 0) {
            this.host.setDeleteEnabled(2, true);
        } else {
            this.host.setDeleteEnabled(2, false);
        }

        // Select-all is reported when every listed topic is checked. With an empty list and no
        // checks, the sizes are both 0, so it reports true.
        if (this.checkedTopicIds != null && this.checkedTopicIds.size() == list.size())
            this.host.setAllChecked(2, true);
        else
            this.host.setAllChecked(2, false);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadTopics();
    }

    @Override
    public void onRequestFinished(BaseResponse response) {
        Logger.info(TAG, "onRequestFinished :: response = "
                + response);
        views.headerSpinner.setVisibility(View.GONE);
        views.pullDownView.notifyRefreshComplete();
        views.pullDownView.setHideFooter();

        // Only responses tagged "followed" update the list, so other TopicsResponse traffic is
        // ignored here.
        if (response != null  && response instanceof TopicsResponse && response.getTag().equals("followed")) {
            if (response.getResultType() == ResultType.SUCCESS)
                displayTopics(((TopicsResponse)response).getTopics());
            else {
                Toast.makeText(context, R.string.network_status_failed, Toast.LENGTH_SHORT).show();
                // The header icon and text set here are shown by displayTopics(null) only when the
                // list is empty. A failed later page keeps the existing rows.
                if (response != null && response.getResultType() == ResultType.NO_NETWORK) {
                    views.headerIcon.setImageResource(R.drawable.no_network);
                    views.headerText.setText(R.string.load_follow_failed);
                } else {
                    views.headerIcon.setImageResource(R.drawable.no_content);
                    views.headerText.setText(R.string.loading_data);
                }
                displayTopics(null);
            }
        } else if (response != null && response instanceof UnfollowTopicsResponse) {
            if (response.getResultType() == ResultType.SUCCESS) {
                List list = this.adapter.getTopics();
                // The iterator's remove is used so that removing checked topics during the walk
                // cannot throw ConcurrentModificationException.
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    Topic topic = (Topic)iterator.next();
                    if (topic.isChecked()) {
                        iterator.remove();
                        // Each removed topic's cache entry is keyed by its ID; for example, topic
                        // 42 maps to "FAVORITE_TOPIC_42".
                        String topicKey = "FAVORITE_TOPIC_" + topic.getId();
                        FreshCache.deleteCache(this.context, topicKey);
                    }
                }
                this.adapter.setTopics(list);
                this.host.setEditEnabled(2, true);
                Toast.makeText(this.context, R.string.fresh_commu_unfollow_mult_success, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this.context, R.string.fresh_commu_unfollow_mult_failure, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Setting checked on every topic and then recomputing keeps checkedTopicIds and the host
     * buttons consistent with the new selection.
     */
    public void selectAll(boolean selected) {
        List list = adapter.getTopics();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Topic topic = (Topic)iterator.next();
            topic.setChecked(selected);
        }
        this.adapter.setTopics(list);
        this.adapter.notifyDataSetChanged();
        updateSelectionButtons();
    }

    @Override
    public void onLoadMore() {
        // Advances the page before loading; displayTopics then appends the result instead of
        // replacing the list.
        page++;
        loadTopics();
    }

    public void setEditMode(boolean edit) {
        this.adapter.setSelectable(edit);
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Despite its name, this only submits the unfollow request. The list is trimmed when the
     * UnfollowTopicsResponse arrives.
     */
    public void reloadTopics() {
        submitSelection();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            this.host = ((EditModeCallback) activity);
        } catch (ClassCastException ignored) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.info(TAG, "onCreate :: savedInstanceState = "
                + savedInstanceState);
        super.onCreate(savedInstanceState);
        this.context = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        Logger.info(TAG, "onCreateView ::");
        View view = inflater.inflate(R.layout.activity_author_followed, null);
        views = new PullDownRefreshHolder(view);

        adapter = new TopicListAdapter(this.context, topics, "followed");
        views.pullDownView.getListView().setAdapter(adapter);
        views.pullDownView.getListView().setOnItemClickListener(this);
        views.pullDownView.setLoadState(true, 1);
        views.pullDownView.setOnPullDownListener(this);
        // The observer is registered after the adapter is built, so every later data change
        // updates the selection buttons.
        adapter.registerDataSetObserver(new FollowedDataObserver(this));

        views.headerLayout.setOnClickListener(new EmptyRetryClickListener(this));

        return view;
    }

    @Override
    public void onItemClick(AdapterView parent, View view,
                            int position, long id) {
        // Position 0 is taken as the list header and is ignored. Rows are shifted by one, so
        // position 3 opens adapter item 2.
        if (position != 0) {
            Topic topic = (Topic)this.adapter.getItem(position - 1);
            if (!topic.isApproved()) {
                Toast.makeText(this.context, R.string.topic_not_approved_yet, Toast.LENGTH_SHORT).show();
                return;
            }

            Intent intent = new Intent();
            intent.setClass(context, TopicDetailActivity.class);
            // Topics here come from the followed list, so they are marked followed before being
            // passed to the detail screen.
            topic.setFollowed(true);
            intent.putExtra("topic", topic);
            startActivity(intent);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        AnalyticsHolder.getService().onPageEnd(TopicFollowedFragment.class.getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsHolder.getService().onPageStart(TopicFollowedFragment.class.getSimpleName());
        // Every resume restarts from page 1, refreshing the list after returning from a topic's
        // detail screen.
        page = 1;
        loadTopics();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Logger.info(TAG, "onSaveInstanceState ::");
        // The checked IDs are recomputed from the adapter and saved under the TAG key before the
        // state bundle is written.
        this.checkedTopicIds.clear();
        for (Topic topic : (List<Topic>)this.adapter.getTopics()) {
            if (topic.isChecked())
                this.checkedTopicIds.add(topic.getId());
        }
        outState.putStringArrayList(TAG, this.checkedTopicIds);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        // Only requests tagged "followed" are cancelled. An unfollow request, tagged with TAG, is
        // not cancelled here.
        RequestQueueHolder.getRequestQueue().cancelAll("followed");
        super.onStop();
    }
}

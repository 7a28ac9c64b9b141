/*
 * Shows a pull-to-refresh list of replies fetched page by page, ten per page, with the device id
 * from DeviceUtils.getIMEI as a request parameter. onCreate builds the view holder, title bar and
 * list, then starts the first load; onRefresh resets the page counter to 1 and onLoadMore advances
 * it before each loadReplies call. Every response comes back to onRequestFinished, which stops the
 * progress indicators, passes successful reply lists to updateUI, and on failure rolls the page
 * counter back and shows the footer state. The replies list and page counter are shared by all of
 * these, and a tapped row opens TopicDetailActivity for that reply's topic.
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
import com.dravotra.sft.fresh.http.AllRepliesRequest;
import com.dravotra.sft.fresh.http.GroupRepliesResponse;
import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.http.volley.RequestSender;
import com.dravotra.sft.fresh.http.volley.VoListener;
import com.dravotra.sft.fresh.http.volley.VoListener.ResultType;
import com.dravotra.sft.fresh.model.GroupReply;
import com.dravotra.sft.fresh.model.Topic;
import com.dravotra.sft.fresh.utils.ActivityNavigator;
import com.dravotra.sft.fresh.utils.DeviceUtils;
import com.dravotra.sft.fresh.utils.FreshCache;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.utils.StringUtils;
import com.dravotra.sft.fresh.view.adapter.GroupReplyAdapter;
import com.dravotra.view.OnPullDownListener;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ReplyMeTopicsActivity extends BaseActivity implements
        AdapterView.OnItemClickListener, VoListener, OnPullDownListener {
    private static final String TAG = ReplyMeTopicsActivity.class
            .getSimpleName();

    /**
     * Accumulates every loaded page; updateUI clears it only when page 1 arrives, so a refresh
     * replaces the content while a load-more appends.
     */
    private List replies = new ArrayList();
    private GroupReplyAdapter adapter;
    Context context;
    /**
     * 1-based page number sent with each request; it never drops below 1, because it is only
     * decremented while above 1.
     */
    int page = 1;
    ILoadingLayout loadingLayout;
    PullToRefreshListHolder views;

    // 更新UI
    private void updateUI(List list){
        Logger.info(TAG, "updateUI :: groups = " + list);
        // 根据缓存去除删除的回复
        if (list != null) {
            // Removal goes through the iterator because removing from the list inside a for-each
            // loop would typically throw ConcurrentModificationException; the list passed in is
            // filtered in place.
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                GroupReply reply = (GroupReply) iterator.next();
                // A reply whose id is 42 is checked under key MARK_DELETE_REPLY_42, and any
                // non-empty cached value drops it from the list.
                String key = "MARK_DELETE_REPLY_" + reply.getId();
                String cache = (String) FreshCache.getCache(context, key, (String) null);
                if (!StringUtils.isEmpty(cache)) {
                    iterator.remove();
                }
            }

            // Worked case: page 1 with 10 replies resets the list to those 10; page 2 then adds up
            // to 10 more, for up to 20.
            if (page == 1) {
                replies.clear();
            }
            replies.addAll(list);

            // 更新view状态， 数目等等
            if (replies.size() < 1) {
                views.footerLayout.setVisibility(View.VISIBLE);
            }else{
                views.footerLayout.setVisibility(View.GONE);
            }

            adapter.setReplies(replies);
            adapter.notifyDataSetChanged();
        } else {
            // A null list, which onRequestFinished passes on failure, leaves the loaded replies
            // untouched and only shows the footer.
            views.footerLayout.setVisibility(View.VISIBLE);
        }
    }

    final void loadReplies() {
        // Hides the footer only for a first load into an empty list, so a reload into an empty
        // list clears the old footer message while the progress bar shows.
        if (page == 1 && replies.size() == 0) {
            views.footerLayout.setVisibility(View.GONE);
        }        
        views.progressBar.setVisibility(View.VISIBLE);
        AllRepliesRequest request = new AllRepliesRequest();
        request.getParams().put("device_id", DeviceUtils.getIMEI(context));
        request.getParams().put("page", page);
        request.getParams().put("per_page", 10);
        request.setTag(TAG);
        request.setCacheable(true);
        RequestSender.send(context, request, this);
    }

    private void setupListView() {
        adapter = new GroupReplyAdapter(context, replies);
        adapter.setShowDeleteButtons(true);
        ((ListView) views.listView.getRefreshableView()).setAdapter(adapter);
        ((ListView) views.listView.getRefreshableView()).setOnItemClickListener(this);
        views.listView.setMode(Mode.BOTH);
        views.listView.setScrollEmptyView(false);
        loadingLayout = views.listView.getLoadingLayoutProxy(true, false);
        views.listView.setOnRefreshListener(new ReplyMeTopicsRefreshListener(this));
        views.footerIcon.setOnClickListener(new ReplyMeReloadClickListener(this));
    }

    private void setupTitleBar() {
        views.backButton.setVisibility(View.VISIBLE);
        views.backButton.setOnClickListener(new ReplyMeBackClickListener(this));
        views.titleText.setText("回复我的");
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadReplies();
    }

    @Override
    public void onRequestFinished(BaseResponse response) {
        Logger.info(TAG, "onRequestFinished :: response = " + response);
        views.progressBar.setVisibility(View.GONE);
        // Both indicators are stopped before branching, so success and failure alike end the
        // spinner.
        views.listView.onRefreshComplete();
        // A null response, any other response type or a failed result counts as failure.
        if (response != null && response instanceof GroupRepliesResponse
                && response.getResultType() == VoListener.ResultType.SUCCESS) {
            GroupRepliesResponse replyRes = (GroupRepliesResponse) response;
            Logger.info(TAG, "onRequestFinished :: replies : " + replyRes.getReplies());
            updateUI(replyRes.getReplies());
        }else {
            Toast.makeText(context, R.string.fresh_get_data_failure,
                    Toast.LENGTH_SHORT).show();
            // Only a NO_NETWORK result gets the connection message; any other failure, including a
            // null response or a different response type, shows the no-data message.
            if (response != null
                    && response.getResultType() == VoListener.ResultType.NO_NETWORK) {
                views.footerIcon.setImageResource(R.drawable.no_network);
                views.footerText.setText(R.string.fresh_state_connect_exception);
            } else {
                views.footerIcon.setImageResource(R.drawable.no_data);
                views.footerText.setText(R.string.fresh_state_no_data);
            }

            // A failed load-more is asked for again by the next pull-up.
            if (page > 1) {
                page--;
            }
            updateUI(null);
        }
    }

    @Override
    public void onLoadMore() {
        // Advanced before the request; if that request fails, onRequestFinished steps it back.
        page++;
        loadReplies();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        views = new PullToRefreshListHolder(this);
        // context must be set before setupListView, which hands it to the adapter, and before
        // loadReplies, which uses it for the device id and for sending the request.
        context = this;
        setupTitleBar();
        setupListView();  
        loadReplies();
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position,
            long id) {
        // Position 0 is treated as a non-data row and the rest are shifted by one, e.g. a tap at
        // position 3 opens adapter item 2.
        if (position == 0) {
            return;
        }
        GroupReply reply = (GroupReply) adapter.getItem(position - 1);
        Intent intent = new Intent();
        intent.setClass(context, TopicDetailActivity.class);
        // The Topic sent under the extra name topic carries only the reply's topic id and its
        // replyable body.
        Topic topic = new Topic();
        topic.setId(reply.getTopic_id());
        topic.setBody(reply.getReplyable_body());
        intent.putExtra("topic", topic);
        ActivityNavigator.startActivityWithTransition(context, intent);
    }

}

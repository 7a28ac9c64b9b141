/*
 * Shows the user's group replies as a paged pull-down list, ten per page, with an edit mode for
 * checking and hiding replies. loadReplies sends a request for the current page, and
 * onRequestFinished hands the result to displayReplies, which merges it into replies (replacing
 * them on page 1) and sets the footer and empty header. Every adapter change runs
 * updateSelectionState through ReplyDataObserver, which rebuilds checkedReplyIds and reports
 * button states to the host activity's EditModeCallback. Deleting hides replies locally: their ids
 * are saved as cache markers, and displayReplies filters those out of each later load.
 */
package com.dravotra.sft.fresh.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import com.dravotra.sft.fresh.PullDownFooterHolder;
import com.dravotra.sft.fresh.R;
import com.dravotra.sft.fresh.TopicDetailActivity;
import com.dravotra.sft.fresh.analytics.impl.AnalyticsHolder;
import com.dravotra.sft.fresh.http.AllRepliesRequest;
import com.dravotra.sft.fresh.http.GroupRepliesResponse;
import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.http.volley.RequestQueueHolder;
import com.dravotra.sft.fresh.http.volley.RequestSender;
import com.dravotra.sft.fresh.http.volley.VoListener;
import com.dravotra.sft.fresh.model.GroupReply;
import com.dravotra.sft.fresh.model.Topic;
import com.dravotra.sft.fresh.utils.DeviceUtils;
import com.dravotra.sft.fresh.utils.FreshCache;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.view.adapter.GroupReplyAdapter;
import com.dravotra.view.OnPullDownListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GroupReplyFragment extends Fragment
implements AdapterView.OnItemClickListener, VoListener, OnPullDownListener {

    /**
     * View holder built in onCreateView; ReplyEmptyClickListener also reads it, so it stays
     * package-visible.
     */
    PullDownFooterHolder binding;
    /**
     * Host activity cast in onAttach; receives the delete, all-checked and edit states.
     */
    EditModeCallback callback;
    private Context context;
    private GroupReplyAdapter adapter;
    private List replies;
    /**
     * Ids of checked replies. updateSelectionState and onSaveInstanceState rebuild it from the
     * adapter, onCreate restores it, and displayReplies uses it to re-check replies after a
     * reload.
     */
    private ArrayList checkedReplyIds;
    static final String TAG = GroupReplyFragment.class.getSimpleName();
    /**
     * Page number sent to the server, starting at 1; page 1 replaces the list instead of appending
     * to it.
     */
    int page;

    /**
     * A null list means the load failed: replies stay as they are, and only the pull-down state
     * and empty header are updated.
     */
    private void displayReplies(List list) {
        // Counted before marked replies are removed, so a full page of 10 with 2 hidden still
        // counts as 10 and takes the setLoadState(true, 1) branch.
        int fetched = list == null ? 0 : list.size();
        if(list != null) {
            Iterator iterator = list.iterator();
            do {
                if(!iterator.hasNext())
                    break;
                GroupReply r = (GroupReply)iterator.next();
                // Replies deleted locally are marked in the cache and hidden from later loads
                String key = "MARK_DELETE_REPLY_" + r.getId();
                if(!TextUtils.isEmpty(FreshCache.getCache(context, key, null))) {
                    iterator.remove();
                } else {
                    // Restores a check kept across reloads and saved state, matched by reply id.
                    if(checkedReplyIds.contains(r.getId()))
                        r.setChecked(true);
                }
            } while(true);
            if(page == 1)
                replies.clear();
            replies.addAll(list);
            adapter.notifyDataSetChanged();
        }
        binding.pullDownView.notifyRefreshComplete();
        binding.pullDownView.finishLoading();
        // With nothing to show, the footer is hidden and the header layout becomes visible;
        // ReplyEmptyClickListener makes it a retry area.
        if(replies == null || replies.size() == 0) {
            binding.pullDownView.setHideFooter();
            binding.headerLayout.setVisibility(View.VISIBLE);
        } else {
            // Only a full page of 10 passes true. A page of 7, or a failed load, passes false.
            if(list == null || fetched < 10)
                binding.pullDownView.setLoadState(false, 1);
            else
                binding.pullDownView.setLoadState(true, 1);
            // Fewer than 10 replies in total, such as 7 after page 1, also hide the footer.
            if(replies == null || replies.size() < 10)
                binding.pullDownView.setHideFooter();
        }
    }

    /**
     * The spinner replaces the empty header only for a first load with nothing shown yet;
     * refreshes and later pages keep the current rows visible.
     */
    final void loadReplies() {
        if(page == 1 && replies.size() == 0) {
            binding.headerLayout.setVisibility(View.GONE);
            binding.headerSpinner.setVisibility(View.VISIBLE);
            binding.pullDownView.setHideFooter();
        }
        AllRepliesRequest request = new AllRepliesRequest();
        request.getParams().put("device_id", DeviceUtils.getIMEI(context));
        request.getParams().put("page", page);
        request.getParams().put("per_page", 10);
        // The TAG tag lets onStop cancel every reply request still queued.
        request.setTag(TAG);
        request.setCacheable(true);
        RequestSender.send(context, request, this);
    }

    /**
     * Checked rows are removed from the adapter's list at once. Each id in checkedReplyIds then
     * gets a MARK_DELETE_REPLY_ cache entry, so displayReplies drops that reply from later loads.
     * This depends on checkedReplyIds being current, which updateSelectionState keeps it through
     * the data observer.
     */
    private void deleteCheckedReplies() {
        for(Iterator iterator = adapter.getReplies().iterator(); iterator.hasNext(); ) {
            if(((GroupReply)iterator.next()).isChecked())
                iterator.remove();
        }
        ArrayList arraylist = checkedReplyIds;
        String id;
        for(Iterator iterator1 = arraylist.iterator(); iterator1.hasNext(); ) {
            id = (String)iterator1.next();
            String key = "MARK_DELETE_REPLY_" + id;
            FreshCache.saveCache(context, key, id);
        }

        callback.setEditEnabled(0, true);
        Toast.makeText(context, R.string.fresh_commu_mine_mult_success, Toast.LENGTH_SHORT).show();
        adapter.setReplies(replies);
        adapter.notifyDataSetChanged();
        // Applies the same empty-header and short-list footer rules as displayReplies.
        if(replies == null || replies.size() == 0) {
            binding.pullDownView.setHideFooter();
            binding.headerLayout.setVisibility(View.VISIBLE);
        } else {
            if(replies == null || replies.size() < 10)
                binding.pullDownView.setHideFooter();
        }
    }

    /**
     * Rebuilds checkedReplyIds from the checked rows and reports to the host. Delete is enabled
     * when at least one row is checked. All-checked holds when the count equals the row count, as
     * with 3 of 3; with 0 rows, 0 equals 0, so all-checked is reported true.
     */
    final void updateSelectionState() {
        checkedReplyIds.clear();
        List list = adapter.getReplies();
        for(Iterator iterator = list.iterator(); iterator.hasNext();) {
            GroupReply r = (GroupReply)iterator.next();
            if(r.isChecked())
                checkedReplyIds.add(r.getId());
        }

        if(checkedReplyIds != null && checkedReplyIds.size() != 0) {
            callback.setDeleteEnabled(0, true);
        } else {
            callback.setDeleteEnabled(0, false);
        }
        if(checkedReplyIds != null && checkedReplyIds.size() == list.size()) {
            callback.setAllChecked(0, true);
        } else {
            callback.setAllChecked(0, false);
        }
    }

    /**
     * Pull-to-refresh restarts at page 1, so displayReplies replaces the list.
     */
    @Override
    public void onRefresh() {
        Logger.info(TAG, ("onRefresh ::"));
        page = 1;
        loadReplies();
    }

    @Override
    public void onRequestFinished(BaseResponse response) {
        Logger.info(TAG, ("onRequestFinished :: response = ") + response);
        // The spinner is hidden and the header and footer restored before branching, so both
        // outcomes leave the pull-down view in the same state.
        binding.headerSpinner.setVisibility(View.GONE);
        binding.pullDownView.setShowHeader();
        binding.pullDownView.setShowFooter();

        // A null response, or any response that is not a GroupRepliesResponse, counts as a
        // failure.
        if(response != null && (response instanceof GroupRepliesResponse)) {
            GroupRepliesResponse repliesresponse = (GroupRepliesResponse) response;
            Logger.info(TAG, ("onRequestFinished :: replies : ") + repliesresponse.getReplies());
            displayReplies(repliesresponse.getReplies());
        } else {
            Toast.makeText(context, R.string.fresh_get_data_failure, Toast.LENGTH_SHORT).show();
            // The empty header's icon and text show whether the failure was a lost network or
            // missing data.
            if(response != null && response.getResultType() == VoListener.ResultType.NO_NETWORK) {
                binding.headerIcon.setImageResource(R.drawable.no_network);
                binding.headerText.setText(R.string.fresh_state_connect_exception);
            } else {
                binding.headerIcon.setImageResource(R.drawable.no_data);
                binding.headerText.setText(R.string.fresh_state_no_data);
            }
            // Passing null still runs the completion and empty-state steps of displayReplies.
            displayReplies((List)null);
        }
    }

    /**
     * Sets every row to the given check state. notifyDataSetChanged also fires ReplyDataObserver,
     * so the host's buttons follow.
     */
    public void selectAll(boolean flag) {
        List list = adapter.getReplies();
        GroupReply r;
        for(Iterator iterator = list.iterator(); iterator.hasNext();) {
            r = (GroupReply)iterator.next();
            r.setChecked(flag);
        }

        adapter.setReplies(list);
        adapter.notifyDataSetChanged();
        updateSelectionState();
    }

    /**
     * Moves to the next page; displayReplies appends it because page is no longer 1.
     */
    @Override
    public void onLoadMore() {
        Logger.info(TAG, "onMore ::");
        page++;
        loadReplies();
    }

    /**
     * Turns the adapter's delete buttons on or off and redraws the rows.
     */
    public void refreshAdapter(boolean flag) {
        adapter.setShowDeleteButtons(flag);
        adapter.notifyDataSetChanged();
    }

    public void onDeleteClicked() {
        deleteCheckedReplies();
    }

    /**
     * Selection updates only reach the host when it implements EditModeCallback.
     */
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            callback = (EditModeCallback)activity;
        }catch(ClassCastException e) {
            return;
        }
    }

    /**
     * Restores the checked ids that onSaveInstanceState stored under TAG.
     */
    public void onCreate(Bundle bundle) {
        Logger.info(TAG, ("onCreate ::"));
        super.onCreate(bundle);
        context = getActivity();
        if(bundle != null)
            checkedReplyIds = bundle.getStringArrayList(TAG);
    }

    /**
     * Routes the list's clicks and paging to this fragment and registers ReplyDataObserver, so
     * every adapter change refreshes the selection state.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Logger.info(TAG, ("onCreateView ::"));
        View v = inflater.inflate(R.layout.fresh_item_commu_frag_reply_me, null);
        binding = new PullDownFooterHolder(v);
        adapter = new GroupReplyAdapter(context, replies);
        binding.pullDownView.getListView().setAdapter(adapter);
        binding.pullDownView.getListView().setOnItemClickListener(this);
        binding.pullDownView.setLoadState(true, 1);
        binding.pullDownView.setOnPullDownListener(this);
        adapter.registerDataSetObserver(new ReplyDataObserver(this));
        binding.headerLayout.setOnClickListener(new ReplyEmptyClickListener(this));
        return v;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l1) {
        Logger.info(TAG, "onItemClick :: parent = " + adapterview + " view = " + view + " position = " + i + " id = " + l1);
        // Position 0 is skipped, and later positions map to adapter item i - 1. The reply's topic
        // id and replyable body build the Topic passed to TopicDetailActivity.
        if(i == 0)
            return;
        GroupReply r = (GroupReply)adapter.getItem(i - 1);
        Intent intent = new Intent();
        intent.setClass(context, TopicDetailActivity.class);
        Topic t = new Topic();
        t.setId(r.getTopic_id());
        t.setBody(r.getReplyable_body());
        intent.putExtra("topic", t);
        context.startActivity(intent);
    }

    public void onPause() {
        super.onPause();
        AnalyticsHolder.getService().onPageEnd(GroupReplyFragment.class.getSimpleName());
    }

    /**
     * Each resume reloads from page 1, so displayReplies replaces whatever was shown.
     */
    public void onResume() {
        Logger.info(TAG, ("onResume ::"));
        super.onResume();
        AnalyticsHolder.getService().onPageStart(GroupReplyFragment.class.getSimpleName());
        page = 1;
        loadReplies();
    }

    /**
     * Captures the current checks so onCreate can restore them and displayReplies can re-apply
     * them after the reload.
     */
    public void onSaveInstanceState(Bundle bundle) {
        Logger.info(TAG, ("onSaveInstanceState ::"));
        checkedReplyIds.clear();
        GroupReply r;
        for(Iterator iterator = adapter.getReplies().iterator(); iterator.hasNext(); ) {
            r = (GroupReply)iterator.next();
            if(r.isChecked())
                checkedReplyIds.add(r.getId());
        }


        Logger.debug(TAG, "");
        bundle.putStringArrayList(TAG, checkedReplyIds);
        super.onSaveInstanceState(bundle);
    }

    /**
     * Cancels queued requests tagged TAG; onResume loads again from page 1.
     */
    public void onStop() {
        RequestQueueHolder.getRequestQueue().cancelAll(TAG);
        super.onStop();
    }

    /**
     * Lists start empty and page starts at 1 before any lifecycle call.
     */
    public GroupReplyFragment() {
        replies = new ArrayList();
        checkedReplyIds = new ArrayList();
        page = 1;
    }
}

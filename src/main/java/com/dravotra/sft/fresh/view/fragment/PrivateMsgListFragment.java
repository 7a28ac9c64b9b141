/*
 * Shows one folder of private messages in a pull-to-refresh list, fetched ten per page from the
 * server. For the inbox, messages are cached in a local database, and the shown page is always
 * read back from that database. loadMsgs sends a list request tagged with the filter string.
 * onRequestFinished routes list responses into updateUI and batch-delete responses into local
 * removal. Check state lives on the PrivateMsg items, and a data-set observer rebuilds the
 * selection and reports delete and select-all state to the host through EditModeCallback, keyed by
 * folder. onStop cancels tagged requests and onStart reissues one that had not finished.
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

import com.dravotra.sft.fresh.PrivateMsgChatActivity;
import com.dravotra.sft.fresh.PullListViewHolder;
import com.dravotra.sft.fresh.R;
import com.dravotra.sft.fresh.http.PrivateMessageBatchRequest;
import com.dravotra.sft.fresh.http.PrivateMessageBatchResponse;
import com.dravotra.sft.fresh.http.PrivateMessageListRequest;
import com.dravotra.sft.fresh.http.PrivateMessageListResponse;
import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.http.volley.RequestQueueHolder;
import com.dravotra.sft.fresh.http.volley.RequestSender;
import com.dravotra.sft.fresh.http.volley.VoListener;
import com.dravotra.sft.fresh.model.Member;
import com.dravotra.sft.fresh.model.PrivateMsg;
import com.dravotra.sft.fresh.privatemsg.db.PrivateMsgDao;
import com.dravotra.sft.fresh.utils.AppConfig;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.view.adapter.PrivateMsgAdapter;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

import java.util.ArrayList;
import java.util.List;

public class PrivateMsgListFragment extends Fragment
    implements AdapterView.OnItemClickListener, VoListener
{

    static final String TAG = PrivateMsgListFragment.class.getSimpleName();
    /**
     * Set from the host activity in onAttach and cleared in onDetach. It stays null when the
     * activity does not implement EditModeCallback.
     */
    EditModeCallback listener;
    Context context;
    private PullListViewHolder binding;
    private ListView listView;
    ILoadingLayout pullLayout;

    /**
     * Messages accumulated across loaded pages. The adapter is built over this same list, and a
     * page-1 result replaces its contents.
     */
    private List msgs;
    /**
     * Checked messages collected by updateSelection. sendDeleteRequest and removeSelectedLocally
     * act on this list.
     */
    private List selected;
    private PrivateMsgAdapter adapter;
    /**
     * Page number, starting at 1. MsgRefreshListener and MsgRetryClickListener set it before
     * calling loadMsgs, and updateUI reads it to choose between replacing and appending.
     */
    int page;
    private String filter;
    /**
     * Set just before a request is sent and cleared by any response. onStop copies it into
     * resendOnStart.
     */
    private boolean requestPending = false;
    private boolean resendOnStart = false;
    /**
     * 0 for the inbox and 1 for any other filter. It is passed with every callback so the host can
     * tell which list is reporting.
     */
    private int folder;

    public PrivateMsgListFragment()
    {
        super();
        msgs = new ArrayList();
        selected = new ArrayList();
        page = 1;
        filter = "inbox";
    }

    /**
     * The filter is stored under "msg_filter" and read back in onCreate.
     */
    public static PrivateMsgListFragment newInstance(String s)
    {
        PrivateMsgListFragment fragment = new PrivateMsgListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("msg_filter", s);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void updateUI(List list)
    {
        // For the inbox, server results are first written to the database, and the displayed list
        // is then re-read for the current member. The read uses page minus one as the index with
        // 10 rows, so page 1 reads index 0. A null list, after a failure or a deletion, therefore
        // still yields the cached rows.
        if(filter.equals("inbox"))
        {
            PrivateMsgDao dao = PrivateMsgDao.getInstance(context);
            if(list != null)
                dao.insertMsgs(list);
            Member member = AppConfig.getInstance().getMember(context);
            list = dao.getPrivateMsgList(context, -1 + page, 10, "created_at", true, member.getId());
        }
        Logger.debug(TAG, "updateUI :: newMsgs = " + list);
        if(list != null)
        {
            // Page 1 replaces the shown list and later pages append. For example, page 3 adds up
            // to ten rows after the twenty already shown.
            if(1 == page)
                msgs.clear();
            msgs.addAll(list);
            adapter.setItems(msgs);
        }
        // The pull spinner is ended even when nothing was loaded.
        binding.listView.onRefreshComplete();
        if(list != null && list.size() < 10);
        if(msgs != null && msgs.size() < 10);
    }

    final void loadMsgs()
    {
        // Only a first load into an empty list shows the loading bar. Refreshes with rows already
        // visible rely on the pull spinner.
        if(1 == page && msgs.size() == 0)
        {
            binding.emptyLayout.setVisibility(View.GONE);
            binding.loadingBar.setVisibility(View.VISIBLE);
        }
        PrivateMessageListRequest request = new PrivateMessageListRequest();
        request.getParams().put("filter", filter);
        request.getParams().put("per_page", Integer.valueOf(10));
        request.getParams().put("page", Integer.valueOf(page));
        Member member = AppConfig.getInstance().getMember(context);
        request.getParams().put("member_id", member.getId());
        request.getParams().put("password", member.getPassword());
        // The filter tag lets onStop cancel this request and lets onRequestFinished reject list
        // responses for another filter.
        request.setTag(filter);
        request.setCacheable(true);
        // Set before sending, so a response can never arrive before the flag is raised.
        requestPending = true;
        RequestSender.send(context, request, this);
    }

    /**
     * Rebuilds the selection from the adapter's checked items. Delete is enabled when at least one
     * item is checked. Select-all is on when every item is checked, so an empty list reports
     * select-all as true because 0 equals 0.
     */
    final void updateSelection()
    {
        selected.clear();
        List list = adapter.getItems();
        for(PrivateMsg privatemsg : (List<PrivateMsg>) list)
        {
            if(privatemsg.isChecked())
                selected.add(privatemsg);
        }

        if(selected == null || selected.size() == 0)
            listener.setDeleteEnabled(folder, false);
        else
            listener.setDeleteEnabled(folder, true);
        if(selected != null && selected.size() == list.size())
            listener.setAllChecked(folder, true);
        else
            listener.setAllChecked(folder, false);
    }

    /**
     * Sends one batch request with the ids of every selected message. Local removal waits until
     * onRequestFinished sees a SUCCESS result.
     */
    private void sendDeleteRequest()
    {
        binding.loadingBar.setVisibility(View.VISIBLE);
        Member member = AppConfig.getInstance().getMember(context);
        PrivateMessageBatchRequest request = new PrivateMessageBatchRequest();
        request.setMemberId(member.getId());
        request.setPassword(member.getPassword());
        List arraylist = new ArrayList();
        for(PrivateMsg privatemsg : (List<PrivateMsg>) selected)
            arraylist.add(privatemsg.getId());

        request.setMessageIds(arraylist);
        request.setTag(filter);
        requestPending = true;
        RequestSender.send(context, request, this);
    }

    /**
     * Deletes the selected rows from the database, then redraws from page 1 by passing null, which
     * for the inbox re-reads the remaining cached rows. Finally it re-enables edit mode in the
     * host.
     */
    private void removeSelectedLocally()
    {
        Logger.info(TAG, "deleteAllSelectedMsg :: ids = " + selected);
        PrivateMsgDao.getInstance(context).deletePrivateMsgs(selected);
        page = 1;
        updateUI((List)null);
        listener.setEditEnabled(folder, true);
    }

    /**
     * Entry point for the host's delete action. It acts on whatever updateSelection last
     * collected.
     */
    public void deleteSelectedMsgs()
    {
        sendDeleteRequest();
    }

    @Override
    public void onRequestFinished(BaseResponse baseResponse)
    {
        // A response of either kind first clears the pending flag and swaps the loading bar for
        // the empty layout.
        Logger.info(TAG, "onRequestFinished :: response = " + baseResponse);
        requestPending = false;
        binding.emptyLayout.setVisibility(View.VISIBLE);
        binding.loadingBar.setVisibility(View.GONE);
        // A list response is used only when its tag matches the current filter. Any other list
        // response shows a toast, sets the empty view's icon and text to no-network or no-data,
        // and still calls updateUI(null) so the inbox falls back to cached rows.
        if(baseResponse instanceof PrivateMessageListResponse)
            if(baseResponse != null && baseResponse.getTag().equals(filter))
            {
                List list = ((PrivateMessageListResponse)baseResponse).getMessages();
                updateUI(list);
            } else
            {
                Toast.makeText(context, R.string.fresh_get_data_failure, Toast.LENGTH_SHORT).show();
                if(baseResponse != null && baseResponse.getResultType() == com.dravotra.sft.fresh.http.volley.VoListener.ResultType.NO_NETWORK)
                {
                    binding.emptyText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.no_network, 0, 0);
                    binding.emptyText.setText(R.string.fresh_state_connect_exception);
                } else
                {
                    binding.emptyText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.no_data, 0, 0);
                    binding.emptyText.setText(R.string.fresh_state_no_data);
                }
                updateUI((List)null);
            }
        else
        if(baseResponse instanceof PrivateMessageBatchResponse)
            if(baseResponse.getResultType() == com.dravotra.sft.fresh.http.volley.VoListener.ResultType.SUCCESS)
            {
                removeSelectedLocally();
                Toast.makeText(context, R.string.fresh_commu_mine_notes_delete_success, Toast.LENGTH_SHORT).show();
            } else
            {
                Toast.makeText(context, R.string.fresh_commu_mine_notes_delete_failure, Toast.LENGTH_SHORT).show();
            }
        return;
    }

    /**
     * Sets every item's check flag, pushes the list back, and refreshes the adapter. The selection
     * is then recomputed so the host's delete and select-all state match.
     */
    public void setAllChecked(boolean flag)
    {
        List list = adapter.getItems();
        for(PrivateMsg privatemsg : (List<PrivateMsg>) list)
        {
            privatemsg.setChecked(flag);
        }

        adapter.setItems(list);
        adapter.notifyDataSetChanged();
        updateSelection();
    }

    /**
     * Does nothing before onCreateView has built the adapter.
     */
    public void setCheckMode(boolean flag)
    {
        if(adapter != null)
        {
            adapter.setSelectionMode(flag);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        // A host that does not implement EditModeCallback is accepted and leaves listener null.
        try
        {
            listener = (EditModeCallback)activity;
        }
        catch(ClassCastException _ex) { }
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // With no arguments the constructor's inbox default is kept. The filter is then mapped to
        // folder: 0 for the inbox, 1 for anything else.
        if(getArguments() != null)
            filter = getArguments().getString("msg_filter");
        folder = 0;
        if(filter.equals("inbox"))
            folder = 0;
        else
            folder = 1;
        context = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        View view = layoutinflater.inflate(R.layout.fresh_item_private_msg_filter, viewgroup, false);
        binding = new PullListViewHolder(view);
        // Both pull directions are enabled. pullLayout proxies only the top loading layout, which
        // MsgRefreshListener stamps with the refresh time.
        binding.listView.setMode(Mode.BOTH);
        binding.listView.setScrollEmptyView(false);
        pullLayout = binding.listView.getLoadingLayoutProxy(true, false);
        binding.listView.setOnRefreshListener(new MsgRefreshListener(this));
        listView = (ListView)binding.listView.getRefreshableView();
        listView.setEmptyView(binding.emptyLayout);
        adapter = new PrivateMsgAdapter(context, msgs);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        // The observer keeps the selection in step with every adapter change. The empty layout
        // doubles as a retry button.
        adapter.registerDataSetObserver(new MsgDataObserver(this));
        binding.emptyLayout.setOnClickListener(new MsgRetryClickListener(this));
        page = 1;
        loadMsgs();
        return view;
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        Logger.info(TAG, "onItemClick :: position =" + i + "msgs.size = " + msgs.size());
        // Adapter items are offset by one from list positions because the pull-to-refresh list
        // puts a header row at position 0. Position 1 opens the first message.
        if(i < 1)
            return;
        PrivateMsg privatemsg = (PrivateMsg)adapter.getItem(-1 + i);
        Intent intent = new Intent();
        intent.setClass(context, PrivateMsgChatActivity.class);
        intent.putExtra("msg", privatemsg);
        startActivity(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        // send again the request that onStop cancelled before it finished
        if (resendOnStart) {
            resendOnStart = false;
            loadMsgs();
        }
    }

    @Override
    public void onStop()
    {
        // Queued requests tagged with this filter are cancelled. A request still outstanding will
        // not deliver its response, so resendOnStart records that onStart must reload.
        RequestQueueHolder.getRequestQueue().cancelAll(filter);
        resendOnStart = requestPending;
        super.onStop();
    }

}

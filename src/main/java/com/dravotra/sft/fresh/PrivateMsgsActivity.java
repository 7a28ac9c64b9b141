/*
 * Lists the member's private messages with paging, pull to refresh and a multi-select delete mode.
 * onResume asks the server for the current page of the current filter, and onRequestFinished
 * passes the reply to updateUI. For inbox, updateUI stores the rows in PrivateMsgDao and reads the
 * page back from it before filling the adapter. Deleting takes two steps: checked messages are
 * removed on the server first, and only a successful batch reply removes them locally and reloads
 * page one. editMode, msgs and selectedMsgs are shared by the title bar, the adapter and these
 * steps.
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
import com.dravotra.sft.fresh.http.PrivateMessageBatchRequest;
import com.dravotra.sft.fresh.http.PrivateMessageBatchResponse;
import com.dravotra.sft.fresh.http.PrivateMessageListRequest;
import com.dravotra.sft.fresh.http.PrivateMessageListResponse;
import com.dravotra.sft.fresh.http.volley.VoListener;
import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.http.volley.RequestSender;
import com.dravotra.sft.fresh.model.Member;
import com.dravotra.sft.fresh.model.PrivateMsg;
import com.dravotra.sft.fresh.privatemsg.db.PrivateMsgDao;
import com.dravotra.sft.fresh.utils.ActivityNavigator;
import com.dravotra.sft.fresh.utils.AppConfig;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.view.adapter.PrivateMsgAdapter;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

public class PrivateMsgsActivity extends BaseActivity implements AdapterView.OnItemClickListener, VoListener {
    static final String TAG = PrivateMsgsActivity.class.getSimpleName();
    Context context;
    private PullRefreshFooterLayout views;
    private ListView listView;
    ILoadingLayout loadingLayout;
    private PrivateMsgAdapter msgAdapter;
    private boolean editMode = false;
    private List msgs = new ArrayList();
    private List selectedMsgs = new ArrayList();
    /**
     * 1-based page number. Page 1 replaces msgs; later pages are appended.
     */
    int page = 1;
    /**
     * Sent as the list filter and set as the request tag; list replies whose tag differs are
     * handled as failures.
     */
    private String filter = "inbox";

    private void updateUI(List newMsgs) {
        // For inbox, new server rows are stored first and the page is then read back from the DAO
        // with page - 1 and a size of 10. The displayed rows therefore come from the DAO even when
        // newMsgs is null. A logged-in member is required here.
        if (filter.equals("inbox")) {
            PrivateMsgDao pmDao = PrivateMsgDao.getInstance(context);
            if (newMsgs != null) {
                pmDao.insertMsgs(newMsgs);
            }
            Member member = AppConfig.getInstance().getMember(context);
            newMsgs = pmDao.getPrivateMsgList(context, page - 1, 10, "created_at", false, member.getId());
        }

        Logger.debug(TAG, "updateUI :: newMsgs = " + newMsgs);
        if (newMsgs != null) {
            // Page 1 clears the list first; for page 3 the rows are appended after those already
            // loaded.
            if (page == 1) {
                msgs.clear();
            }
            msgs.addAll(newMsgs);
            msgAdapter.setItems(msgs);
        }
        // The footer is shown whenever the list ends up empty.
        if (msgs == null || msgs.size() == 0) {
            views.footerLayout.setVisibility(View.VISIBLE);
        }

        views.refreshList.onRefreshComplete();
        if (newMsgs != null && newMsgs.size() < 10) {
        }

        if (msgs != null && msgs.size() < 10) {
        }
    }

    // delete the checked messages.
    final void confirmDelete() {
        // Checked flags are read from msgs before exitEditMode clears them. selectedMsgs keeps the
        // chosen objects until the batch reply arrives, because deleteLocalSelected deletes from
        // the same list.
        selectedMsgs.clear();
        for (PrivateMsg m : (List<PrivateMsg>) msgs) {
            if (m.isChecked()) {
                selectedMsgs.add(m);
            }
        }

        // With nothing checked only a toast is shown and edit mode stays on.
        if (selectedMsgs.size() > 0) {
            deleteRemoteSelected();
            msgAdapter.setSelectionMode(false);
            msgAdapter.notifyDataSetChanged();
            exitEditMode();
        } else {
            Toast.makeText(context, "请选择至少一个小纸条", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        views = new PullRefreshFooterLayout(this);

        setupTitleBar();
        setupListView();
        views.bottomText.setOnClickListener(new PrivateMsgsRefreshListener(this));
    }

    private void setupTitleBar() {
        views.titleText.setText(getString(R.string.title_private_msgs));

        views.backButton.setVisibility(View.VISIBLE);
        views.backButton.setOnClickListener(new PrivateMsgsComposeListener(this));

        views.menuButton.setVisibility(View.VISIBLE);
        views.menuButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_menu_compose));
        views.menuButton.setOnClickListener(new PrivateMsgsRetryClickListener(this));
    }

    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    final void handleBackPress() {
        // In edit mode the back key leaves selection mode instead of closing the screen.
        if (!editMode) {
            ActivityNavigator.finishActivity(this);
        } else {
            msgAdapter.setSelectionMode(false);
            msgAdapter.notifyDataSetChanged();
            exitEditMode();
        }
    }

    final void enterEditMode() {
        showEditControls();
        msgAdapter.setSelectionMode(true);
        msgAdapter.notifyDataSetChanged();
    }

    private void showEditControls() {
        // While selecting, the menu button is replaced by a text label and the bottom bar is
        // shown; exitEditMode reverses each of these changes.
        editMode = true;
        views.bottomLayout.setVisibility(View.VISIBLE);

        views.menuButton.setVisibility(View.INVISIBLE);
        views.menuLabel.setVisibility(View.VISIBLE);
        views.menuLabel.setText("全选");
        views.menuLabel.setOnClickListener(new PrivateMsgsReloadClickListener(this));
    }

    // select all msg
    final void selectAll() {
        // Only loaded messages are checked; pages not yet fetched are not included.
        for (PrivateMsg m : (List<PrivateMsg>) msgs) {
            m.setChecked(true);
        }
        msgAdapter.setItems(msgs);
        msgAdapter.notifyDataSetChanged();
    }

    private void exitEditMode() {
        editMode = false;
        views.bottomLayout.setVisibility(View.GONE);

        views.menuButton.setVisibility(View.VISIBLE);
        views.menuLabel.setVisibility(View.GONE);

        // Clears every checked flag so the next edit session starts with nothing selected; the
        // adapter is not notified here.
        for (PrivateMsg m : (List<PrivateMsg>) msgs) {
            m.setChecked(false);
        }
    }

    private void setupListView() {
        // BOTH lets the list be pulled from either end; the loading proxy is taken for the start
        // end only.
        views.refreshList.setMode(PullToRefreshBase.Mode.BOTH);
        views.refreshList.setScrollEmptyView(false);
        // create an optional loading-indicator(progress)
        loadingLayout = views.refreshList.getLoadingLayoutProxy(true, false);

        views.refreshList.setOnRefreshListener(new PrivateMsgsPullRefreshListener(this));
        listView = (ListView) views.refreshList.getRefreshableView();
        msgAdapter = new PrivateMsgAdapter(context, msgs);
        listView.setAdapter(msgAdapter);
        listView.setOnItemClickListener(this);
        msgAdapter.registerDataSetObserver(new PrivateMsgsDataObserver(this));
        views.footerIcon.setOnClickListener(new PrivateMsgsErrorClickListener(this));
        // Paging starts at 1 before the first request, which onResume sends.
        page = 1;
    }

    @Override
    public void onItemClick(AdapterView parent, View v, int position, long id) {
        Logger.info(TAG, "onItemClick :: position =" + position + "msgs.size = " + msgs.size());
        // Position 0 is the header and is ignored; other positions are shifted down by one, so
        // tapping position 3 opens adapter item 2.
        if (position >= 1) {
            PrivateMsg msg = (PrivateMsg) msgAdapter.getItem(position - 1);// Because the header occupies a position
            Intent intent = new Intent();
            intent.setClass(context, PrivateMsgChatActivity.class);
            intent.putExtra("msg", msg);
            startActivity(intent);
        }
    }

    final void collectCheckedMsgs() {
        selectedMsgs.clear();
        // Reads the checked flags from the adapter's items rather than from msgs.
        for (PrivateMsg m : (List<PrivateMsg>) msgAdapter.getItems()) {
            if (m.isChecked()) {
                selectedMsgs.add(m);
            }
        }
    }

    final void requestMsgs() {
        // The full-screen loading bar appears only for a first load while nothing is shown.
        if (page == 1 && msgs.size() == 0) {
            views.footerLayout.setVisibility(View.GONE);
            views.loadingBar.setVisibility(View.VISIBLE);
        }

        PrivateMessageListRequest request = new PrivateMessageListRequest();
        request.getParams().put("filter", filter);
        request.getParams().put("per_page", 10);
        request.getParams().put("page", page);

        // A logged-in member is assumed, since getMember's result is used without a null check.
        Member member = AppConfig.getInstance().getMember(context);
        request.getParams().put("member_id", member.getId());
        request.getParams().put("password", member.getPassword());

        // The tag lets onRequestFinished reject replies meant for a different filter.
        request.setTag(filter);
        request.setCacheable(true);//we support local cache.
        RequestSender.send(context, request, this);
    }

    private void deleteLocalSelected() {
        Logger.info(TAG, "deleteAllSelectedMsg :: ids = " + selectedMsgs);
        // Runs only after the server confirms the delete. page is reset so updateUI replaces the
        // list with a fresh first page read from the DAO.
        PrivateMsgDao.getInstance(context).deletePrivateMsgs(selectedMsgs);
        page = 1;
        updateUI(null);
    }

    private void deleteRemoteSelected() {
        views.loadingBar.setVisibility(View.VISIBLE);
        Member member = AppConfig.getInstance().getMember(context);
        PrivateMessageBatchRequest request = new PrivateMessageBatchRequest();
        request.setMemberId(member.getId());
        request.setPassword(member.getPassword());
        // Only the ids are sent; the objects stay in selectedMsgs for the local removal.
        List ids = new ArrayList();
        for (PrivateMsg msg : (List<PrivateMsg>) selectedMsgs) {
            ids.add(msg.getId());
        }
        request.setMessageIds(ids);
        request.setTag(filter);
        RequestSender.send(context, request, this);
    }

    @Override
    public void onRequestFinished(BaseResponse response) {
        Logger.info(TAG, "onRequestFinished :: response = " + response);
        views.loadingBar.setVisibility(View.GONE);
        if (response instanceof PrivateMessageListResponse) {
            // A list reply counts only when its tag matches filter. On a mismatch an error toast
            // and the footer are shown, and updateUI redraws without new rows.
            if (response != null && response.getTag().equals(filter)) {
                updateUI(((PrivateMessageListResponse) response).getMessages());
            } else {
                Toast.makeText(context, R.string.sft_request_fail_notice_list, Toast.LENGTH_SHORT).show();
                views.footerLayout.setVisibility(View.VISIBLE);
                updateUI(null);
            }
        } else if (response instanceof PrivateMessageBatchResponse) {
            // Local rows are deleted only after a successful batch reply; on failure they stay and
            // a toast reports it.
            if (response.getResultType() == VoListener.ResultType.SUCCESS) {
                deleteLocalSelected();
                Toast.makeText(context, R.string.sft_request_success_delete_notice, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, R.string.sft_request_fail_delete_notice, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the current page on every resume, so the list is refreshed when returning from a
        // chat.
        requestMsgs();
    }
}

/*
 * Shows one private conversation stored locally and keeps it in step with the server. onCreate
 * takes the PrivateMsg passed in the intent, whose member is the other party, draws the header and
 * builds the list from PrivateMsgDao. It then requests the conversation history and the details of
 * every unread message id. Every server reply, including the reply to a sent message, comes back
 * through onRequestFinished, which writes into the DAO and rebuilds the list from it. Paging uses
 * loadOffset and pageSize, and pulling from the start adds another page above the current rows.
 */
package com.dravotra.sft.fresh;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.Toast;

import com.dravotra.sft.fresh.analytics.impl.AnalyticsHolder;
import com.dravotra.sft.fresh.base.BaseActivity;
import com.dravotra.sft.fresh.http.PrivateMessageHistoryRequest;
import com.dravotra.sft.fresh.http.PrivateMessageHistoryResponse;
import com.dravotra.sft.fresh.http.PrivateMessageRequest;
import com.dravotra.sft.fresh.http.PrivateMessageResponse;
import com.dravotra.sft.fresh.http.PrivateMessageSendRequest;
import com.dravotra.sft.fresh.http.PrivateMessageSendResponse;
import com.dravotra.sft.fresh.http.volley.VoListener;
import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.http.volley.RequestSender;
import com.dravotra.sft.fresh.model.Member;
import com.dravotra.sft.fresh.model.PrivateMsg;
import com.dravotra.sft.fresh.privatemsg.db.PrivateMsgDao;
import com.dravotra.sft.fresh.utils.ActivityNavigator;
import com.dravotra.sft.fresh.utils.AppConfig;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.utils.StringUtils;
import com.dravotra.sft.fresh.view.adapter.ChatAdapter;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PrivateMsgChatActivity extends BaseActivity implements VoListener {
    static final String TAG = PrivateMsgChatActivity.class.getSimpleName();
    private Context context;
    PullRefreshListLayout views;

    /**
     * Id of the other member, copied from msg in onCreate and sent as friend_id in the history
     * request.
     */
    String friendId;

    ChatAdapter messageAdapter;
    ListView listView;
    int offset = 0;
    private int pageSize = 20;
    /**
     * Paging offset passed to the DAO. A value of 0 rebuilds the list from the first page; any
     * other value appends one more page. It is reset to 0 after a successful send.
     */
    int loadOffset = 0;

    /**
     * Holds the most recently fetched extra page. It is created in onCreate because
     * refreshChatList clears it before reassigning it.
     */
    private ArrayList pendingMsgs;
    private ArrayList msgList = new ArrayList();

    /**
     * The message the screen was opened with. Its member supplies the title, the receiver id for
     * replies and the id used in every DAO query.
     */
    private PrivateMsg msg;

    private void resendPendingMsgs(String friendId) {
        // Sends one detail request for each id the DAO reports as unread; a null or empty result
        // sends nothing. Each reply only updates the stored row and does not rebuild the list.
        // This local list hides the pendingMsgs field.
        PrivateMsgDao msgDao = PrivateMsgDao.getInstance(context);
        List pendingMsgs = msgDao.getUnreadMsgIds(friendId);
        if (pendingMsgs != null && pendingMsgs.size() != 0) {
            for (String id : (List<String>) pendingMsgs) {
                requestMsgDetail(id);
            }
        }
    }

    /**
     * Fetch single message detail by messageid from backend.
     * 
     * @param id MessageId
     */
    private void requestMsgDetail(String id) {
        PrivateMessageRequest request = new PrivateMessageRequest();
        request.setMessageId(id);
        RequestSender.send(context, request, this);
    }

    final void refreshChatList(String friendId) {
        PrivateMsgDao pmDao = PrivateMsgDao.getInstance(context);
        // The query uses msg's member id, not the friendId argument; onCreate sets both from the
        // same member. With loadOffset 0 the displayed list is replaced by one DAO page, which is
        // then reversed for display.
        if (loadOffset == 0) {
            msgList = (ArrayList) pmDao.getMsgChatList(context, loadOffset, pageSize, "created_at", false,
                    msg.getMember().getId());
        } else {
            // To add a page, the display list is first reversed back to DAO order, the new page is
            // appended, and the whole list is reversed again, which puts the new rows before the
            // old ones. Example: page one [a, b, c] is shown as [c, b, a]; page two [d, e, f]
            // gives [a, b, c, d, e, f], which is shown as [f, e, d, c, b, a].
            Collections.reverse(msgList);
            pendingMsgs.clear();
            pendingMsgs = (ArrayList) pmDao.getMsgChatList(context, loadOffset, pageSize, "created_at", false,
                    msg.getMember().getId());
            msgList.addAll(pendingMsgs);
        }
        Collections.reverse(msgList);

        Logger.info(TAG, "getLocalMsg :: " + msgList);
        Member member = AppConfig.getInstance().getMember(context);
        if (member != null) {
            // A new adapter is set on every refresh and the list jumps to its last row. With no
            // logged-in member nothing is redrawn and the pull-to-refresh indicator is not
            // stopped.
            messageAdapter = new ChatAdapter(context, msgList, member.getId());
            views.refreshList.setAdapter(messageAdapter);
            views.refreshList.requestFocusFromTouch();
            views.refreshList.requestFocus();
            listView.setSelection(messageAdapter.getCount() - 1);
            messageAdapter.notifyDataSetChanged();
            views.refreshList.onRefreshComplete();
        }
    }

    private void registerLayoutListener() {
        // Called from onResume, so a new layout listener is added each time the screen resumes.
        views.searchLayout.getViewTreeObserver().addOnGlobalLayoutListener(new PrivateMsgChatLayoutListener(this));
    }

    /**
     * Requests the chat history, sending friend_id and the member's credentials. The reply is
     * stored in the DAO and the list is rebuilt. Nothing is sent when no member is logged in.
     */
    private void markAsRead() {// request chat history from backend.
        Member member = AppConfig.getInstance().getMember(context);
        if (member != null) {
            views.loadingBar.setVisibility(View.VISIBLE);
            PrivateMessageHistoryRequest request = new PrivateMessageHistoryRequest();
            request.getParams().put("member_id", member.getId());
            request.getParams().put("password", member.getPassword());
            request.getParams().put("friend_id", friendId);
            RequestSender.send(context, request, this);
        }
    }

    private void showHeader() {
        views.backButton.setVisibility(View.VISIBLE);
        views.backButton.setImageResource(R.drawable.back_selector);
        views.backButton.setOnClickListener(new PrivateMsgChatBackListener(this));
        String senderName = msg.getMember().getNickname();
        views.titleText.setText(senderName);
    }

    private void setupSendClick() {
        views.emptyText.setOnClickListener(new PrivateMsgChatSendListener(this));
    }

    private void hideKeyboard() {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(views.inputField.getWindowToken(), 0);
    }

    /**
     * Setup the pull refresh controller
     */
    public void setupPullToRefresh() {
        // The labels apply only to the start loading layout, which matches PULL_FROM_START mode;
        // pulling from the end is not enabled.
        ILoadingLayout proxy = views.refreshList.getLoadingLayoutProxy(true, false);
        proxy.setPullLabel(getResources().getString(R.string.pull_to_refresh_from_start));
        proxy.setRefreshingLabel(getResources().getString(R.string.pull_to_refresh_refreshing_start_label));
        proxy.setReleaseLabel(getResources().getString(R.string.pull_to_refresh_release_label));
        views.refreshList.setScrollEmptyView(false);
        views.refreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        views.refreshList.setOnRefreshListener(new PrivateMsgChatRefreshListener(this));
    }

    @Override
    public void onRequestFinished(BaseResponse response) {
        Logger.info(TAG, "onResponse :: response = " + response);
        // The loading bar is hidden for every reply, including replies that none of the branches
        // below handle.
        views.loadingBar.setVisibility(View.GONE);
        if (response != null && response instanceof PrivateMessageSendResponse) {// send handle.
            if (response.getResultType() == ResultType.SUCCESS) {
                PrivateMsg msg = ((PrivateMessageSendResponse) response).getPrivateMessage();
                Logger.info(TAG, "onRequestFinished :: PrivateMsgSendResponse msg=" + msg);
                if (msg != null) {
                    PrivateMsgDao.getInstance(context).insertMsg(msg);
                }
                // After a successful send the returned message is stored and the list is rebuilt
                // from the first page. The input is cleared only on success.
                loadOffset = 0;
                refreshChatList(friendId);
                views.inputField.setText("");
            } else {// show error message to user
                try {
                    // On failure the body is parsed as JSON and its error field is shown, or a
                    // generic string if that field is missing or null. An empty body shows
                    // nothing, and unparseable JSON is only printed.
                    if (!StringUtils.isEmpty(response.getBody())) {
                        JSONObject jsonObj = new JSONObject(response.getBody());
                        String errorMsg;
                        if (!jsonObj.isNull("error")) {
                            errorMsg = jsonObj.getString("error");
                        } else {
                            errorMsg = getString(R.string.sft_request_status_error);
                        }
                        Logger.debug(TAG, "onRequestFinished :: error = " + errorMsg);
                        Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (response != null && response instanceof PrivateMessageResponse) {// update a single message.
            if (response.getResultType() == ResultType.SUCCESS) {
                PrivateMsg msg = ((PrivateMessageResponse) response).getPrivateMessage();
                if (msg != null) {
                    // Detail replies update the stored row without redrawing; the change appears
                    // on the next refreshChatList.
                    PrivateMsgDao.getInstance(context).updateMsg(msg);
                }
            }
        } else if (response != null && response instanceof PrivateMessageHistoryResponse) {
            if (response.getResultType() == ResultType.SUCCESS) {
                List<PrivateMsg> messages = ((PrivateMessageHistoryResponse) response).getMessages();
                if (messages != null) {
                    // History replies are stored and the list is rebuilt with the current
                    // loadOffset. A failed reply or a null message list changes nothing.
                    PrivateMsgDao.getInstance(context).insertMsgs(messages);
                    refreshChatList(friendId);
                }
            }
        }
    }

    protected void sendReply() {
        Logger.info(TAG, "replyPrivateMsg :: ");
        String content = views.inputField.getText().toString();
        // Empty input only shows a prompt. Without a logged-in member the user is sent to the
        // login screen and nothing is sent.
        if (!StringUtils.isEmpty(content)) {
            Member member = AppConfig.getInstance().getMember(context);
            if (member != null) {
                hideKeyboard();
                // The keyboard is hidden and the loading bar shown before sending;
                // onRequestFinished hides the bar. The receiver is always msg's member.
                views.loadingBar.setVisibility(View.VISIBLE);
                PrivateMessageSendRequest request = new PrivateMessageSendRequest(context);
                request.setBody(content);
                request.setReceiverId(msg.getMember().getId());
                request.setMemberId(member.getId());
                request.setPassword(member.getPassword());

                RequestSender.send(context, request, this);
            } else {
                Toast.makeText(context, R.string.sft_request_fail_unlogin, Toast.LENGTH_SHORT).show();
                Intent intent = new Intent();
                intent.setClass(context, UserLoginActivity.class);
                ActivityNavigator.startActivityWithTransition(context, intent);
            }
        } else {
            Toast.makeText(context, R.string.enter_message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Logger.info(TAG, "onCreate ::");
        super.onCreate(savedInstanceState);
        context = this;
        views = new PullRefreshListLayout(this);

        pendingMsgs = new ArrayList();
        // The intent must carry a PrivateMsg with a member under the key msg; both are
        // dereferenced without a null check.
        msg = (PrivateMsg) getIntent().getSerializableExtra("msg");
        Logger.info(TAG, "onCreate:: msg = " + msg);
        friendId = msg.getMember().getId();

        // listView must be set before refreshChatList, which scrolls it to the last row.
        // pendingMsgs, created above, must also exist before any paged refresh.
        listView = (ListView) views.refreshList.getRefreshableView();

        showHeader();
        setupSendClick();
        refreshChatList(friendId);
        // Local rows are shown first; the replies to the history and unread-detail requests
        // refresh the list later.
        markAsRead();
        resendPendingMsgs(friendId);
        setupPullToRefresh();
    }

    @Override
    protected void onPause() {
        Logger.info(TAG, "onPause ::");
        super.onPause();
        AnalyticsHolder.getService().onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsHolder.getService().onResume(this);

        registerLayoutListener();
    }

    @Override
    protected void onStart() {
        Logger.info(TAG, "onStart ::");
        super.onStart();
    }

    @Override
    protected void onStop() {
        Logger.info(TAG, "onStop ::");
        super.onStop();
    }

}

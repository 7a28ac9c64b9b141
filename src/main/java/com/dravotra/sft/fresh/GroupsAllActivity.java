/*
 * Lists every group from the server and lets the user join or leave them. loadGroups sends
 * GetNodesRequest. onCreate calls it, and so does every onResume, so opening the screen sends it
 * twice. onRequestFinished acts by response type: a node list replaces the adapter's data, and a
 * join or quit success adds or removes the group id in AppConfig and redraws. The adapter calls
 * onFollow and onUnfollow through GroupActionListener. Each re-reads the member first and sends
 * the user to login when there is none. Tapping a row opens that group's community screen.
 */
package com.dravotra.sft.fresh;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.dravotra.sft.fresh.base.BaseActivity;
import com.dravotra.sft.fresh.http.GetNodesRequest;
import com.dravotra.sft.fresh.http.GetNodesResponse;
import com.dravotra.sft.fresh.http.JoinNodeRequest;
import com.dravotra.sft.fresh.http.JoinNodeResponse;
import com.dravotra.sft.fresh.http.QuitNodeRequest;
import com.dravotra.sft.fresh.http.QuitNodeResponse;
import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.http.volley.RequestSender;
import com.dravotra.sft.fresh.http.volley.VoListener;
import com.dravotra.sft.fresh.model.Group;
import com.dravotra.sft.fresh.model.Member;
import com.dravotra.sft.fresh.utils.ActivityNavigator;
import com.dravotra.sft.fresh.utils.AppConfig;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.view.adapter.GroupActionListener;
import com.dravotra.sft.fresh.view.adapter.GroupListAdapter;

import java.util.ArrayList;
import java.util.List;

public class GroupsAllActivity extends BaseActivity implements AdapterView.OnItemClickListener, VoListener, GroupActionListener {

    private static final String logTag = GroupsAllActivity.class.getSimpleName();

    /**
     * Replaced by the list from each successful node response, which may be null.
     */
    private List groups = new ArrayList<>();
    private ListLoadingHolder binding;
    private Context context;
    private GroupListAdapter groupAdapter;
    /**
     * Refreshed by hasMember before each join or quit; those requests read its id and password.
     */
    private Member member;

    final void loadGroups() {
        // Shown here and hidden at the top of onRequestFinished, so any reply, even a failed one,
        // clears it.
        binding.progressBar.setVisibility(View.VISIBLE);
        GetNodesRequest eaResult = new GetNodesRequest();
        RequestSender.send(context,eaResult, this);
    }

    private void setupGroupList() {
        // Edit mode is on, and this activity is passed in as the adapter's group action listener.
        groupAdapter = new GroupListAdapter(context, groups, this);
        groupAdapter.setEditMode(true);
        binding.listView.setAdapter(groupAdapter);
        binding.listView.setOnItemClickListener(this);
    }

    private void setupAddButton() {
        binding.titleText.setText("添加");
        binding.backButton.setVisibility(View.VISIBLE);
        binding.backButton.setOnClickListener(new GroupsAllBackClickListener(this));
    }

    /**
     * Needs member set by a successful hasMember call. Sends the node id with the member's id and
     * password, and the reply arrives as a JoinNodeResponse.
     */
    private void joinGroup(String groupId) {

        binding.progressBar.setVisibility(View.VISIBLE);

        JoinNodeRequest jeResult = new JoinNodeRequest(context);
        jeResult.setNodeId(groupId);
        jeResult.setMemberId(member.getId());
        jeResult.setPassword(member.getPassword());
        RequestSender.send(context,jeResult, this);
    }

    private void redirectToLogin() {
        Toast.makeText(context, "请先注册", Toast.LENGTH_SHORT).show();
        ActivityNavigator.startActivityByClass(context, UserLoginActivity.class);
    }

    /**
     * Same as joinGroup but sends QuitNodeRequest, so the reply is a QuitNodeResponse.
     */
    private void quitGroup(String groupId) {

        binding.progressBar.setVisibility(View.VISIBLE);

        QuitNodeRequest jeResult = new QuitNodeRequest(context);
        jeResult.setNodeId(groupId);
        jeResult.setMemberId(member.getId());
        jeResult.setPassword(member.getPassword());
        RequestSender.send(context,jeResult, this);

    }

    /**
     * Has a side effect: it stores the current member in the field the join and quit requests
     * read.
     */
    private boolean hasMember() {
        member = AppConfig.getInstance().getMember(context);

        return member != null;
    }

    /**
     * With no groups, the footer shows with a refresh listener on its icon; otherwise the footer
     * is hidden.
     */
    private void updateEmptyView() {
        if (groups == null || groups.size() < 1) {
            binding.footerLayout.setVisibility(View.VISIBLE);

            binding.footerIcon.setOnClickListener(new GroupsAllRefreshClickListener(this));
        } else {
            binding.footerLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestFinished(BaseResponse baseResponse) {
        binding.progressBar.setVisibility(View.GONE);

        if (baseResponse != null && baseResponse instanceof GetNodesResponse) {
            // A failed list request changes neither groups on screen nor the footer, and shows no
            // message.
            if (baseResponse.getResultType() == VoListener.ResultType.SUCCESS) {
                GetNodesResponse response = (GetNodesResponse) baseResponse;
                groups = response.getNodes();

                // An empty or null list only shows the footer; the adapter is not given it.
                if (groups == null || groups.size() < 1) {
                    updateEmptyView();
                } else {
                    groupAdapter.setGroups(groups);
                    groupAdapter.notifyDataSetChanged();
                }
            }

        } else if (baseResponse != null && baseResponse instanceof JoinNodeResponse) {

            if (baseResponse.getResultType() == VoListener.ResultType.SUCCESS) {
                JoinNodeResponse response = (JoinNodeResponse) baseResponse;

                Toast.makeText(context, "加入成功", Toast.LENGTH_SHORT).show();

                // save
                Group resultGroup = response.getGroup();
                Logger.info(logTag, "onRequestFinished :: group =" + resultGroup);
                // The stored membership changes only when the reply carries a group; the rows are
                // then redrawn.
                if (resultGroup != null) {
                    AppConfig.getInstance().addGroup(context, resultGroup.getId());
                    groupAdapter.notifyDataSetChanged();
                }

            } else {
                Toast.makeText(context, "加入失败", Toast.LENGTH_SHORT).show();
            }
        } else if (baseResponse != null && baseResponse instanceof QuitNodeResponse) {
            if (baseResponse.getResultType() == VoListener.ResultType.SUCCESS) {
                QuitNodeResponse response = (QuitNodeResponse) baseResponse;

                Toast.makeText(context, "退出成功", Toast.LENGTH_SHORT).show();

                // save
                Group resultGroup = response.getGroup();
                Logger.info(logTag, "onRequestFinished :: quit group =" + resultGroup);
                // Mirrors the join branch: the group id leaves AppConfig only when the reply names
                // the group.
                if (resultGroup != null) {
                    AppConfig.getInstance().removeGroup(context, resultGroup.getId());
                    groupAdapter.notifyDataSetChanged();
                }

            } else {
                Toast.makeText(context, "退出失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFollow(String groupId) {
        // Re-reads the member on every tap, so a login done elsewhere is picked up without
        // restarting.
        if (hasMember()) {
            joinGroup(groupId);
        } else {
            redirectToLogin();
        }
    }

    @Override
    public void onUnfollow(String groupId) {

        if (hasMember()) {
            quitGroup(groupId);
        } else {
            redirectToLogin();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new ListLoadingHolder(this);
        context = this;

        setupAddButton();
        setupGroupList();

        loadGroups();
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // A null item makes the tap do nothing.
        Group group = (Group) groupAdapter.getItem(position);
        if (group != null) {
            Intent intent = new Intent(context, TabCommunityActivity.class);
            // The group travels as the "group" extra, so Group must be Serializable or Parcelable
            // for this putExtra.
            intent.putExtra("group", group);
            ActivityNavigator.startActivityWithTransition(context, intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return, so membership changed on other screens shows up here.
        loadGroups();
    }
}

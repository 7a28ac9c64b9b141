/*
 * Callback through which group rows report follow and unfollow taps by group id.
 */
package com.dravotra.sft.fresh.view.adapter;

public interface GroupActionListener {
    void onFollow(String groupId);
    void onUnfollow(String groupId);
}

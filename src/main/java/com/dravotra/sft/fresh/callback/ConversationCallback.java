/*
 * Single-method callback that delivers a RankSetting through onConversation.
 */
package com.dravotra.sft.fresh.callback;

import com.dravotra.sft.fresh.model.RankSetting;

public interface ConversationCallback {

	public void onConversation(RankSetting result);

}

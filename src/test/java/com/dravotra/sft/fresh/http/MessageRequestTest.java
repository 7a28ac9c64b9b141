package com.dravotra.sft.fresh.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dravotra.sft.fresh.StubServerRule;
import com.dravotra.sft.fresh.model.PrivateMsg;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MessageRequestTest {

	@Rule
	public StubServerRule net = new StubServerRule();

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void aSentMessageIsInTheReceiversInboxAndTheHistoryReadsWhatWasReceived() throws Exception {
		net.enterShop();
		PrivateMessageSendRequest send = new PrivateMessageSendRequest(context);
		send.setMemberId("1");
		send.setPassword("pw1");
		send.setReceiverId("2");
		send.setBody("还有的");
		assertEquals("还有的", ((PrivateMessageSendResponse) net.send(send)).getPrivateMessage().getBody());

		PrivateMessageListRequest inbox = new PrivateMessageListRequest();
		inbox.getParams().put("filter", "inbox");
		inbox.getParams().put("member_id", "2");
		inbox.getParams().put("password", "pw2");
		List received = ((PrivateMessageListResponse) net.send(inbox)).getMessages();
		assertEquals(1, received.size());
		assertEquals("果果", ((PrivateMsg) received.get(0)).getMember().getNickname());
		assertFalse(((PrivateMsg) received.get(0)).isOpened());

		PrivateMessageHistoryRequest history = new PrivateMessageHistoryRequest();
		history.getParams().put("member_id", "1");
		history.getParams().put("password", "pw1");
		history.getParams().put("friend_id", "2");
		List both = ((PrivateMessageHistoryResponse) net.send(history)).getMessages();
		assertEquals("你好，脐橙还有吗？", ((PrivateMsg) both.get(0)).getBody());
		assertEquals(2, both.size());
		assertTrue(net.server.store.find("messages", "1").get("opened").getAsBoolean());
	}
}

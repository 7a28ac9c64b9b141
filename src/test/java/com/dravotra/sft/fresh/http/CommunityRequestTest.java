/*
 * Sends community requests with the test rule and checks how replies are nested and who receives
 * them. The member is built in memory and set on each request, not saved as the logged-in member.
 * The answer is sent to the id the server gave the first reply. This makes the topic reply list
 * show it as a child of that reply, and the device's reply list show only the reply to the
 * device's topic.
 */
package com.dravotra.sft.fresh.http;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.dravotra.sft.fresh.StubServerRule;
import com.dravotra.sft.fresh.model.GroupReply;
import com.dravotra.sft.fresh.model.Member;
import com.dravotra.sft.fresh.model.Topic;
import com.dravotra.sft.fresh.model.TopicReply;
import com.dravotra.sft.fresh.utils.DeviceUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommunityRequestTest {

	@Rule
	public StubServerRule net = new StubServerRule();

	private final Context context = RuntimeEnvironment.getApplication();

	private String device;

	private Member member;

	@Before
	public void enterShop() throws Exception {
		net.enterShop();
		// The device's IMEI is what marks a topic, and replies to it, as this device's.
		device = DeviceUtils.getIMEI(context);
		member = new Member(new JSONObject().put("id", "1").put("password", "pw1").put("nickname", "果果"));
	}

	@Test
	public void aReplyToMyTopicReachesMeAndAReplyToItIsNestedUnderIt() throws Exception {
		// Giving topic 2 this device's id is what later makes the reply to it show up in the
		// device's own reply list.
		net.server.store.find("topics", "2").addProperty("device_id", device); // topic 2 is mine
		TopicReplyRequest reply = new TopicReplyRequest(context);
		reply.setTopicId("2");
		reply.setMember(member);
		reply.setBody("冷藏保存");
		// Both replies are sent from another device, so they count as replies from someone else.
		reply.setDeviceId("another-device");
		TopicReply answer = ((TopicReplyResponse) net.send(reply)).getReply();
		assertEquals("Topic", answer.getReplyable_type());
		GroupReplyRequest again = new GroupReplyRequest(context);
		// The group id of the second request is the first reply's id, so the answer's replyable_id
		// must equal it.
		again.setGroupId(answer.getId());
		again.setMember(member);
		again.setBody("三天内吃完");
		again.setDeviceId("another-device");
		assertEquals(answer.getId(), ((GroupReplyResponse) net.send(again)).getReply().getReplyable_id());

		TopicRepliesRequest replies = new TopicRepliesRequest();
		replies.setTopicId("2");
		// The list holds one entry, the direct reply, and the answer appears only as that entry's
		// first child.
		List all = ((TopicRepliesResponse) net.send(replies)).getReplies();
		assertEquals(1, all.size());
		assertEquals("三天内吃完", ((TopicReply) ((GroupReply) all.get(0)).getChildReplies().get(0)).getBody());

		AllRepliesRequest toMe = new AllRepliesRequest();
		// Filtering by this device returns the one reply made to its topic. replyable_body carries
		// topic 2's body.
		toMe.getParams().put("device_id", device);
		List<GroupReply> mine = ((GroupRepliesResponse) net.send(toMe)).getReplies();
		assertEquals(1, mine.size());
		assertEquals("蓝莓怎么保存？", mine.get(0).getReplyable_body());
	}
}

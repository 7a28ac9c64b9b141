/*
 * Exercises UserDetailActivity and UserMisssionActivity with a member stored through AppConfig and
 * the stub server's member store behind them. Each test enters the shop first, then either signs
 * member 1 in or leaves no member at all. It then checks the toast, whether the screen finishes,
 * what AppConfig holds afterwards and what the server's record holds. The reward test relies on
 * the date kept in the "asconf" preferences to refuse a second award on the same day.
 */
package com.dravotra.sft.fresh;

import static com.dravotra.sft.fresh.AccountFlowTest.clickForToast;
import static com.dravotra.sft.fresh.AccountFlowTest.member;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dravotra.sft.fresh.model.Member;
import com.dravotra.sft.fresh.utils.AppConfig;
import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/**
 * The signed-in member's profile (edit nickname and gender, save) and the daily login reward,
 * against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileAndRewardTest {

	@Rule
	public StubServerRule rule = new StubServerRule();

	@Before
	public void enterShop() throws Exception {
		// JUnit applies rules before @Before methods, so the stub server already exists when the
		// shop is entered.
		rule.enterShop();
	}

	/** Signs in seed member 1 (果果, verified) as a login would leave it stored. */
	private static void signIn() throws Exception {
		// Gender false shows as the female button and coin_total 20 as the coin label; these are
		// the starting values the profile test checks.
		Member member = new Member(new JSONObject("{\"id\":\"1\",\"nickname\":\"果果\",\"gender\":false,\"level\":2,"
				+ "\"coin_total\":20,\"verified\":true,\"avatar\":\"01\",\"phone\":\"13800000001\"}"));
		// The JSON carries no password, so it is set on its own; the save test later checks that
		// it survives the profile update.
		member.setPassword("pw1");
		AppConfig.getInstance().saveMember(AppRun.app(), member);
	}

	private JsonObject serverMember() {
		// The server's own record of member 1 is read fresh on each call, so assertions see what
		// the save or the reward wrote.
		return rule.server.store.find("members", "1");
	}

	@Test
	public void theProfileSavesANewNicknameAndGender() throws Exception {
		signIn();
		UserDetailActivity detail = Robolectric.buildActivity(UserDetailActivity.class).setup().get();
		EditText nickname = (EditText) detail.findViewById(R.id.view_code_input);
		assertEquals("果果", nickname.getText().toString());
		assertEquals("13800000001", ((TextView) detail.findViewById(R.id.input_field)).getText().toString());
		assertEquals("20", ((TextView) detail.findViewById(R.id.view_code_label)).getText().toString());
		assertTrue(((RadioButton) detail.findViewById(R.id.view_female_button)).isChecked());

		// A nickname of only a space counts as empty.
		nickname.setText(" ");
		assertEquals("请输入昵称", clickForToast(detail.findViewById(R.id.view_submit_button)));
		// This nickname makes the save fail, and the screen stays open so it can be edited again.
		nickname.setText("菜菜");
		assertEquals("资料保存失败", clickForToast(detail.findViewById(R.id.view_submit_button)));
		assertFalse(detail.isFinishing());

		nickname.setText("果子");
		// The male button turns gender to true, the opposite of the stored false.
		detail.findViewById(R.id.view_male_button).performClick();
		assertEquals("资料已保存", clickForToast(detail.findViewById(R.id.view_submit_button)));
		assertTrue(detail.isFinishing());
		// The member is read back from storage: the edited fields have changed, while the password
		// and phone from signIn are kept.
		Member saved = member();
		assertEquals("果子", saved.getNickname());
		assertTrue(saved.isGender());
		assertEquals("pw1", saved.getPassword());
		assertEquals("13800000001", saved.getPhone());
		assertEquals("果子", serverMember().get("nickname").getAsString());
		assertTrue(serverMember().get("gender").getAsBoolean());
	}

	@Test
	public void withoutAMemberTheProfileSendsToTheLogin() throws Exception {
		UserDetailActivity detail = Robolectric.buildActivity(UserDetailActivity.class).setup().get();
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		assertTrue(detail.isFinishing());
		AppRun.next(UserLoginActivity.class);
	}

	@Test
	public void theLoginRewardIsGivenOnceADay() throws Exception {
		signIn();
		ShadowToast.reset();
		// The mission screen claims the reward as soon as it is set up. The toast count was reset
		// just before, so the wait below sees only this claim's toast.
		ActivityController<UserMisssionActivity> first = Robolectric.buildActivity(UserMisssionActivity.class).setup();
		StubServerRule.waitFor(() -> ShadowToast.shownToastCount() > 0);
		assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
		// The total was 20 before the claim and is 25 after, so the claim adds five on the server.
		assertEquals(25, serverMember().get("coin_total").getAsInt());
		String awarded = AppRun.app().getSharedPreferences("asconf", Context.MODE_PRIVATE).getString("award_date", "");
		// Kept on the phone's clock, in its own time zone (the server's +08:00 day may be another).
		assertTrue(awarded, awarded.startsWith(LocalDate.now().toString()));
		// The screen closes itself after the claim. Waiting for that keeps the second screen from
		// overlapping the first.
		StubServerRule.waitFor(() -> first.get().isFinishing());

		ShadowToast.reset();
		// On the same day, with the same saved date, the total stays 25 and the screen finishes
		// with the already-done toast.
		UserMisssionActivity again = Robolectric.buildActivity(UserMisssionActivity.class).setup().get();
		StubServerRule.waitFor(() -> ShadowToast.shownToastCount() > 0);
		assertEquals("今日任务已完成", ShadowToast.getTextOfLatestToast());
		assertTrue(again.isFinishing());
		assertEquals(25, serverMember().get("coin_total").getAsInt());
	}

	@Test
	public void withoutAMemberTheRewardAsksToRegister() throws Exception {
		// With no stored member the screen finishes at once and the login screen is the next one
		// started.
		UserMisssionActivity mission = Robolectric.buildActivity(UserMisssionActivity.class).setup().get();
		assertEquals("请先注册", ShadowToast.getTextOfLatestToast());
		assertTrue(mission.isFinishing());
		AppRun.next(UserLoginActivity.class);
	}
}

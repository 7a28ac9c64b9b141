/*
 * Drives the sign-up and sign-in screens with Robolectric against a per-test stub server. The
 * screens are tapped as a user would, each request is waited on until a toast or hint appears, and
 * the member saved in AppConfig is then compared with the stub server's member records and captcha
 * store.
 */
package com.dravotra.sft.fresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dravotra.sft.fresh.model.Member;
import com.dravotra.sft.fresh.utils.AppConfig;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Signing up and in against the stub server: the login choice, registration, binding a phone by
 * captcha and an old user's login by captcha, with the errors each shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountFlowTest {

	/**
	 * Gives each test a fresh stub server whose store the tests read and change.
	 */
	@Rule
	public StubServerRule rule = new StubServerRule();

	@Before
	public void enterShop() throws Exception {
		// Every test starts with the shop already entered, before any account screen opens.
		rule.enterShop();
	}

	static Member member() {
		// The member the app has saved locally, or null while signed out.
		return AppConfig.getInstance().getMember(AppRun.app());
	}

	/** Clicks view and waits until the app shows a toast (a reply came), returning its text. */
	static String clickForToast(android.view.View view) throws InterruptedException {
		// Clearing the earlier toast keeps an old message from ending the wait at once.
		ShadowToast.reset();
		view.performClick();
		StubServerRule.waitFor(() -> ShadowToast.shownToastCount() > 0);
		return ShadowToast.getTextOfLatestToast();
	}

	private static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	private JsonObject serverMember(String nickname) {
		// Linear scan of the stub server's member records by nickname, returning null when none
		// matches.
		for (JsonObject m : rule.server.store.list("members")) {
			if (nickname.equals(m.get("nickname").getAsString())) {
				return m;
			}
		}
		return null;
	}

	private UserRegisteActivity openRegistration() throws InterruptedException {
		UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
		// The right button closes the login choice and opens registration.
		login.findViewById(R.id.dialog_right_button).performClick();
		assertTrue(login.isFinishing());
		return AppRun.next(UserRegisteActivity.class);
	}

	@Test
	public void aNewUserRegistersAndBindsAPhone() throws Exception {
		UserRegisteActivity registe = openRegistration();
		// The logo opens the avatar grid for a result; the test builds that screen from the
		// started intent.
		registe.findViewById(R.id.view_logo_image).performClick();
		Intent pick = shadowOf(registe).getNextStartedActivityForResult().intent;
		assertEquals(UserAvatarActivity.class.getName(), pick.getComponent().getClassName());
		UserAvatarActivity avatars = Robolectric.buildActivity(UserAvatarActivity.class, pick).setup().get();
		android.widget.GridView grid = (android.widget.GridView) avatars.findViewById(R.id.workspacegrid_gridview);
		// Grid position 3 is expected to become the 003.png public avatar checked below.
		grid.performItemClick(null, 3, 3);
		assertTrue(avatars.isFinishing());
		Intent chosen = shadowOf(avatars).getResultIntent();
		assertEquals(Activity.RESULT_OK, shadowOf(avatars).getResultCode());
		// Feeds the chosen avatar back into registration as the grid's result.
		shadowOf(registe).receiveResult(pick, Activity.RESULT_OK, chosen);
		type(registe, R.id.account_number_input, "小明");
		registe.findViewById(R.id.view_male_button).performClick();
		assertEquals("注册成功，欢迎！", clickForToast(registe.findViewById(R.id.register_text)));
		assertTrue(registe.isFinishing());
		Member member = member();
		assertEquals("小明", member.getNickname());
		// A new member stays unverified until a phone is bound.
		assertFalse(member.isVerified());
		JsonObject created = serverMember("小明");
		assertEquals(created.get("id").getAsString(), member.getId());
		// The locally saved id and password must match what the server created.
		assertEquals(created.get("password").getAsString(), member.getPassword());
		assertEquals(rule.server.url() + "/v2/public-avatars/003.png", created.get("avatar").getAsString());

		UserValidateActivity validate = Robolectric.buildActivity(UserValidateActivity.class).setup().get();
		type(validate, R.id.input_field, "13912345678");
		Button getCode = (Button) validate.findViewById(R.id.submit_button);
		TextView hint = (TextView) validate.findViewById(R.id.hint_text);
		getCode.performClick();
		StubServerRule.waitFor(() -> hint.length() > 0);
		assertEquals("验证码已通过短信发送", hint.getText().toString());
		// After sending, the button shows a 120-second countdown and stays disabled.
		assertEquals("重新发送(120秒)", getCode.getText().toString());
		assertFalse(getCode.isEnabled());
		// The real code is read from the stub server's captcha store for this phone.
		String code = rule.server.store.captchas.get("13912345678");
		// Picks a wrong code that always differs from the real one, whatever it is.
		type(validate, R.id.second_input_field, code.equals("000000") ? "111111" : "000000");
		assertEquals("手机验证失败，请检查验证码", clickForToast(validate.findViewById(R.id.second_submit_button)));
		// A failed check must leave the saved member unverified.
		assertFalse(member().isVerified());
		type(validate, R.id.second_input_field, code);
		assertEquals("登录成功", clickForToast(validate.findViewById(R.id.second_submit_button)));
		assertTrue(validate.isFinishing());
		member = member();
		assertTrue(member.isVerified());
		assertEquals("13912345678", member.getPhone());
		// Binding also writes the phone to the server's member record.
		assertEquals("13912345678", created.get("phone").getAsString());
	}

	@Test
	public void registrationChecksTheNicknameAndGenderAndShowsTheServersError() throws Exception {
		UserRegisteActivity registe = openRegistration();
		// One character is below the 2-character minimum.
		type(registe, R.id.account_number_input, "小");
		assertEquals("昵称为2到16个字符", clickForToast(registe.findViewById(R.id.register_text)));
		// Seventeen characters is over the 16-character maximum.
		type(registe, R.id.account_number_input, "12345678901234567");
		assertEquals("昵称为2到16个字符", clickForToast(registe.findViewById(R.id.register_text)));
		// A valid nickname without a chosen gender is refused before any request.
		type(registe, R.id.account_number_input, "果果");
		assertEquals("请选择性别", clickForToast(registe.findViewById(R.id.register_text)));
		// With a gender chosen the request goes out, and the server refuses the nickname because
		// it is already taken.
		registe.findViewById(R.id.view_female_button).performClick();
		assertEquals("昵称已被使用", clickForToast(registe.findViewById(R.id.register_text)));
		assertFalse(registe.isFinishing());
		// A refused registration saves no member.
		assertNull(member());
	}

	@Test
	public void withoutAMemberThePhoneCheckSendsToTheLogin() throws Exception {
		UserValidateActivity validate = Robolectric.buildActivity(UserValidateActivity.class).setup().get();
		// The phone check, opened with no saved member, shows this toast during setup and finishes
		// itself.
		assertEquals("请先登录或注册", ShadowToast.getTextOfLatestToast());
		assertTrue(validate.isFinishing());
		AppRun.next(UserLoginActivity.class);
	}

	private UserValidateActivity openOldUserLogin() throws InterruptedException {
		UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
		// The left button opens the phone check in login mode, titled as phone login.
		login.findViewById(R.id.dialog_left_button).performClick();
		return AppRun.next(UserValidateActivity.class);
	}

	@Test
	public void anOldUserLogsInWithTheCodeSentToThePhone() throws Exception {
		UserValidateActivity validate = openOldUserLogin();
		assertEquals("手机登录", ((TextView) validate.findViewById(R.id.title_lable)).getText().toString());
		// Ten digits is rejected locally; the 11-digit number below is accepted.
		type(validate, R.id.input_field, "1380000000");
		assertEquals("请输入正确的手机号码", clickForToast(validate.findViewById(R.id.submit_button)));
		type(validate, R.id.input_field, "13800000001");
		TextView hint = (TextView) validate.findViewById(R.id.hint_text);
		validate.findViewById(R.id.submit_button).performClick();
		StubServerRule.waitFor(() -> hint.length() > 0);
		// In login mode the hint names the phone the code was sent to.
		assertEquals("验证码已发送至13800000001", hint.getText().toString());
		String code = rule.server.store.captchas.get("13800000001");
		type(validate, R.id.second_input_field, code.equals("000000") ? "111111" : "000000");
		assertEquals("验证码错误", clickForToast(validate.findViewById(R.id.second_submit_button)));
		// A wrong code leaves the app signed out.
		assertNull(member());
		type(validate, R.id.second_input_field, code);
		assertEquals("登录成功", clickForToast(validate.findViewById(R.id.second_submit_button)));
		assertTrue(validate.isFinishing());
		Member member = member();
		assertEquals("果果", member.getNickname());
		assertEquals("13800000001", member.getPhone());
		// After a captcha login the saved password is the code itself.
		assertEquals(code, member.getPassword());
	}

	@Test
	public void aPhoneNoMemberHasShowsTheServersErrorAndOpensTheRegistration() throws Exception {
		UserValidateActivity validate = openOldUserLogin();
		type(validate, R.id.input_field, "13700000000");
		// A phone with no member gets the server's error, then the phone check closes and
		// registration opens.
		assertEquals("该手机号还没有绑定会员", clickForToast(validate.findViewById(R.id.submit_button)));
		assertTrue(validate.isFinishing());
		AppRun.next(UserRegisteActivity.class);
	}
}

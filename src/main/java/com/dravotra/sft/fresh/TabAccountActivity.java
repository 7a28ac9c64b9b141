/*
 * Drives the account tab: a header with the member's coins, level, nickname, avatar and masked
 * phone sits above a menu list. onCreate builds the title bar, header and menu, loads the stored
 * member and requests ad slots. onResume redraws the header from the stored member and, when one
 * exists, asks the server for a fresh copy. onRequestFinished saves that copy, keeping the local
 * phone and password, and redraws; it also saves fetched ads to AdvertisementStore. onStop cancels
 * every request tagged with TAG, so replies stop arriving once the tab is stopped.
 */
package com.dravotra.sft.fresh;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.dravotra.sft.fresh.base.BaseActivity;
import com.dravotra.sft.fresh.analytics.impl.AnalyticsHolder;
import com.dravotra.sft.fresh.http.AdConfigResponse;
import com.dravotra.sft.fresh.http.GetAdsensesRequest;
import com.dravotra.sft.fresh.http.GetMemberRequest;
import com.dravotra.sft.fresh.http.GetMemberResponse;
import com.dravotra.sft.fresh.http.volley.VoListener;
import com.dravotra.sft.fresh.http.volley.VoListener.ResultType;
import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.http.volley.RequestSender;
import com.dravotra.sft.fresh.http.volley.RequestQueueHolder;
import com.dravotra.sft.fresh.model.Member;
import com.dravotra.sft.fresh.privatemsg.db.AdvertisementStore;
import com.dravotra.sft.fresh.utils.ApplicationUtils;
import com.dravotra.sft.fresh.utils.ApplicationUtils.ActivityState;
import com.dravotra.sft.fresh.utils.AppConfig;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.utils.image.DisplayOptionsFactory;
import com.dravotra.sft.fresh.utils.image.ImageDisplayUtils;
import com.dravotra.sft.fresh.view.adapter.MenuAdapter;

import java.util.List;

public class TabAccountActivity extends BaseActivity implements VoListener {

	final static String TAG = TabAccountActivity.class.getSimpleName();

	MenuAdapter menuAdapter;

	Context context;
	/**
	 * The parent activity when this one is embedded in another, otherwise this activity itself;
	 * set in onCreate.
	 */
	Activity activity;

	private SimpleListHolder binding;

	private AccountHeaderHolder headerHolder;

	/**
	 * Member last read from AppConfig; null when no one is signed in, which also keeps
	 * fetchMemberFromServer from sending anything.
	 */
	private Member member;

	private void initView(LayoutInflater inflater) {

		String[] menus = getResources().getStringArray(R.array.accounts_menu);

		menuAdapter = new MenuAdapter(context, menus);
		// The header is inflated and added to the list before setAdapter runs below, which older
		// ListView versions require.
		View accountHeaderView = inflater.inflate(R.layout.activity_tab_account_header, null);
		binding.listView.addHeaderView(accountHeaderView);

		binding.listView.setOnItemClickListener(new AccountMenuClickListener(this));

		// The holder gives updateUserInfo access to the header views, and its buttons get their
		// click listeners here.
		headerHolder = new AccountHeaderHolder(accountHeaderView);
		headerHolder.verifyButton.setOnClickListener(new PhoneValidateClickListener(this));

		headerHolder.ordersButton.setOnClickListener(new OrdersClickListener(this));

		headerHolder.couponButton.setOnClickListener(new CouponClickListener(this));
		headerHolder.addressButton.setOnClickListener(new AddressClickListener(this));

		binding.listView.setAdapter(menuAdapter);
	}

	private void fetchMemberFromServer() {
		Logger.info(TAG, "getMemberFromServer ::");

		// Sends nothing for a guest; for a signed-in member the reply reaches onRequestFinished as
		// a GetMemberResponse.
		if (member != null) {
			GetMemberRequest req = new GetMemberRequest();
			req.setMemberId(member.getId());
			req.setTag(TAG);
			RequestSender.send(context, req, this);
		}

	}

	private void initTitleBar() {
		binding.titleText.setText(R.string.accounts_tip);

		binding.rightButton.setVisibility(View.VISIBLE);
		binding.rightButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_setting));
		binding.rightButton.setOnClickListener(new SettingClickListener(this));

	}

	private void updateUserInfo() {
		// Re-reads the member on every call, so this also refreshes the field used by
		// fetchMemberFromServer and onRequestFinished.
		member = AppConfig.getInstance().getMember(context);
		Logger.debug(TAG, "updateUserInfo :: user = " + member);
		// For a guest, coin and level are hidden and tapping the avatar goes through
		// LoginClickListener.
		if (member == null) { //用户没有登录
			headerHolder.coinText.setVisibility(View.GONE);
			headerHolder.levelText.setVisibility(View.GONE);

			headerHolder.avatarImage.setOnClickListener(new LoginClickListener(this));
		} else {

			headerHolder.coinText.setVisibility(View.VISIBLE);
			headerHolder.levelText.setVisibility(View.VISIBLE);

			// For a member, the avatar no longer responds to taps.
			headerHolder.avatarImage.setClickable(false);

			String coin = getResources().getString(R.string.coin_balance);
			headerHolder.coinText.setText(coin + ":" + member.getCoin_total()); // 应用金币总额
			String level = getResources().getString(R.string.member_level);
			headerHolder.levelText.setText(level + ":" + member.getLevel()); // 用户等级
			String nickname = member.getNickname();
			headerHolder.nicknameText.setText(nickname); // 用户昵称

			// A "default" avatar keeps the layout's image; any other value is loaded with memory
			// and disk caching and the header drawable as placeholder.
			if (!member.getAvatar().equals("default")) {
				ImageDisplayUtils.display(headerHolder.avatarImage, member.getAvatar(),DisplayOptionsFactory.memoryAndDiskOptions(R.drawable.ic_card_account_header));
			}

			/** 显示手机验证状态 **/
			if (member.isVerified()) { // 如果已经验证手机
				headerHolder.verifyButton.setVisibility(View.GONE); // 去认证按钮隐藏
				headerHolder.verifiedText.setVisibility(View.VISIBLE); // 已认证logo显示

				String verifyTxt = getString(R.string.card_account_verified);
				String originPhone = member.getPhone();
				// For an 11-digit phone such as 12345678901 the prefix length works out to 3, so
				// the text becomes 123****8901; with no stored phone the label keeps its layout
				// text and gets no icon.
				if (!TextUtils.isEmpty(originPhone)) {
					// 隐藏手机号中间四位
					String phone = originPhone.substring(0, originPhone.length() - originPhone.substring(3).length()) + "****"
							+ originPhone.substring(7);
					Logger.info(TAG, "phone = " + phone);
					verifyTxt = verifyTxt + phone;
					headerHolder.verifiedText.setText(verifyTxt);
					headerHolder.verifiedText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.verification, 0, 0, 0);
				}
			}
		}

	}

	@Override
	public void onRequestFinished(BaseResponse res) {
		Logger.info(TAG, "onResponse :: response = " + res);

		// Member replies are used only on SUCCESS with a non-null member; otherwise the header
		// keeps what updateUserInfo last drew.
		if (res != null && res instanceof GetMemberResponse) {

			if (res.getResultType() == ResultType.SUCCESS) {
				GetMemberResponse response = (GetMemberResponse) res;
				Member newMember = response.getMember();
				if (newMember != null) {
					// NOTE: 获取的用户信息里，不包含手机，要将本地存储的手机更新到新对象中去
					newMember.setPhone(member.getPhone());
					// The password is carried over the same way, so saving the server copy does
					// not drop the locally held one.
					newMember.setPassword(member.getPassword());

					AppConfig.getInstance().saveMember(context, newMember);

					// Redraws from the copy just saved, which also replaces the member field with
					// it.
					updateUserInfo();
				}
			}
		} else if (res != null && res instanceof AdConfigResponse) {
			// Ads are saved only on SUCCESS; a failed reply leaves AdvertisementStore untouched.
			if (res.getResultType() == ResultType.SUCCESS) {
				AdConfigResponse response = (AdConfigResponse) res;
				List ads = response.getAds();
				AdvertisementStore.getInstance(context).saveAll(ads);
			}

		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		// Recorded before super.onCreate; onStop records the matching ON_STOP.
		ApplicationUtils.onActivityStateChanged(this, ActivityState.ON_CREATE);

		Logger.info(TAG, "onCreate :: savedInstanceState = " + savedInstanceState);

		super.onCreate(savedInstanceState);

		this.context = this;

		if (this.getParent() != null) {
			this.activity = getParent();
		} else {
			activity = this;
		}

		// Created before initTitleBar and initView, which both use its views.
		binding = new SimpleListHolder(this);

		initTitleBar();

		initView(LayoutInflater.from(context));

		// Loaded here as well, though onResume reloads it before any member request is sent.
		member = AppConfig.getInstance().getMember(context);

		// The ad slots go to AdvertisementStore when their reply comes (onRequestFinished).
		GetAdsensesRequest adsRequest = new GetAdsensesRequest();
		adsRequest.setTag(TAG);
		RequestSender.send(context, adsRequest, this);

		Logger.info(TAG, "onCreateView :: member =" + member);
	}

	@Override
	protected void onDestroy() {
		Logger.info(TAG, "onDestroy :: ");
		super.onDestroy();
	}

	@Override
	public void onPause() {
		Logger.info(TAG, "onPause :: ");
		super.onPause();

		AnalyticsHolder.getService().onPageEnd(TabAccountActivity.class.getSimpleName());
	}

	@Override
	public void onResume() {
		Logger.info(TAG, "onResume ::");
		super.onResume();

		AnalyticsHolder.getService().onPageStart(TabAccountActivity.class.getSimpleName());
		// The header is drawn from stored data first; the server reply then redraws it through
		// onRequestFinished.
		updateUserInfo();
		menuAdapter.notifyDataSetChanged();
		fetchMemberFromServer();

	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onStop() {
		ApplicationUtils.onActivityStateChanged(this, ActivityState.ON_STOP);

		Logger.info(TAG, "onStop :: ");
		// Drops pending member and ad requests tagged with TAG so their replies no longer reach
		// this activity after it stops.
		RequestQueueHolder.getRequestQueue().cancelAll(TAG);

		super.onStop();
	}

}

package com.dravotra.sft.fresh.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.dravotra.sft.fresh.R;
import com.dravotra.sft.fresh.model.Member;
import com.dravotra.sft.fresh.model.OrderStrategy;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Set;

/**
 * The app's own settings: the signed-in member, joined groups, the order strategy and the flags
 * kept in the "asconf" preferences.
 */
public class AppConfig {

	private static final String TAG = AppConfig.class.getSimpleName();

	private static final String MEMBER_KEY = "MEMBER";

	private static final String ORDER_STRATEGY_KEY = "ORDER_STRATEGY";

	private static final AppConfig instance = new AppConfig();

	public static AppConfig getInstance() {
		return instance;
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("asconf", Context.MODE_PRIVATE);
	}

	public static boolean isWeChatInstalled(Context context) {
		try {
			context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public static boolean isWxInstallUploaded(Context context) {
		return prefs(context).getBoolean("wx_install_uploaded", false);
	}

	public static void setWxInstallUploaded(Context context, boolean uploaded) {
		PreferenceUtils.putBoolean(context, "wx_install_uploaded", uploaded);
	}

	public static boolean isCartUsed(Context context) {
		return prefs(context).getBoolean("cart_used", false);
	}

	public static void setCartUsed(Context context, boolean used) {
		PreferenceUtils.putBoolean(context, "cart_used", used);
	}

	/**
	 * The signed-in member, or null when nobody has signed in.
	 */
	public Member getMember(Context context) {
		return (Member) FreshCache.getFreshObjectByKey(context, MEMBER_KEY, Member.class);
	}

	public void saveMember(Context context, Member member) {
		FreshCache.saveFreshObject(context, MEMBER_KEY, member);
	}

	public OrderStrategy getOrderStrategy(Context context) {
		return (OrderStrategy) FreshCache.getFreshObjectByKey(context, ORDER_STRATEGY_KEY, OrderStrategy.class);
	}

	public void saveOrderStrategy(Context context, OrderStrategy strategy) {
		FreshCache.saveFreshObject(context, ORDER_STRATEGY_KEY, strategy);
	}

	public int getLastPayType(Context context) {
		return prefs(context).getInt("last_pay_type", 0);
	}

	public void setLastPayType(Context context, int payType) {
		prefs(context).edit().putInt("last_pay_type", payType).commit();
	}

	private Set<String> groups(Context context) {
		return new HashSet<String>(prefs(context).getStringSet("joined_groups", new HashSet<String>()));
	}

	public boolean containsGroup(Context context, String groupId) {
		return groups(context).contains(groupId);
	}

	public void addGroup(Context context, String groupId) {
		Set<String> groups = groups(context);
		groups.add(groupId);
		prefs(context).edit().putStringSet("joined_groups", groups).commit();
	}

	public void removeGroup(Context context, String groupId) {
		Set<String> groups = groups(context);
		groups.remove(groupId);
		prefs(context).edit().putStringSet("joined_groups", groups).commit();
	}

	public boolean isElevenDigits(String text) {
		return text != null && text.matches("\\d{11}");
	}

	/**
	 * A mainland mobile number: eleven digits starting with 13 to 19.
	 */
	public boolean isPhoneNumber(String text) {
		return text != null && text.matches("1[3-9]\\d{9}");
	}

	/**
	 * Copies the bundled address database to the path AddressDao opens, once.
	 */
	public synchronized void copyAddressDatabase(Context context) {
		File file = context.getDatabasePath("address4.db");
		if (file.exists()) {
			return;
		}
		file.getParentFile().mkdirs();
		InputStream in = null;
		OutputStream out = null;
		try {
			in = context.getResources().openRawResource(R.raw.fresh_address);
			out = new FileOutputStream(file);
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) > 0) {
				out.write(buffer, 0, n);
			}
		} catch (Exception e) {
			Logger.error(TAG, "copyAddressDatabase :: " + e.getMessage());
			file.delete();
		} finally {
			try {
				if (in != null) in.close();
				if (out != null) out.close();
			} catch (Exception e) {
				Logger.error(TAG, "copyAddressDatabase :: " + e.getMessage());
			}
		}
	}
}

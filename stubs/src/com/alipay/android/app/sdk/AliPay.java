package com.alipay.android.app.sdk;

import android.app.Activity;
import android.os.Handler;

/**
 * Stand-in for the Alipay payment SDK, which no registry serves. Paying needs the Alipay service,
 * which can't be had here, so every payment ends unpaid: pay answers in the SDK's result format
 * with the status of a payment the user did not complete.
 */
public class AliPay {

	public AliPay(Activity activity, Handler handler) {
	}

	/** Pays the signed order string; blocks until Alipay answers. */
	public String pay(String orderInfo) {
		// Returns at once and never reaches Alipay, unlike the SDK, which blocks until the Alipay
		// payment screen finishes.
		return "resultStatus={6001};memo={};result={" + orderInfo + "}";
	}
}

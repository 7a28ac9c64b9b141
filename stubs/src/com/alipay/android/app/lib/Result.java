package com.alipay.android.app.lib;

/**
 * Stand-in for the Alipay SDK's result reader, which no registry serves. It reads the status of
 * an answer of AliPay.pay and gives the text to show for it.
 */
public class Result {

	private final String status;

	public Result(String answer) {
		String status = "";
		if (answer != null) {
			int start = answer.indexOf("resultStatus={");
			if (start >= 0) {
				start += "resultStatus={".length();
				status = answer.substring(start, answer.indexOf('}', start));
			}
		}
		this.status = status;
	}

	public String getResult() {
		if ("9000".equals(status)) {
			return "支付成功";
		} else if ("6001".equals(status)) {
			return "支付未完成";
		}
		return "支付失败";
	}
}

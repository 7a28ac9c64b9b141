/*
 * Runs the Alipay payment call on its own thread, because pay returns the result directly and so
 * waits for the payment flow. It then posts the result string to the activity's handler as a
 * message.
 */
package com.dravotra.sft.fresh;

import android.os.Message;
import android.util.Log;

import com.alipay.android.app.sdk.AliPay;

class PayOrderAlipayThread extends Thread {

    final PayOrderActivity activity;
    final String payInfo;

    PayOrderAlipayThread(final PayOrderActivity activity, final String payInfo) {
        this.activity = activity;
        this.payInfo = payInfo;
    }

    @Override
    public void run() {
        final AliPay alipay = new AliPay(this.activity, this.activity.handler);

        final String result = alipay.pay(this.payInfo);

        Log.i(PayOrderActivity.TAG, "result = " + result);
        final Message msg = new Message();
        // 1 marks an Alipay payment result
        msg.what = 1;
        // The raw result string travels as msg.obj, and PayOrderResultHandler parses it into a
        // Result.
        msg.obj = result;
        this.activity.handler.sendMessage(msg);
    }
}
